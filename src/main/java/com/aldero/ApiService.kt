/*
 * Declares the ad server's two calls: a GET for one ad, described by its unit key and the device
 * and screen details, and a POST that tracks an event of a given type with an AdInfo body.
 * Retrofit leaves a null query value out of the URL.
 */
package com.aldero

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    @GET("ad")
    fun getAd(
        @Query("unit_key") unitKey: String,
        @Query("screen_width") screenWidth: Int,
        @Query("screen_height") screenHeight: Int,
        @Query("model") model: String?,
        @Query("type_sdk") typeSdk: Int,
        @Query("brand") brand: String?,
        @Query("manufacturer") manufacturer: String?,
        @Query("language") language: String?,
        @Query("country") country: String?,
        @Query("carrier") carrier: String?,
        @Query("timezone") timezone: String?,
        @Query("connection_type") connectionType: String?,
        @Query("network_type") networkType: String?,
        @Query("device_build") deviceBuild: String,
        @Query("os_version") osVersion: String,
        @Query("limit_ad_tracking") isLimitAdTracking: Boolean,
        @Query("format") format: Int
    ): Call<AdResponse>

    @POST("track")
    fun track(@Query("type") type: Int, @Body adInfo: AdInfo): Call<Void>
}
