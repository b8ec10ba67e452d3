/*
 * A screen with an empty title that gets its ContactUsViewModel from Koin, created lazily on first
 * access.
 */
package com.evneren.yeslotto4d.module.main.ui.activity

import app.viewmodel.ContactUsViewModel
import com.evneren.yeslotto4d.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactUsActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    val viewModel: ContactUsViewModel by viewModel()
}
