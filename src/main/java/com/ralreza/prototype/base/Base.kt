/*
 * Wraps app-wide services in small classes so they can be injected by type. Only BaseConfig has
 * behavior. Its apiUrl reads the "api_url" preference on every access and falls back to
 * AppConfig.API_URL when that key is unset. A stored URL, such as the one the tests write,
 * therefore redirects each later request.
 */
package com.ralreza.prototype.base

import android.content.Context
import com.ralreza.library.base.BaseFactory
import com.ralreza.library.storage.Cache
import com.ralreza.library.storage.Preferences
import com.ralreza.prototype.AppConfig
import com.ralreza.prototype.data.dao.HLDatabase
import org.greenrobot.eventbus.EventBus

class BaseConfig(private val context: Context, private val preferences: Preferences) {
    /**
     * The server that DataSourceImpl calls, stored under "api_url".
     */
    val apiUrl: String
        get() = preferences.getString("api_url", AppConfig.API_URL)
}

class AppHelper(private val context: Context, private val config: BaseConfig,
                private val cacheWrapper: CacheWrapper, private val preferences: Preferences)

class CacheWrapper(private val cache: Cache)

class DatabaseHelper(private val database: HLDatabase)

class EventBusWrapper(private val bus: EventBus)

class Settings(private val preferences: Preferences)

class Store(private val cacheWrapper: CacheWrapper, private val factory: BaseFactory, private val bus: EventBusWrapper)
