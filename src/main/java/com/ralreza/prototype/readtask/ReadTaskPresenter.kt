/*
 * Loads reading items from the network and delivers them to the attached view through the handler.
 * getItems sends the request, GetItemsCallback turns the reply into a list or an exception and
 * posts it under MSG_ITEMS, and handleMessage passes it to onItems. attach must come first, since
 * results are dropped while no view is set.
 */
package com.ralreza.prototype.readtask

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.exception.ApiException
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel

class ReadTaskPresenter(val netModel: NetModel, val handler: YHandler) : ReadTaskContract.Presenter {

    companion object {
        private const val MSG_ITEMS = 1
    }

    private var view: ReadTaskContract.View? = null

    override fun attach(view: ReadTaskContract.View) {
        this.view = view
        this.handler.register(this)
    }

    override fun getItems() {
        netModel.request("reading/getItems", null, GetItemsCallback())
    }

    override fun handleMessage(msg: Message) {
        // With no view attached, the result is discarded.
        view ?: return
        if (msg.what == MSG_ITEMS) {
            // An exception arrives with a null list and a list with a null exception, while any
            // other object is ignored.
            if (msg.obj is Exception) {
                view!!.onItems(null, msg.obj as Exception)
            } else if (msg.obj is List<*>) {
                view!!.onItems(msg.obj as List<ReadTaskProto.ReadingItem>, null)
            }
        }
    }

    override fun detach() {
        handler.unregister()
    }

    inner class GetItemsCallback : NetCallback {
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            // Only code 1 is success; any other code becomes an ApiException, so the view sees
            // server errors and network failures through the same path.
            if (code == 1) {
                val list = ReadTaskProto.ReadingItemList.parseFrom(data)
                handler.sendMessage(MSG_ITEMS, list.itemsList)
            } else {
                onFailure(ApiException(code, msg))
            }
        }

        override fun onFailure(e: Exception) {
            handler.sendMessage(MSG_ITEMS, e)
        }

    }
}
