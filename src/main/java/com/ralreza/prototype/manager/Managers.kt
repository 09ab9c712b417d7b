/*
 * Declares CoreManager and SessionManager, which both hold the Context and the cache wrapper;
 * CoreManager also keeps Settings, the event bus and Store. Neither declares methods.
 */
package com.ralreza.prototype.manager

import android.content.Context
import com.ralreza.prototype.base.CacheWrapper
import com.ralreza.prototype.base.EventBusWrapper
import com.ralreza.prototype.base.Settings
import com.ralreza.prototype.base.Store

class CoreManager(private val context: Context, private val cacheWrapper: CacheWrapper, private val settings: Settings,
                  private val bus: EventBusWrapper, private val store: Store)

class SessionManager(private val context: Context, private val cacheWrapper: CacheWrapper)
