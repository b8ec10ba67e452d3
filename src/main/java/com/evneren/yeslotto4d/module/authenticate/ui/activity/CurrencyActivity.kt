package com.evneren.yeslotto4d.module.authenticate.ui.activity

import android.os.Bundle
import app.callbacks.EventDispatcher
import com.evneren.yeslotto4d.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.CurrencyViewModel

class CurrencyActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    val viewModel: CurrencyViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a picked currency goes on to the custom splash, for a guest and a signed-in user alike
        observe(viewModel.guestEvent, EventDispatcher(this, 14)::accept)
        observe(viewModel.loggedInEvent, EventDispatcher(this, 14)::accept)
    }
}
