/*
 * Snapshot of an AdResponse's title, name, nurl and ad id, which Gson serializes as the tracking
 * request body.
 */
package com.aldero

import com.google.gson.annotations.SerializedName

class AdInfo(adResponse: AdResponse) {
    @SerializedName("title")
    val title = adResponse.title
    @SerializedName("name")
    val name = adResponse.name
    @SerializedName("nurl")
    val nurl = adResponse.nurl
    @SerializedName("ads_id")
    val adsID = adResponse.adsID
}
