/*
 * A screen with an empty title that gets its LanguageViewModel from Koin, created lazily on first
 * access.
 */
package com.evneren.yeslotto4d.module.main.ui.activity

import app.viewmodel.LanguageViewModel
import com.evneren.yeslotto4d.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeLanguageActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    val viewModel: LanguageViewModel by viewModel()
}
