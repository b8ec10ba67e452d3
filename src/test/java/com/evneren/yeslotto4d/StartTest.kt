package com.evneren.yeslotto4d

import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.settings.HtmlTextDialogFragment
import app.settings.MainTabFragment
import com.evneren.yeslotto4d.base.BaseApplication
import com.evneren.yeslotto4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.yeslotto4d.module.main.ui.activity.MaintenanceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** S1, S4, M3 and T6's dialog: the start and the first commit's own screens. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun launcherComesUpWithKoinStarted() {
        assertTrue(RuntimeEnvironment.getApplication() is BaseApplication)
        assertTrue(GlobalContext.getOrNull() != null)
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertTrue(activity.isFinishing) // S1: the splash goes on to the next screen
    }

    @Test
    fun maintenanceBackClosesTheApp() {
        val controller = Robolectric.buildActivity(MaintenanceActivity::class.java).setup()
        controller.get().onBackPressed()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun mainTabShowsItemsSelectsAPageAndProceeds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MainTabFragment()
        fragment.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = fragment.binding!!
        assertEquals(3, binding.recyclerView.adapter!!.itemCount)
        assertFalse(binding.proceedButton.isEnabled)

        binding.recyclerView.measure(0, 0); binding.recyclerView.layout(0, 0, 100, 1000)
        binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, fragment.viewModel.selectedPage.value)
        assertTrue(binding.proceedButton.isEnabled)

        binding.proceedButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.isAdded)
    }

    @Test
    fun htmlDialogShowsTheTextWithClickableLinks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HtmlTextDialogFragment()
        fragment.arguments = android.os.Bundle().apply { putString("STRING", "<b>Hi</b> <a href=\"https://x.test\">link</a>") }
        fragment.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val text = fragment.binding!!.textView
        assertEquals("Hi link", text.text.toString())
        assertTrue(text.movementMethod is android.text.method.LinkMovementMethod)
    }
}
