/*
 * Shared test setup. AppTest runs each subclass under Robolectric and stops Koin after each test,
 * so each test's application starts Koin afresh. The top-level helpers open activities, add
 * fragments, read started intents, wait on the main looper and point ApiClient.baseUrl at
 * StubServer. Posted main-thread work runs when idle() is called.
 */
package com.evneren.yeslotto4d

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.*
import app.network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The tests run in the app, whose Koin stops after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun tearDown() = stopKoin()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds, for about 5 s at most. */
fun waitFor(done: () -> Boolean) {
    // done is checked before each 20 ms sleep. After 5000 ms the loop returns without failing, and
    // the caller's next assertion reports the timeout.
    val end = System.currentTimeMillis() + 5_000
    while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
}

inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/**
 * setup() moves the activity through create, start and resume and makes it visible, so it is ready
 * to click.
 */
fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T = buildActivity(cls, intent).setup().get()

fun host() = open(FragmentActivity::class.java)

/** The screen started last, taken off the list of started screens. */
fun next(): Intent? = shadowOf(getApplication()).nextStartedActivity

fun started(cls: Class<*>): Intent = next()!!.also { assertEquals(cls.name, it.component!!.className) }

fun <F : Fragment> added(f: F, to: FragmentActivity = host()) =
    f.also { to.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }

/**
 * The dialog is shown in a new host activity, and idle() lets the show transaction commit.
 */
fun <F : DialogFragment> shown(f: F) = f.also { it.show(host().supportFragmentManager, null); idle() }

/** The alert of the dialog fragment added last. */
fun dialog(fm: FragmentManager) = (fm.fragments.last() as DialogFragment).dialog as AlertDialog

/** Runs [block] with the app pointed at the server stand-in, then points it back. */
fun <T> withServer(block: () -> T): T {
    val server = StubServer()
    // The saved URL is restored and the server stopped in finally, even when block throws. A test
    // that appends to baseUrl inside block therefore leaves no change behind.
    val saved = ApiClient.baseUrl
    ApiClient.baseUrl = server.start()
    try {
        return block()
    } finally {
        ApiClient.baseUrl = saved
        server.stop()
    }
}
