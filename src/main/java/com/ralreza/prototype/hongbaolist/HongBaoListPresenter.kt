/*
 * Turns list-screen requests into NetModel calls and hands each outcome back to the attached view
 * on the main thread. Each request gets a Callback holding a message code and a parser. On the
 * network thread, the Callback parses the data, or turns a code other than 1 into an ApiException,
 * then posts the result or exception through the YHandler. handleMessage separates the two,
 * advances lastId on list pages and calls the matching View method.
 */
package com.ralreza.prototype.hongbaolist

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.exception.ApiException
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel

class HongBaoListPresenter(val netModel: NetModel, val handler: YHandler) : HongBaoListContract.Presenter {

    companion object {
        /**
         * MSG_LIST and MSG_MORE share one parser; the code only tells the view whether to replace
         * or append.
         */
        private const val MSG_LIST = 1
        private const val MSG_MORE = 2
        private const val MSG_LEAST = 3
        private const val MSG_QIANG = 4
    }

    private var view: HongBaoListContract.View? = null

    /**
     * Id of the last packet of the pages received so far; the next page starts after it.
     */
    private var lastId = 0

    override fun attach(view: HongBaoListContract.View) {
        this.view = view
        handler.register(this)
    }

    override fun detach() {
        handler.unregister()
    }

    override fun getList(groupId: Int, refresh: Boolean): Int {
        // For example, after a page ending at id 11, getList(1, false) sends groupId=1 and
        // lastId=11, while a refresh sends lastId=0.
        val params = mapOf("groupId" to "$groupId", "lastId" to "${if (refresh) 0 else lastId}")
        return netModel.request("hongbao/getList", params, Callback(if (refresh) MSG_LIST else MSG_MORE) {
            HongBaoProto.HongBaoList.parseFrom(it).itemsList
        })
    }

    override fun getLeast(groupId: Int, leastId: Int): Int {
        val params = mapOf("groupId" to "$groupId", "leastId" to "$leastId")
        return netModel.request("hongbao/getLeast", params, Callback(MSG_LEAST) {
            // An empty reply means there is no newer packet.
            if (it == null || it.isEmpty()) null else HongBaoProto.HongBao.parseFrom(it)
        })
    }

    override fun qiang(hongbaoId: Int): Int {
        return netModel.request("hongbao/qiang", mapOf("hongbaoId" to "$hongbaoId"), Callback(MSG_QIANG) {
            HongBaoProto.QiangHongBaoResponse.parseFrom(it)
        })
    }

    override fun handleMessage(msg: Message) {
        val view = view ?: return
        // obj is either the parsed data or an Exception, so its type tells which; a null parse
        // result leaves both null.
        val exception = msg.obj as? Exception
        val result = if (exception == null) msg.obj else null
        when (msg.what) {
            MSG_LIST, MSG_MORE -> {
                val list = result as List<HongBaoProto.HongBao>?
                list?.lastOrNull()?.let { lastId = it.id }
                view.onGetList(msg.what == MSG_MORE, list, exception)
            }
            MSG_LEAST -> view.onGetLeastHongBao(result as HongBaoProto.HongBao?, exception)
            MSG_QIANG -> view.onQiangResult(result as HongBaoProto.QiangHongBaoResponse?, exception)
        }
    }

    /** Posts the parsed data of a reply with code 1 under [what], else the exception. */
    inner class Callback(private val what: Int, private val parse: (ByteArray?) -> Any?) : NetCallback {
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            // Any other code becomes an ApiException carrying the server's msg, which is the text
            // the fragment toasts for a refused grab.
            if (code == 1) {
                handler.sendMessage(what, parse(data))
            } else {
                onFailure(ApiException(code, msg))
            }
        }

        override fun onFailure(e: Exception) {
            handler.sendMessage(what, e)
        }
    }
}
