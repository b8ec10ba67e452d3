/*
 * The first screen. With the toolbar hidden it shows the splash layout, then hands off at once, to
 * ActionCallback or to ActionDispatcher depending on whether a currency is stored.
 */
package com.evneren.yeslotto4d.module.authenticate.ui.activity

import android.os.Bundle
import app.callbacks.ActionCallback
import app.callbacks.ActionDispatcher
import app.repository.CurrencyRepository
import com.evneren.yeslotto4d.R
import com.evneren.yeslotto4d.base.BaseActivity
import org.koin.android.ext.android.get

class SplashScreenActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    /**
     * Returning false makes the base onCreate hide the action bar before the layout is set.
     */
    override fun isToolbarEnabled() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // with a currency stored, the splash goes on to the main screen; while none is stored, it is picked first
        if (get<CurrencyRepository>().selectedCurrency() != null) ActionCallback(this, 16).accept(Unit)
        else ActionDispatcher(this, 23).accept(Unit)
    }
}
