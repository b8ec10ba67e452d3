package com.evneren.yeslotto4d

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.manager.SessionManager
import app.network.ApiClient
import app.settings.*
import com.evneren.yeslotto4d.base.BaseWebViewActivity
import com.evneren.yeslotto4d.base.BaseWebViewModel
import com.evneren.yeslotto4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.yeslotto4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.yeslotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.yeslotto4d.module.bet.ui.activity.HowToBetActivity
import com.evneren.yeslotto4d.module.home.ui.activity.HowToEarnActivity
import com.evneren.yeslotto4d.module.main.ui.activity.*
import com.evneren.yeslotto4d.server.response.Currency
import com.evneren.yeslotto4d.server.response.JsonGetVersion
import com.evneren.yeslotto4d.server.response.VersionData
import server.StubServer
import json.JsonProvider
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import update.UpdateStatus

/** M2: the settings screen in MainActivity and its handlers. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() = stopKoin()

    private val session get() = GlobalContext.get().get<SessionManager>()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun settings(): SettingsFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.settingsContainer) as SettingsFragment
    }

    private fun click(f: SettingsFragment, id: Int): Intent? {
        f.requireView().findViewById<View>(id).performClick(); idle()
        return shadowOf(f.requireActivity()).nextStartedActivity
    }

    private fun opens(f: SettingsFragment, id: Int, cls: Class<*>) = assertEquals(cls.name, click(f, id)!!.component!!.className)

    private fun dialog(f: SettingsFragment) = f.childFragmentManager.fragments.last() as DialogFragment
    private fun confirm(f: SettingsFragment) {
        (dialog(f).dialog as AlertDialog).getButton(BUTTON_POSITIVE).performClick(); idle()
    }

    @Test
    fun accountRowsOpenScreensAndConfirmExitAndUpdate() {
        val f = settings()
        opens(f, R.id.currencyLayout, CurrencyActivity::class.java)
        opens(f, R.id.contactUsRow, ContactUsActivity::class.java)
        val restart = click(f, R.id.restartRow)!!
        assertEquals(CustomSplashScreenActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)

        assertNull(click(f, R.id.updateRow))
        confirm(f)
        val market = shadowOf(f.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.evneren.yeslotto4d", market.dataString)

        assertNull(click(f, R.id.exitRow))
        assertFalse(f.requireActivity().isFinishing)
        confirm(f)
        assertTrue(f.requireActivity().isFinishing)
    }

    @Test
    fun menuRowsOpenScreensAndLogoutAfterConfirm() {
        val f = settings()
        opens(f, R.id.languageRow, ChangeLanguageActivity::class.java)
        opens(f, R.id.appNameAndIconRow, CustomAppNameAndIconActivity::class.java)
        opens(f, R.id.blogRow, BlogActivity::class.java)
        opens(f, R.id.howToBetRow, HowToBetActivity::class.java)

        session.storage.save("{\"access_token\":\"t\"}", "USER_COVER")
        click(f, R.id.logoutRow)
        assertEquals("t", session.getUserCover()!!.accessToken)
        confirm(f)
        assertNull(session.getUserCover())
    }

    @Test
    fun versionCheckShowsTheUpdateDialogOnlyForANewerVersion() {
        val f = settings()
        val events = f.settingsStore.test()
        MenuClickHandler(f, 2).accept(JsonGetVersion(null))
        MenuClickHandler(f, 2).accept(JsonGetVersion(VersionData("1.0.0", "")))
        MenuClickHandler(f, 2).accept(JsonGetVersion(VersionData("0.9.12", "0.9")))
        idle()
        assertEquals(listOf(UpdateStatus.APP_UP_TO_DATE, UpdateStatus.APP_UP_TO_DATE), events.values().map { it.status })
        assertEquals(f.getString(R.string.app_up_to_date), ShadowToast.getTextOfLatestToast())
        assertTrue(f.childFragmentManager.fragments.isEmpty())

        MenuClickHandler(f, 2).accept(JsonGetVersion(VersionData("1.0.10", "1.0.0"))); idle()
        val optional = dialog(f) as AppUpdateDialogFragment
        assertFalse(optional.requireArguments().getBoolean("BOOLEAN"))
        assertTrue(optional.isCancelable)
        MenuClickHandler(f, 2).accept(JsonGetVersion(VersionData("2.0", "1.1"))); idle()
        val forced = dialog(f) as AppUpdateDialogFragment
        assertTrue(forced.requireArguments().getBoolean("BOOLEAN"))
        assertEquals(VersionData("2.0", "1.1"), forced.requireArguments().getParcelable<VersionData>("OBJECT"))
        assertFalse(forced.isCancelable)
        assertEquals(2, events.values().size)
    }

    @Test
    fun versionRowAnswerReachesTheVersionCheck() {
        val server = StubServer()
        val saved = ApiClient.baseUrl
        try {
            ApiClient.baseUrl = server.start()
            val f = settings()
            val events = f.settingsStore.test()
            click(f, R.id.versionRow)
            val end = System.currentTimeMillis() + 10_000
            while (events.values().isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
            assertEquals(UpdateStatus.APP_UP_TO_DATE, events.values().single().status)
        } finally {
            ApiClient.baseUrl = saved; server.stop()
        }
    }

    @Test
    fun settingsRowsOpenScreensWebPageAndInfoDialog() {
        val f = settings()
        opens(f, R.id.changePasswordRow, ChangePasswordActivity::class.java)
        opens(f, R.id.fontSizeRow, ChangeDisplayFontSizeActivity::class.java)
        opens(f, R.id.howToEarnRow, HowToEarnActivity::class.java)

        assertNull(click(f, R.id.infoRow))
        val info = dialog(f).dialog as AlertDialog
        assertNull(info.getButton(AlertDialog.BUTTON_NEGATIVE).takeIf { it.visibility == View.VISIBLE })
        confirm(f)
        assertTrue(f.childFragmentManager.fragments.isEmpty())

        // kind 1 stays unjoined: its web page model has no source on this screen
        SettingsClickHandler(f, 1).accept(BaseWebViewModel(R.string.settings_blog, null, "https://x.test/p", 2))
        val web = shadowOf(f.requireActivity()).nextStartedActivity
        assertEquals(BaseWebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://x.test/p", web.getStringExtra("URL"))
        assertEquals(R.string.settings_blog, web.getIntExtra("TITLE_ID", 0))
        assertEquals("Blog", Robolectric.buildActivity(BaseWebViewActivity::class.java, web).setup().get().title)
    }

    @Test
    fun currencyRowsHideAndShowTogetherAndShowTheFlag() {
        session.storage.save(JsonProvider.get().toJson(Currency("Ringgit", "MYR", "60", "https://x.test/my.png")), "CURRENCY")
        val f = settings()
        val b = f.currencyBinding!!
        assertEquals("https://x.test/my.png", b.flagImage.flag)
        val rows = listOf(b.currencyTextView, b.currencyArrowImageView, b.currencyLayout, b.currencyDivider)
        CurrencyUpdateConsumer(b, 0).accept(false)
        assertTrue(rows.all { it.visibility == View.GONE })
        CurrencyUpdateConsumer(b, 0).accept(true)
        assertTrue(rows.all { it.visibility == View.VISIBLE })
        CurrencyUpdateConsumer(b, 1).accept(Currency(null, null, null, "https://x.test/sg.png"))
        assertEquals("https://x.test/sg.png", b.flagImage.flag)
    }
}
