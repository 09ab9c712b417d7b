/*
 * Declares an empty presenter contract and an implementation that holds the DataSource and the
 * Utils handler.
 */
package com.ralreza.prototype.hongbaogroups

import com.ralreza.library.base.Utils
import com.ralreza.prototype.source.DataSource

interface HongBaoGroupsContract {
    interface Presenter
}

class HongBaoGroupsPresenter(private val dataSource: DataSource, private val utils: Utils) : HongBaoGroupsContract.Presenter
