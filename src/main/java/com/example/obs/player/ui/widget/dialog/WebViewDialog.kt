/*
 * Shows the page at url in a WebView that fills the dialog.
 */
package com.example.obs.player.ui.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView

class WebViewDialog(activity: Activity, val url: String) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(context).apply { loadUrl(url) })
    }
}
