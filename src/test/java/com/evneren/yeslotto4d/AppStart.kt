package com.evneren.yeslotto4d

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun start() {
        val server = StubServer()
        ApiClient.baseUrl = server.start()
        var intent: Intent? = Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)
        repeat(4) {
            val next = intent ?: return@repeat
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, next).setup().get()
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
            println("screen: ${cls.simpleName}")
            texts(activity.window.decorView).forEach { println("  text: $it") }
            intent = shadowOf(activity).nextStartedActivity
        }
        server.stop()
    }
}
