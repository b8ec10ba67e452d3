/*
 * A BaseActivity screen whose only own behavior is an empty title.
 */
package com.evneren.yeslotto4d.module.main.ui.activity

import com.evneren.yeslotto4d.base.BaseActivity

class PromotionActivity : BaseActivity() {
    override fun getScreenTitle() = ""
}
