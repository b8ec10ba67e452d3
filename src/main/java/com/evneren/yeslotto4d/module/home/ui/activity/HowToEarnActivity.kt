/*
 * A screen with an empty title that keeps the base behaviour unchanged.
 */
package com.evneren.yeslotto4d.module.home.ui.activity

import com.evneren.yeslotto4d.base.BaseActivity

class HowToEarnActivity : BaseActivity() {
    override fun getScreenTitle() = ""
}
