/*
 * Opens MainActivity and drives the SettingsFragment it hosts in settingsContainer. Row clicks are
 * checked through the next started intent, and confirm dialogs through their positive button.
 * Version checks are checked through settingsStore events and the child dialogs. Each settings()
 * call builds a new activity, so tests never share a fragment. Calling idle() after each click or
 * confirm lets posted work run before the checks.
 */
package com.evneren.yeslotto4d

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.Uri
import android.view.View
import app.manager.SessionManager
import app.network.ApiClient
import app.settings.*
import com.evneren.yeslotto4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.yeslotto4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.yeslotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.yeslotto4d.module.bet.ui.activity.HowToBetActivity
import com.evneren.yeslotto4d.module.home.ui.activity.HowToEarnActivity
import com.evneren.yeslotto4d.module.main.ui.activity.*
import com.evneren.yeslotto4d.server.response.Currency
import com.evneren.yeslotto4d.server.response.JsonGetVersion
import com.evneren.yeslotto4d.server.response.VersionData
import com.facebook.drawee.backends.pipeline.Fresco
import json.JsonProvider
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import update.UpdateStatus

/** The settings screen in MainActivity and its handlers. */
class SettingsTest : AppTest() {
    /**
     * This is a getter, so it reads the current Koin instance on every use instead of keeping one
     * from an earlier test.
     */
    private val session get() = koin<SessionManager>()

    private fun settings() = open(MainActivity::class.java).supportFragmentManager.findFragmentById(R.id.settingsContainer) as SettingsFragment

    /**
     * Returns the intent the click started, or null when the row shows a dialog instead. next()
     * takes the intent off the list, so each click sees only its own intent.
     */
    private fun click(f: SettingsFragment, id: Int): Intent? {
        f.requireView().findViewById<View>(id).performClick(); idle()
        return next()
    }

    private fun opens(f: SettingsFragment, id: Int, cls: Class<*>) = assertEquals(cls.name, click(f, id)!!.component!!.className)

    /**
     * Presses the positive button on the dialog fragment added last to the child fragment manager.
     */
    private fun confirm(f: SettingsFragment) {
        dialog(f.childFragmentManager).getButton(BUTTON_POSITIVE).performClick(); idle()
    }

    @Test
    fun accountRowsOpenScreensAndConfirmExitAndUpdate() {
        val f = settings()
        opens(f, R.id.currencyLayout, CurrencyActivity::class.java)
        opens(f, R.id.contactUsRow, ContactUsActivity::class.java)
        // Restart opens the custom splash with NEW_TASK and CLEAR_TASK, so the old task is cleared
        // and the app starts over.
        val restart = click(f, R.id.restartRow)!!
        assertEquals(CustomSplashScreenActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)

        // Update and exit only show a dialog on click. The store intent is started, or the
        // activity finished, only after confirm.
        assertNull(click(f, R.id.updateRow))
        confirm(f)
        val market = next()!!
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

        // The saved access token lets the test see that logout waits for confirmation. The cover
        // is still there after the click and gone after confirm.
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
        // Role 2 receives version answers. A null data object and VersionData("1.0.0", "")
        // together give a single up-to-date event and toast, and no dialog.
        MenuClickHandler(f, 2).accept(JsonGetVersion(null))
        MenuClickHandler(f, 2).accept(JsonGetVersion(VersionData("1.0.0", "")))
        idle()
        assertEquals(listOf(UpdateStatus.APP_UP_TO_DATE), events.values().map { it.status })
        assertTrue(ShadowToast.showedToast(f.getString(R.string.app_up_to_date)))
        assertTrue(f.childFragmentManager.fragments.isEmpty())

        // VersionData("1.0.10", "1.0.0") opens an optional, cancelable dialog with BOOLEAN false.
        // VersionData("2.0", "1.1") opens a forced one with BOOLEAN true, the data under OBJECT
        // and no cancel. Neither adds an event, so events still hold one.
        MenuClickHandler(f, 2).accept(JsonGetVersion(VersionData("1.0.10", "1.0.0"))); idle()
        val optional = f.childFragmentManager.fragments.last() as AppUpdateDialogFragment
        assertFalse(optional.requireArguments().getBoolean("BOOLEAN"))
        assertTrue(optional.isCancelable)
        MenuClickHandler(f, 2).accept(JsonGetVersion(VersionData("2.0", "1.1"))); idle()
        val forced = f.childFragmentManager.fragments.last() as AppUpdateDialogFragment
        assertTrue(forced.requireArguments().getBoolean("BOOLEAN"))
        assertEquals(VersionData("2.0", "1.1"), forced.requireArguments().getParcelable<VersionData>("OBJECT"))
        assertFalse(forced.isCancelable)
        assertEquals(1, events.values().size)
    }

    @Test
    fun versionRowAnswerReachesTheVersionCheck() {
        withServer {
            val f = settings()
            val events = f.settingsStore.test()
            // The row's request goes to StubServer. waitFor runs the looper until the answer
            // reaches the version check and emits its single event.
            click(f, R.id.versionRow)
            waitFor { events.values().isNotEmpty() }
            assertEquals(UpdateStatus.APP_UP_TO_DATE, events.values().single().status)
        }
    }

    @Test
    fun settingsRowsOpenScreensAndInfoDialog() {
        val f = settings()
        opens(f, R.id.changePasswordRow, ChangePasswordActivity::class.java)
        opens(f, R.id.fontSizeRow, ChangeDisplayFontSizeActivity::class.java)
        opens(f, R.id.howToEarnRow, HowToEarnActivity::class.java)

        // The info dialog has no visible negative button, and confirming it removes its fragment.
        assertNull(click(f, R.id.infoRow))
        val info = dialog(f.childFragmentManager)
        assertNull(info.getButton(AlertDialog.BUTTON_NEGATIVE).takeIf { it.visibility == View.VISIBLE })
        confirm(f)
        assertTrue(f.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun currencyRowsHideAndShowTogetherAndShowTheFlag() {
        val b = withServer {
            // The flag URL points at StubServer, so it must load inside withServer. waitFor holds
            // until Fresco has the decoded bitmap in memory, which shows the binding asked for it.
            val flag = Uri.parse("${ApiClient.baseUrl}flag.png")
            session.storage.save(JsonProvider.get().toJson(Currency("Ringgit", "MYR", "60", flag.toString())), "CURRENCY")
            settings().currencyBinding!!.also {
                waitFor { Fresco.getImagePipeline().isInBitmapMemoryCache(flag) }
                assertTrue(Fresco.getImagePipeline().isInBitmapMemoryCache(flag))
            }
        }
        val rows = listOf(b.currencyTextView, b.currencyArrowImageView, b.currencyLayout, b.currencyDivider)
        // Role 0 takes a Boolean and sets all four currency rows together, GONE for false and
        // VISIBLE for true. Role 1 takes a Currency and passes its flag URL to flagImage.
        CurrencyUpdateConsumer(b, 0).accept(false)
        assertTrue(rows.all { it.visibility == View.GONE })
        CurrencyUpdateConsumer(b, 0).accept(true)
        assertTrue(rows.all { it.visibility == View.VISIBLE })
        CurrencyUpdateConsumer(b, 1).accept(Currency(null, null, null, "https://x.test/sg.png"))
        assertEquals("https://x.test/sg.png", b.flagImage.flag)
    }
}
