/*
 * Fetches one ad from the server for a unit key and format, and keeps the response's fields on the
 * loader so they can be shown later. Construction records the package name, user id and SDK type
 * in SessionConfig, and configure supplies the launcher, listener and precache flag. loadAd waits
 * until DeviceInfo is ready, then sends a request carrying the device details. The asynchronous
 * callback fills the public fields and builds reqInfo, then either hands off to the launcher or
 * reports onAdLoaded, and any failure reports onAdFailedToLoad. An optional InfoListener also
 * receives the creative's details after a successful load.
 */
package com.aldero

import android.content.Context
import android.os.Build
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdLoader(private val context: Context, userID: String, private val typeSdk: Int) {

    /**
     * Set only by configure and passed on to launcher.start; it stays null until configure is
     * called.
     */
    private var loader: AdLoader? = null
    private var launcher: AdLauncher? = null
    private var adListener: AdListener? = null

    /**
     * Reset to false at the start of every request, and set true only after a 200 response whose
     * body has a non-null htmlBody.
     */
    var isLoaded = false
    var htmlBody: String? = null
    var nurl: String? = null
    var uaWebView: String? = null

    var inBrowser = false

    var timeout = 0

    var fallbackLink: String? = null

    var wvInternalRedirects = false

    var ignoreLocalhost = false //игнорировать локальные хосты или нет

    var resLogURL: String? = null
    var addrLogURL: String? = null

    var adsID: String? = null

    /**
     * A value of 1 makes the launcher start right after loading, which is only checked when
     * inBrowser is false; both configure and every successful response overwrite it.
     */
    var needPrecache: Int? = 0

    var defaultSoundStatus: Int? = 0

    private var infoListener: InfoListener? = null

    /**
     * Assigned only when a 200 response has a non-null body, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reqInfo: AdInfo

    init {
        val packageName = context.packageName
        SessionConfig.packageName = packageName
        SessionConfig.userId = userID
        SessionConfig.sdkType = typeSdk.toString()
    }

    fun setInfoListener(infoListener: InfoListener?) {
        this.infoListener = infoListener
    }

    private fun requestAd(unitkey: String, format: Int) {
        isLoaded = false

        val deviceBuild: String = Build.ID
        val osVersion: String = Build.VERSION.RELEASE

        val call: Call<AdResponse> = ApiClient.service.getAd(
            unitkey,
            DeviceInfo.screenWidth,
            DeviceInfo.screenHeight,
            DeviceInfo.model,
            typeSdk,
            DeviceInfo.brand,
            DeviceInfo.manufacturer,
            DeviceInfo.language,
            DeviceInfo.country,
            DeviceInfo.carrier,
            DeviceInfo.timezone,
            DeviceInfo.connectionType,
            DeviceInfo.networkType,
            deviceBuild,
            osVersion,
            DeviceInfo.isLimitAdTracking,
            format
        )
        call.enqueue(object : Callback<AdResponse> {
            override fun onFailure(call: Call<AdResponse>, t: Throwable) {
                // When the throwable carries no message, the listener receives the literal text
                // "null".
                adListener?.onAdFailedToLoad(t.localizedMessage ?: "null")
            }
            override fun onResponse(call: Call<AdResponse>, response: Response<AdResponse>) {
                // Any code other than 200, even another 2xx code, falls through to the failure
                // report, for example "response code=204".
                if(response.code() == 200){
                    val adResponse = response.body()
                    if (adResponse != null) {
                        htmlBody = adResponse.htmlBody
                        nurl = adResponse.nurl
                        uaWebView = adResponse.uaWebView
                        inBrowser = adResponse.inBrowser
                        addrLogURL = adResponse.addrLogURL
                        fallbackLink = adResponse.fallbackLink
                        defaultSoundStatus = adResponse.defaultSoundStatus
                        wvInternalRedirects = adResponse.wvInternalRedirects
                        resLogURL = adResponse.resLogURL
                        timeout = adResponse.timeout
                        adsID = adResponse.title
                        needPrecache = adResponse.adsID
                        ignoreLocalhost = adResponse.ignoreLocalhost

                        // Built before the htmlBody check, so reqInfo is set even when this
                        // response then ends up reported as a failure.
                        reqInfo = AdInfo(adResponse)
                        if (htmlBody != null) {
                            isLoaded = true
                            // Routing works as follows: if inBrowser is true, the listener gets
                            // onAdLoaded; if it is false and needPrecache is 1, the launcher is
                            // started and then set to mode 1, and onAdLoaded is not called here;
                            // any other case calls onAdLoaded.
                            if(!inBrowser) {
                                // the launcher takes over the loaded ad
                                if(needPrecache == 1){
                                    launcher?.start(loader, adListener)
                                    launcher?.setMode(1)
                                } else {
                                    adListener?.onAdLoaded()
                                }
                            } else {
                                adListener?.onAdLoaded()
                            }

                            // The listener receives the HTML before the background replacement,
                            // and the replacement happens only when an info listener is set and
                            // only for that exact tag text.
                            if(infoListener != null) {
                                infoListener?.onInfoLoaded(
                                    adResponse.name,
                                    adResponse.imageUrl,
                                    adResponse.iconUrl,
                                    adResponse.title,
                                    adResponse.rating,
                                    DeviceInfo.screenWidth,
                                    DeviceInfo.screenHeight,
                                    nurl,
                                    htmlBody
                                )
                                // switch the page background from black to white
                                htmlBody = htmlBody?.replace("<body bgcolor=\"#000000\">", "<body bgcolor=\"#ffffff\">")
                            }
                            // Returning here skips the failure report; reaching the line below
                            // with code 200 means the body or its htmlBody was null, so the
                            // message reads "response code=200".
                            return
                        }
                    }
                }
                adListener?.onAdFailedToLoad("response code=" + response.code())
            }
        })
    }

    /**
     * If DeviceInfo is not ready, it is loaded first and the request is sent from onReady;
     * exceptions thrown synchronously are printed and the listener is not told.
     */
    fun loadAd(unitkey: String, format: Int) {
        try {
            if (DeviceInfo.isReady) {
                requestAd(unitkey, format)
            } else {
                DeviceInfo.load(context, typeSdk, object : DeviceInfo.DeviceInfoCallback {
                    override fun onReady() {
                        requestAd(unitkey, format)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Call this before loadAd, because until then the listener and launcher are null and every
     * result is silently dropped by the safe calls.
     */
    fun configure(launcher: AdLauncher, loader: AdLoader, adListener: AdListener, needPrecache: Int) {
        this.loader = loader
        this.launcher = launcher
        this.adListener = adListener
        this.needPrecache = needPrecache
    }
}
