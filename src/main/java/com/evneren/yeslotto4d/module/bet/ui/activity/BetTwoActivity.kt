/*
 * A screen that only sets an empty title over the base behaviour.
 */
package com.evneren.yeslotto4d.module.bet.ui.activity

import com.evneren.yeslotto4d.base.BaseActivity

class BetTwoActivity : BaseActivity() {
    override fun getScreenTitle() = ""
}
