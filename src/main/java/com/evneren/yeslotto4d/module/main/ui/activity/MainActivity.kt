/*
 * The main screen. It hosts SettingsFragment in settingsContainer and shows HomeViewModel's
 * messages as toasts. It opens the bet screens when the view model signals them, and starts
 * loading the home data and the results.
 */
package com.evneren.yeslotto4d.module.main.ui.activity

import android.content.Intent
import android.os.Bundle
import app.settings.SettingsClickHandler
import app.settings.SettingsFragment
import app.ui.main.HomeViewModel
import com.evneren.yeslotto4d.R
import com.evneren.yeslotto4d.base.BaseActivity
import com.evneren.yeslotto4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.yeslotto4d.module.bet.ui.activity.BetTwoActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    val homeViewModel: HomeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After a recreation the fragment manager restores the fragment itself; adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, so findFragmentById below already finds
            // it.
            supportFragmentManager.beginTransaction().add(R.id.settingsContainer, SettingsFragment()).commitNow()
        }
        // The cast fails if settingsContainer holds anything other than a SettingsFragment.
        val settings = supportFragmentManager.findFragmentById(R.id.settingsContainer) as SettingsFragment
        bindViewModel(homeViewModel)
        // the home menu's signals whose screens exist
        homeViewModel.apply {
            observe(openBetTwo) { startActivity(Intent(activityContext(), BetTwoActivity::class.java)) }
            observe(openBetThree) { startActivity(Intent(activityContext(), BetThreeActivity::class.java)) }
            observe(webPageOpened) { SettingsClickHandler(settings, 1).accept(it) }
            // The loads start only after every observer is in place.
            loadHome()
            loadResults()
        }
    }
}
