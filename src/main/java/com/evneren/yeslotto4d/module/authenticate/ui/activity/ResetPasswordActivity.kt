/*
 * A screen that shows the reset-password layout through its binding and adds no behaviour of its
 * own.
 */
package com.evneren.yeslotto4d.module.authenticate.ui.activity

import android.os.Bundle
import com.evneren.yeslotto4d.base.BaseActivity
import databinding.ActivityResetPasswordBinding

class ResetPasswordActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentBinding(ActivityResetPasswordBinding.inflate(layoutInflater, null, false))
    }
}
