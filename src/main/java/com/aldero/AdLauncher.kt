/*
 * Shows a loaded ad's HTML in a full-screen dialog over the Activity. start keeps the loader and
 * listener, then builds a WebView on the main thread ahead of time; it reports loaded only when
 * mode is 1. show reuses that view for the same loader and otherwise builds one. It then opens the
 * dialog, pings the loader's nurl and sends a show event. A link tapped in the page opens in an
 * outside activity and counts as a click.
 */
package com.aldero

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient

class AdLauncher(private val activity: Activity) {

    private var mode = 0
    private var loader: AdLoader? = null
    private var listener: AdListener? = null
    private var webView: WebView? = null

    fun start(loader: AdLoader?, listener: AdListener?) {
        this.loader = loader
        this.listener = listener
        Handler(Looper.getMainLooper()).post {
            if (loader != null) {
                webView = prepare(loader)
                if (mode == 1) {
                    listener?.onAdLoaded()
                }
            }
        }
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun show(loader: AdLoader, listener: AdListener?) {
        this.listener = listener
        // The prepared view is used only when it was built for this exact loader. Clearing it
        // keeps a later show from reusing a view that already sits in a dialog.
        val view = webView?.takeIf { loader === this.loader } ?: prepare(loader)
        webView = null
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(view)
        dialog.setOnDismissListener { listener?.onAdClosed() }
        dialog.show()
        pingNurl(loader.nurl)
        sendEvent(TYPE_SHOW, loader.reqInfo)
        listener?.onAdOpened()
    }

    private fun prepare(loader: AdLoader): WebView {
        val view = WebView(activity)
        view.settings.javaScriptEnabled = true
        view.webViewClient = object : WebViewClient() {
            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                sendEvent(TYPE_CLICK, loader.reqInfo)
                listener?.onAdClicked()
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
        }
        view.loadDataWithBaseURL(null, loader.htmlBody ?: "", "text/html", "UTF-8", null)
        return view
    }

    companion object {
        private const val TYPE_SHOW = 1
        private const val TYPE_CLICK = 2
    }
}
