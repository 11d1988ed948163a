/*
 * Sends HTTP GET requests asynchronously with OkHttp and, for ad requests, parses the JSON reply
 * into a TuiaAdBean. sendGet enqueues the call, and ResponseCallback turns the outcome into a
 * string for the caller's lambda. requestAd checks that text step by step and reports either a
 * filled bean or null. All callbacks run on an OkHttp worker thread, not the main thread.
 */
package com.jallenia.util

import com.alibaba.fastjson.JSON
import lib.core.data.bean.TuiaAdBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

object TuiaRequestUtil {

    /**
     * Fire-and-forget GET: sendGet's default empty lambda discards the body.
     */
    fun get2(url: String) {
        sendGet(url)

    }

    fun requestAd(appKey: String, adSlotId: String, callback: (TuiaAdBean?) -> Unit) {
        sendGet("https://engine.tuicoco.com/index/serving?appKey=${appKey}&adslotId=${adSlotId}") { text ->
            val root = try { JSON.parseObject(text) } catch (e: Exception) { null }
            if (root == null) {
                callback(null)
                return@sendGet
            }
            // Only a code field equal to the string "0" counts as success, so a missing code also
            // gives null.
            if (root.getString("code") != "0") {
                callback(null)
                return@sendGet
            }
            val dataJsonObject = root.getJSONObject("data")
            if (dataJsonObject == null) {
                callback(null)
                return@sendGet
            }
            val tuiaAdBean = TuiaAdBean()
            tuiaAdBean.activityUrl = dataJsonObject.getString("activityUrl")
            // read but not kept in the bean
            dataJsonObject.getString("imageUrl")
            dataJsonObject.getLong("sckId")
            tuiaAdBean.reportClickUrl = dataJsonObject.getString("reportClickUrl")
            tuiaAdBean.reportExposureUrl = dataJsonObject.getString("reportExposureUrl")
            callback(tuiaAdBean)
        }
    }


    private fun sendGet(url: String, callback: (String) -> Unit = { }) {
        OkHttpClient().newCall(
            Request.Builder()
                .url(url)
                .get()
                .build()
        ).enqueue(ResponseCallback(callback))
    }


    /**
     * If the status is not successful, the response is closed and the callback is never called, so
     * requestAd reports nothing at all.
     */
    class ResponseCallback(private val callback: (String) -> Unit) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            callback("")
        }

        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                val content = response.body()
                content?.apply {
                    callback(string())
                }
            } else {
                response.close()
            }
        }
    }
}
