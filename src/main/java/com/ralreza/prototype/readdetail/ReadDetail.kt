/*
 * Declares an empty presenter contract and an implementation that holds the DataSource and the
 * Utils handler.
 */
package com.ralreza.prototype.readdetail

import com.ralreza.library.base.Utils
import com.ralreza.prototype.source.DataSource

interface ReadDetailContract {
    interface Presenter
}

class ReadDetailPresenter(private val dataSource: DataSource, private val utils: Utils) : ReadDetailContract.Presenter
