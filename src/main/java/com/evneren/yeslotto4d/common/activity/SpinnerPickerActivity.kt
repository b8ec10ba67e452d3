package com.evneren.yeslotto4d.common.activity

import android.os.Bundle
import app.di2.SpinnerPickerViewModel
import com.evneren.yeslotto4d.base.BaseActivity
import com.evneren.yeslotto4d.base.SpinnerModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import subjects.emit

/** Picks an entry of the SpinnerModel passed as the extra "OBJECT". */
class SpinnerPickerActivity : BaseActivity() {
    val viewModel: SpinnerPickerViewModel by viewModel()

    override fun getScreenTitle() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<SpinnerModel>("OBJECT")?.let { viewModel.spinnerModel.emit(it) }
    }
}
