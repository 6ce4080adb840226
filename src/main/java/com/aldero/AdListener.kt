/*
 * Events that an ad's loading and launching report to their host, from load through close.
 */
package com.aldero

interface AdListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: String)
    fun onAdOpened()
    fun onAdClicked()
    fun onAdClosed()
}
