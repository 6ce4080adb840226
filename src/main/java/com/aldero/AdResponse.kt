/*
 * The ad server's answer, filled by Gson from the JSON keys named in each annotation. A key absent
 * from the JSON keeps the default given here.
 */
package com.aldero

import com.google.gson.annotations.SerializedName

class AdResponse {
    @SerializedName("html")
    var htmlBody: String? = null
    @SerializedName("nurl")
    var nurl: String? = null
    @SerializedName("ua")
    var uaWebView: String? = null
    @SerializedName("in_browser")
    var inBrowser = false
    @SerializedName("addr_log_url")
    var addrLogURL: String? = null
    @SerializedName("fallback_link")
    var fallbackLink: String? = null
    /**
     * defaultSoundStatus and adsID are nullable, so an explicit JSON null replaces their 0.
     */
    @SerializedName("sound")
    var defaultSoundStatus: Int? = 0
    @SerializedName("wv_internal_redirects")
    var wvInternalRedirects = false
    @SerializedName("res_log_url")
    var resLogURL: String? = null
    @SerializedName("timeout")
    var timeout = 0
    @SerializedName("title")
    var title: String? = null
    @SerializedName("ads_id")
    var adsID: Int? = 0
    @SerializedName("ignore_localhost")
    var ignoreLocalhost = false
    @SerializedName("name")
    var name: String? = null
    @SerializedName("image_url")
    var imageUrl: String? = null
    @SerializedName("icon_url")
    var iconUrl: String? = null
    @SerializedName("rating")
    var rating: Float? = null
}
