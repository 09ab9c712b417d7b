/*
 * Supplies one implementation for every interface in the presenter package. Each is a class with
 * no body that keeps its constructor arguments as private properties. Every one takes the
 * DataSource first and also Utils, the main-thread handler. The rest of each constructor shows
 * which shared services it holds: CacheWrapper, EventBusWrapper, Settings, the Room database,
 * DatabaseHelper, a Cache or UMShareAPI. Argument order differs between classes, so positional
 * callers must follow each constructor as written.
 */
package com.ralreza.prototype.ui.presenter.impl

import com.ralreza.library.base.Utils
import com.ralreza.library.storage.Cache
import com.ralreza.prototype.base.CacheWrapper
import com.ralreza.prototype.base.DatabaseHelper
import com.ralreza.prototype.base.EventBusWrapper
import com.ralreza.prototype.base.Settings
import com.ralreza.prototype.data.dao.HLDatabase
import com.ralreza.prototype.source.DataSource
import com.ralreza.prototype.ui.presenter.AdPresenter
import com.ralreza.prototype.ui.presenter.ArticlePresenter
import com.ralreza.prototype.ui.presenter.CommentPresenter
import com.ralreza.prototype.ui.presenter.DetailPresenter
import com.ralreza.prototype.ui.presenter.DraftPresenter
import com.ralreza.prototype.ui.presenter.FavoritePresenter
import com.ralreza.prototype.ui.presenter.FollowPresenter
import com.ralreza.prototype.ui.presenter.HistoryPresenter
import com.ralreza.prototype.ui.presenter.HomePresenter
import com.ralreza.prototype.ui.presenter.InvitePresenter
import com.ralreza.prototype.ui.presenter.ListPresenter
import com.ralreza.prototype.ui.presenter.LoginPresenter
import com.ralreza.prototype.ui.presenter.MessagePresenter
import com.ralreza.prototype.ui.presenter.NotifyPresenter
import com.ralreza.prototype.ui.presenter.ProfilePresenter
import com.ralreza.prototype.ui.presenter.RankPresenter
import com.ralreza.prototype.ui.presenter.RedPacketPresenter
import com.ralreza.prototype.ui.presenter.SearchPresenter
import com.ralreza.prototype.ui.presenter.SharePresenter
import com.ralreza.prototype.ui.presenter.TaskPresenter
import com.ralreza.prototype.ui.presenter.TopicListPresenter
import com.ralreza.prototype.ui.presenter.TopicPresenter
import com.ralreza.prototype.ui.presenter.UserPresenter
import com.ralreza.prototype.ui.presenter.WalletPresenter
import com.umeng.socialize.UMShareAPI

/**
 * ListPresenterImpl, DetailPresenterImpl, CommentPresenterImpl and SharePresenterImpl take the
 * same four services in the same order: DataSource, Utils, CacheWrapper, EventBusWrapper.
 */
class ListPresenterImpl(private val dataSource: DataSource, private val utils: Utils,
                        private val cacheWrapper: CacheWrapper, private val bus: EventBusWrapper) : ListPresenter

class DetailPresenterImpl(private val dataSource: DataSource, private val utils: Utils,
                          private val cacheWrapper: CacheWrapper, private val bus: EventBusWrapper) : DetailPresenter

class CommentPresenterImpl(private val dataSource: DataSource, private val utils: Utils,
                           private val cacheWrapper: CacheWrapper, private val bus: EventBusWrapper) : CommentPresenter

class SharePresenterImpl(private val dataSource: DataSource, private val utils: Utils,
                         private val cacheWrapper: CacheWrapper, private val bus: EventBusWrapper) : SharePresenter

/**
 * ProfilePresenterImpl needs only the DataSource and the handler, like TopicPresenterImpl,
 * UserPresenterImpl, RedPacketPresenterImpl, InvitePresenterImpl, TopicListPresenterImpl and
 * TaskPresenterImpl.
 */
class ProfilePresenterImpl(private val dataSource: DataSource, private val utils: Utils) : ProfilePresenter

/**
 * LoginPresenterImpl puts CacheWrapper before Utils, unlike the list-style constructors above.
 */
