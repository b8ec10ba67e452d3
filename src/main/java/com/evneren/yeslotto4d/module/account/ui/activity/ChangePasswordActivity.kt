/*
 * A screen with an empty title that adds nothing to the base behaviour.
 */
package com.evneren.yeslotto4d.module.account.ui.activity

import com.evneren.yeslotto4d.base.BaseActivity

class ChangePasswordActivity : BaseActivity() {
    override fun getScreenTitle() = ""
}
