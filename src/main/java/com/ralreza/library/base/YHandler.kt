package com.ralreza.library.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.ralreza.prototype.BasePresenter

/**
 * Delivers messages on the main thread to the registered presenter; none while none is registered.
 */
open class YHandler : Handler(Looper.getMainLooper()) {

    private var presenter: BasePresenter<*>? = null

    fun register(presenter: BasePresenter<*>) {
        this.presenter = presenter
    }

    fun unregister() {
        presenter = null
        removeCallbacksAndMessages(null)
    }

    fun sendMessage(what: Int, obj: Any?) {
        sendMessage(obtainMessage(what, obj))
    }

    override fun handleMessage(msg: Message) {
        presenter?.handleMessage(msg)
    }
}

class Utils : YHandler()
