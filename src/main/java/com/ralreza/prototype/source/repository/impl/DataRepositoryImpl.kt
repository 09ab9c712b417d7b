/*
 * Implements the empty DataRepository, holding a DataSource and a Cache and declaring no methods.
 */
package com.ralreza.prototype.source.repository.impl

import com.ralreza.library.storage.Cache
import com.ralreza.prototype.source.DataSource
import com.ralreza.prototype.source.repository.DataRepository

class DataRepositoryImpl(private val dataSource: DataSource, private val cache: Cache) : DataRepository
