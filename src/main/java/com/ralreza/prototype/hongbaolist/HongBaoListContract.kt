/*
 * Pairs a presenter and a view for the hong bao list: each presenter request returns an Int, and
 * its outcome reaches the matching View callback with a nullable result and a nullable exception.
 */
package com.ralreza.prototype.hongbaolist

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.HongBaoProto

interface HongBaoListContract {

    interface Presenter: BasePresenter<View> {
        fun getLeast(groupId: Int, leastId: Int): Int
        fun getList(groupId: Int, refresh: Boolean): Int

        fun qiang(hongbaoId: Int): Int
    }

    interface View: BaseView<Presenter> {
        /**
         * append tells the view whether to add hongBaoList to the items already shown or to
         * replace them.
         */
        fun onGetList(append: Boolean, hongBaoList: List<HongBaoProto.HongBao>?, exception: Exception?)
        fun onGetLeastHongBao(hongbao: HongBaoProto.HongBao?, exception: Exception?)
        fun onQiangResult(response: HongBaoProto.QiangHongBaoResponse?, exception: Exception?)
    }
}
