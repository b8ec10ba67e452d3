/*
 * Three wallet screens: deposit, with the base behaviour only, and transfer and history. Transfer
 * and history each inflate their binding with no parent and set its root as the content.
 */
package com.evneren.yeslotto4d.module.wallet.ui.activity

import android.os.Bundle
import app.databinding.ActivityTransferBinding
import com.evneren.yeslotto4d.base.BaseActivity
import com.evneren.yeslotto4d.databinding.ActivityHistoryBinding

class DepositActivity : BaseActivity() {
    override fun getScreenTitle() = ""
}

class TransferActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    lateinit var binding: ActivityTransferBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, so its root is attached only by setContentBinding.
        binding = ActivityTransferBinding.inflate(layoutInflater, null, false)
        setContentBinding(binding)
    }
}

/** The wallet's order history, a pager of order lists. */
class HistoryActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    lateinit var binding: ActivityHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in binding so the screen can reach its viewPager after onCreate.
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentBinding(binding)
    }
}