class LoginPresenterImpl(private val dataSource: DataSource, private val cacheWrapper: CacheWrapper,
                         private val utils: Utils, private val bus: EventBusWrapper) : LoginPresenter

/**
 * SearchPresenterImpl takes the same services in the same order as LoginPresenterImpl.
 */
class SearchPresenterImpl(private val dataSource: DataSource, private val cacheWrapper: CacheWrapper,
                          private val utils: Utils, private val bus: EventBusWrapper) : SearchPresenter

/**
 * FollowPresenterImpl keeps the Login order but leaves out the event bus.
 */
class FollowPresenterImpl(private val dataSource: DataSource, private val cacheWrapper: CacheWrapper,
                          private val utils: Utils) : FollowPresenter

/**
 * HomePresenterImpl matches ListPresenterImpl's constructor exactly.
 */
class HomePresenterImpl(private val dataSource: DataSource, private val utils: Utils,
                        private val cacheWrapper: CacheWrapper, private val bus: EventBusWrapper) : HomePresenter

/**
 * HistoryPresenterImpl, DraftPresenterImpl and FavoritePresenterImpl take the Room database
 * HLDatabase directly, under the name helper, rather than through DatabaseHelper.
 */
class HistoryPresenterImpl(private val dataSource: DataSource, private val utils: Utils,
                           private val helper: HLDatabase) : HistoryPresenter

class TopicPresenterImpl(private val dataSource: DataSource, private val utils: Utils) : TopicPresenter

class DraftPresenterImpl(private val dataSource: DataSource, private val utils: Utils,
                         private val helper: HLDatabase) : DraftPresenter

class FavoritePresenterImpl(private val dataSource: DataSource, private val utils: Utils,
                            private val helper: HLDatabase) : FavoritePresenter

/**
 * ArticlePresenterImpl is the only one given Settings, alongside the cache wrapper.
 */
class ArticlePresenterImpl(private val dataSource: DataSource, private val utils: Utils,
                           private val cacheWrapper: CacheWrapper, private val settings: Settings) : ArticlePresenter

class UserPresenterImpl(private val dataSource: DataSource, private val utils: Utils) : UserPresenter

/**
 * AdPresenterImpl is the only one that also takes UMShareAPI; its first four arguments follow the
 * Login order.
 */
class AdPresenterImpl(private val dataSource: DataSource, private val cacheWrapper: CacheWrapper,
                      private val utils: Utils, private val bus: EventBusWrapper, private val shareAPI: UMShareAPI) : AdPresenter

class RedPacketPresenterImpl(private val dataSource: DataSource, private val utils: Utils) : RedPacketPresenter

class InvitePresenterImpl(private val dataSource: DataSource, private val utils: Utils) : InvitePresenter

/**
 * WalletPresenterImpl adds only CacheWrapper to the DataSource and handler.
 */
class WalletPresenterImpl(private val dataSource: DataSource, private val utils: Utils,
                          private val cacheWrapper: CacheWrapper) : WalletPresenter

/**
 * MessagePresenterImpl matches ListPresenterImpl's constructor.
 */
class MessagePresenterImpl(private val dataSource: DataSource, private val utils: Utils,
                           private val cacheWrapper: CacheWrapper, private val bus: EventBusWrapper) : MessagePresenter

/**
 * NotifyPresenterImpl takes both a CacheWrapper and a raw Cache, in its own order with the bus
 * second.
 */
class NotifyPresenterImpl(private val dataSource: DataSource, private val bus: EventBusWrapper,
                          private val utils: Utils, private val cacheWrapper: CacheWrapper, private val cache: Cache) : NotifyPresenter

/**
 * RankPresenterImpl reaches the database through DatabaseHelper instead of HLDatabase.
 */
class RankPresenterImpl(private val dataSource: DataSource, private val utils: Utils,
                        private val databaseHelper: DatabaseHelper) : RankPresenter

class TopicListPresenterImpl(private val dataSource: DataSource, private val utils: Utils) : TopicListPresenter

class TaskPresenterImpl(private val dataSource: DataSource, private val utils: Utils) : TaskPresenter
