/*
 * A screen that adds only an empty title to the base screen.
 */
package com.evneren.yeslotto4d.module.bet.ui.activity

import com.evneren.yeslotto4d.base.BaseActivity

class HowToBetThreeActivity : BaseActivity() {
    override fun getScreenTitle() = ""
}
