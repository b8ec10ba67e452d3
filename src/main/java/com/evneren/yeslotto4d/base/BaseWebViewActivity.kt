/*
 * Opens one web page in a plain WebView, taking its address and title resource from the intent.
 */
package com.evneren.yeslotto4d.base

import android.os.Bundle
import android.webkit.WebView

/** Shows the page at the "URL" extra, titled by the string resource in "TITLE_ID". */
class BaseWebViewActivity : BaseActivity() {
    /**
     * A missing extra reads as 0, which gives an empty title instead of a resource lookup.
     */
    override fun getScreenTitle(): String = intent.getIntExtra("TITLE_ID", 0).let { if (it != 0) getString(it) else "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { intent.getStringExtra("URL")?.let { loadUrl(it) } })
    }
}
