package com.ralreza.prototype

import android.os.Message

interface BasePresenter<V> {
    fun attach(view: V)
    fun detach()

    /**
     * Called on the main thread with the messages posted through the presenter's YHandler.
     */
    fun handleMessage(msg: Message)
}

interface BaseView<P>
