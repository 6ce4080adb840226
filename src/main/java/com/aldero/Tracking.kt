/*
 * Sends reporting requests to the network without returning anything to the caller. sendEvent
 * posts a typed event with the ad's AdInfo through ApiClient, ignores the response and prints any
 * failure. pingNurl requests a notification URL on a new thread using a new OkHttpClient each
 * time; the response is closed unread and failures are only logged.
 */
package com.aldero

import android.util.Log
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun sendEvent(typeEvent: Int, adInfo: AdInfo) {
    val call: Call<Void> = ApiClient.service.track(typeEvent, adInfo)
    call.enqueue(object : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {}
        override fun onFailure(call: Call<Void>, t: Throwable) {
            t.printStackTrace()
        }
    })
}

fun pingNurl(nurl: String?) {
    try {
        // A null or empty URL does nothing at all.
        if (nurl != null && nurl.length > 0) {
            // The thread only starts fetchNurl, which itself enqueues the call asynchronously and
            // returns at once.
            val thread = Thread {
                fetchNurl(nurl)
            }
            thread.start()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

private fun fetchNurl(nurl: String) {
    try {
        // A malformed URL makes Request.Builder.url throw IllegalArgumentException, which is
        // caught and printed below.
        val request: Request = Request.Builder().url(nurl).build()
        val client = OkHttpClient()
        val call = client.newCall(request)
        call.enqueue(object : okhttp3.Callback {
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // Closing the response releases its connection, and the body content is never
                // read.
                response.close()
            }
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                Log.d("###", "Nurl failure")
            }
        })


    } catch (e: Exception) {
        e.printStackTrace()
    }
}
