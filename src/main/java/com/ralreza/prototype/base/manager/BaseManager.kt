/*
 * Gathers shared services into one object: Network, the main-thread Utils handler, the event bus,
 * DataSource, Store, the cache wrapper, CoreManager and a UserPresenter. It declares no methods,
 * so it only keeps these references.
 */
package com.ralreza.prototype.base.manager

import com.ralreza.library.base.Utils
import com.ralreza.library.net.Network
import com.ralreza.prototype.base.CacheWrapper
import com.ralreza.prototype.base.EventBusWrapper
import com.ralreza.prototype.base.Store
import com.ralreza.prototype.manager.CoreManager
import com.ralreza.prototype.source.DataSource
import com.ralreza.prototype.ui.presenter.UserPresenter

class BaseManager(private val network: Network, private val utils: Utils, private val bus: EventBusWrapper,
                  private val dataSource: DataSource, private val store: Store, private val userPresenter: UserPresenter,
                  private val core: CoreManager, private val cacheWrapper: CacheWrapper)
