package com.evneren.yeslotto4d.module.account.ui.activity

import android.os.Bundle
import app.callbacks.ActionDispatcher
import com.evneren.yeslotto4d.base.BaseActivity
import databinding.ProfileItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import subjects.emit
import viewmodel.ProfileViewModel

class EditProfileActivity : BaseActivity() {
    lateinit var binding: ProfileItem
    val viewModel: ProfileViewModel by viewModel()

    override fun getScreenTitle() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileItem.inflate(layoutInflater, null, false)
        setContentBinding(binding)
        bindViewModel(viewModel)
        // the profile is requested once the screen is created
        viewModel.subscribe(onCreateEvent) { ActionDispatcher(viewModel, 27).accept(it) }
        onCreateEvent.emit(Unit)
    }
}
