/*
 * A Robolectric run that follows the app from its splash screen through at most five screens,
 * printing each screen's class name and visible texts. It points the API client at a StubServer
 * and grants the notification permission first; a screen that starts nothing gets the first row of
 * its first list clicked.
 */
package com.evneren.yeslotto4d

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import app.network.ApiClient
import com.evneren.yeslotto4d.module.authenticate.ui.activity.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The start command (README): launches the app's launcher screen and prints each screen it reaches and its texts. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    /**
     * Collects texts depth first; a view that is not visible hides its whole subtree, and blank
     * texts are skipped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Finds every ListView depth first, hidden ones included, since visibility is not checked
     * here.
     */
    private fun lists(view: View): List<ListView> = when (view) {
        is ListView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val server = StubServer()
        ApiClient.baseUrl = server.start()
        // the user allows notifications when asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        var intent: Intent? = Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)
        // Five screens at most; once a screen starts nothing, intent stays null and every later
        // round returns at once.
        repeat(5) {
            val next = intent ?: return@repeat
            // Needs an explicit component: an intent without one throws at the !! below.
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, next).setup().get()
            // Real time for work off the main thread, then five seconds of looper time so posted
            // and delayed tasks run.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
            println("screen: ${cls.simpleName}")
            texts(activity.window.decorView).forEach { println("  text: $it") }
            // a screen that waits for a pick gets its list's first entry picked
            if (shadowOf(activity).peekNextStartedActivity() == null) {
                lists(activity.window.decorView).firstOrNull()?.let { it.performItemClick(it.getChildAt(0), 0, 0) }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
            }
            // Consumes the started intent so the next round opens it; null ends the walk.
            intent = shadowOf(activity).nextStartedActivity
        }
        server.stop()
    }
}
