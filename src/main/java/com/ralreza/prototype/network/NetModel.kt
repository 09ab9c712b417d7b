package com.ralreza.prototype.network

interface NetModel {
    /**
     * Sends the request and returns its number; the callback is called on a background thread.
     */
    fun request(path: String, params: Map<String, String>?, callback: NetCallback): Int
}

interface NetCallback {
    fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?)
    fun onFailure(e: Exception)
}
