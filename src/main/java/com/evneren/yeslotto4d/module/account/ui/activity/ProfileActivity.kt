/*
 * A screen with an empty title and only the base behaviour.
 */
package com.evneren.yeslotto4d.module.account.ui.activity

import com.evneren.yeslotto4d.base.BaseActivity

class ProfileActivity : BaseActivity() {
    override fun getScreenTitle() = ""
}
