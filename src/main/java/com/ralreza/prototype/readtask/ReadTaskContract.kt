/*
 * Pairs the reading task view and presenter: the view asks for items with getItems, and the result
 * returns through onItems as either a list or an exception.
 */
package com.ralreza.prototype.readtask

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.ReadTaskProto

/**
 * 看看看任务
 */
interface ReadTaskContract {

    interface View : BaseView<Presenter> {
        fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?)
    }

    interface Presenter : BasePresenter<View> {
        fun getItems()
    }
}
