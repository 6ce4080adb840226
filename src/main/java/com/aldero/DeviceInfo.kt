/*
 * Gathers screen, device, locale, carrier and network details once on a background thread. It
 * keeps them in shared fields for ad requests. load writes every field, then sets isReady before
 * calling back, so readers should wait for onReady or check isReady. The callback runs on that
 * background thread, not the caller's.
 */
package com.aldero

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale
import java.util.TimeZone

object DeviceInfo {

    var isReady = false
    var screenWidth = 0
    var screenHeight = 0
    var model: String? = null
    var brand: String? = null
    var manufacturer: String? = null
    var language: String? = null
    var country: String? = null
    var carrier: String? = null
    var timezone: String? = null
    var connectionType: String? = null
    var networkType: String? = null
    val isLimitAdTracking = false

    interface DeviceInfoCallback {
        fun onReady()
    }

    @Suppress("DEPRECATION")
    fun load(context: Context, typeSdk: Int, callback: DeviceInfoCallback) {
        Thread {
            val metrics = context.resources.displayMetrics
            screenWidth = metrics.widthPixels
            screenHeight = metrics.heightPixels
            model = Build.MODEL
            brand = Build.BRAND
            manufacturer = Build.MANUFACTURER
            language = Locale.getDefault().language
            country = Locale.getDefault().country
            timezone = TimeZone.getDefault().id
            // A missing telephony service leaves carrier null rather than failing.
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            carrier = telephony?.networkOperatorName
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val network = connectivity?.activeNetworkInfo
            connectionType = network?.typeName
            networkType = network?.subtypeName
            isReady = true
            callback.onReady()
        }.start()
    }
}
