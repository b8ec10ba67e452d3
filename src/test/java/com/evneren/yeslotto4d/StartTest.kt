/*
 * Checks the app start, the back key on the maintenance screen and the main tab dialog, each on a
 * fresh activity in the BaseApplication.
 */
package com.evneren.yeslotto4d

import app.settings.MainTabFragment
import com.evneren.yeslotto4d.base.BaseApplication
import com.evneren.yeslotto4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.yeslotto4d.module.main.ui.activity.MaintenanceActivity
import org.junit.Assert.*
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** The start, the maintenance screen and the main tab dialog. */
class StartTest : AppTest() {
    @Test
    fun launcherIsTheSplashInTheAppWithKoinStarted() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApplication && GlobalContext.getOrNull() != null)
        // The launch intent comes from the manifest through the package manager, so the splash
        // must be the launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)
    }

    @Test
    fun maintenanceBackClosesTheApp() {
        val activity = open(MaintenanceActivity::class.java)
        assertTrue(activity.onBackPressedEvent.hasObservers()) // back goes to the view model, not to the default finish
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mainTabShowsItemsSelectsAPageAndProceeds() {
        val fragment = shown(MainTabFragment())
        val binding = fragment.binding!!
        assertEquals(3, binding.recyclerView.adapter!!.itemCount)
        assertFalse(binding.proceedButton.isEnabled)

        // An unattached RecyclerView has no laid-out children, so measure and layout create the
        // holders and position 1 can be clicked. Proceed stays off until a page is picked.
        // Pressing it dismisses the dialog once idle() runs.
        binding.recyclerView.measure(0, 0); binding.recyclerView.layout(0, 0, 100, 1000)
        binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, fragment.viewModel.selectedPage.value)
        assertTrue(binding.proceedButton.isEnabled)

        binding.proceedButton.performClick()
        idle()
        assertFalse(fragment.isAdded)
    }
}
