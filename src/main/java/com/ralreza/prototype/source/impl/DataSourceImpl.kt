/*
 * Sends each request as a form-encoded POST to the configured server, on a new thread of its own,
 * and returns a running request number at once. The reply body is read as a
 * ResponseProto.Response, whose code, msg and data go to onSuccess. Any exception while
 * connecting, writing or parsing goes to onFailure instead, and then nothing else is called.
 */
package com.ralreza.prototype.source.impl

import android.content.Context
import com.ralreza.prototype.base.BaseConfig
import com.ralreza.prototype.base.CacheWrapper
import com.ralreza.prototype.base.EventBusWrapper
import com.ralreza.prototype.data.proto.ResponseProto
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.source.DataSource
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

class DataSourceImpl(private val context: Context, private val conf: BaseConfig,
                     private val bus: EventBusWrapper, private val cacheWrapper: CacheWrapper) : DataSource {

    /**
     * Counts requests: the first call returns 1, the next returns 2.
     */
    private val requests = AtomicInteger()

    override fun request(path: String, params: Map<String, String>?, callback: NetCallback): Int {
        thread {
            val response = try {
                // apiUrl is read per request, so a changed "api_url" preference takes effect on
                // the next call.
                val connection = URL(conf.apiUrl + "/" + path).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                // For example, groupId 1 and lastId 0 give the body groupId=1&lastId=0; null
                // params give an empty body.
                val body = params.orEmpty().entries.joinToString("&") {
                    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
                }
                connection.outputStream.use { it.write(body.toByteArray()) }
                connection.inputStream.use { ResponseProto.Response.parseFrom(it) }
            } catch (e: Exception) {
                callback.onFailure(e)
                return@thread
            }
            // No request asks for caching, so there is no cache key.
            callback.onSuccess(response.code, response.msg, response.data.toByteArray(), null)
        }
        // The number is returned before the thread has sent anything.
        return requests.incrementAndGet()
    }
}
