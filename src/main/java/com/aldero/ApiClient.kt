/*
 * Holds the single Retrofit service for the ad server, built on first use. An interceptor appends
 * the package, user id and SDK type from SessionConfig to every request's URL. Because it reads
 * them per request, SessionConfig may change after the service exists. The base URL must be in the
 * aldero.base.url system property before that first use.
 */
package com.aldero

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    val service: ApiService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                val url = request.url.newBuilder()
                    .addQueryParameter("package", SessionConfig.packageName)
                    .addQueryParameter("user_id", SessionConfig.userId)
                    .addQueryParameter("sdk_type", SessionConfig.sdkType)
                    .build()
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(System.getProperty("aldero.base.url"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
