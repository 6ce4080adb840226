/*
 * Receives one ad's display details, from name and images to screen size and HTML, in one call.
 */
package com.aldero

interface InfoListener {
    fun onInfoLoaded(
        name: String?,
        imageUrl: String?,
        iconUrl: String?,
        title: String?,
        rating: Float?,
        screenWidth: Int,
        screenHeight: Int,
        nurl: String?,
        htmlBody: String?
    )
}
