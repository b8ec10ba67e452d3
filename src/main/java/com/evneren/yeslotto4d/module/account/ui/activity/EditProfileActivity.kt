/*
 * Shows the user's profile. It inflates the edit-profile layout, wraps the same root in a
 * ProfileItem, and passes each profile the view model emits to EventDispatcher with the screen
 * binding. The view model's messages appear as toasts through bindViewModel.
 */
package com.evneren.yeslotto4d.module.account.ui.activity

import android.os.Bundle
import app.callbacks.ActionDispatcher
import app.callbacks.EventDispatcher
import com.evneren.yeslotto4d.base.BaseActivity
import databinding.ActivityEditProfileBinding
import databinding.ProfileItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import subjects.emit
import viewmodel.ProfileViewModel

class EditProfileActivity : BaseActivity() {
    lateinit var screenBinding: ActivityEditProfileBinding
    lateinit var binding: ProfileItem
    val viewModel: ProfileViewModel by viewModel()

    override fun getScreenTitle() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the user's mobile, name and email, then the profile form that item_edit_profile includes
        screenBinding = ActivityEditProfileBinding.inflate(layoutInflater, null, false)
        // ProfileItem is built on the same root view, so both bindings refer to one view tree.
        binding = ProfileItem(screenBinding.root)
        setContentBinding(screenBinding)
        bindViewModel(viewModel)
        // Subscribed before onCreateEvent fires below, so it is ready for the profile that the
        // request brings.
        observe(viewModel.profile, EventDispatcher(screenBinding, 0)::accept)
        // the profile is requested once the screen is created
        viewModel.subscribe(onCreateEvent) { ActionDispatcher(viewModel, 27).accept(it) }
        onCreateEvent.emit(Unit)
    }
}
