/*
 * Declares repositories that each hold the DataSource and the main-thread Utils handler; every one
 * but UserRepository also holds CacheWrapper and EventBusWrapper. RepositoryManager groups the
 * four and declares no methods.
 */
package com.ralreza.prototype.repository

import com.ralreza.library.base.Utils
import com.ralreza.prototype.base.CacheWrapper
import com.ralreza.prototype.base.EventBusWrapper
import com.ralreza.prototype.source.DataSource

class FeedRepository(private val dataSource: DataSource, private val utils: Utils,
                     private val cacheWrapper: CacheWrapper, private val bus: EventBusWrapper)

class CommentRepository(private val dataSource: DataSource, private val utils: Utils,
                        private val cacheWrapper: CacheWrapper, private val bus: EventBusWrapper)

class ReplyRepository(private val dataSource: DataSource, private val utils: Utils,
                      private val cacheWrapper: CacheWrapper, private val bus: EventBusWrapper)

class UserRepository(private val dataSource: DataSource, private val utils: Utils, private val cacheWrapper: CacheWrapper)

class RepositoryManager(private val users: UserRepository, private val feeds: FeedRepository,
                        private val replies: ReplyRepository, private val comments: CommentRepository)
