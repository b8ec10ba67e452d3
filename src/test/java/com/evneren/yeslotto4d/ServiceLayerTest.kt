/*
 * Drives the service layer and several ConverterHolder callback roles. It covers HomeCover
 * responses through ApiClient and the Gson converter, a bitmap pool, stack trace trimming, date
 * pickers and HomeViewModel loading. Tests that reach the network wrap their calls in withServer,
 * which points ApiClient.baseUrl at StubServer and restores it afterwards. ConverterHolder takes a
 * role number first, and its remaining arguments are the objects that role acts on.
 */
package com.evneren.yeslotto4d

import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import app.api.HomeService
import app.callbacks.ValueProvider
import app.base.LoadingState
import app.constant.MenuDestination
import app.constant.MenuKey
import app.manager.SessionManager
import app.network.ApiClient
import app.ui.main.HomeViewModel
import app.util.FormatUtils
import backend.BackendRegistry
import com.evneren.yeslotto4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.yeslotto4d.module.home.model.HomeMenuModel
import com.evneren.yeslotto4d.server.response.HomeCover
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.internal.RecaptchaActivity
import com.google.gson.Gson
import crash.StackTraceTrimmer
import databinding.AddMemberItem
import databinding.ChangePasswordItem
import inject.InstanceHolder
import network.converter.ConverterHolder
import network.converter.GsonConverterFactory
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pool.LinkedBucketMap
import viewmodel.AddMemberViewModel
import viewmodel.ChangePasswordViewModel
import java.util.Date

/** The converter's roles, picked dates and the home requests through the service layer to the server stand-in. */
class ServiceLayerTest : AppTest() {
    @Test
    fun jsonResponsesBecomeObjectsStrictlyAndCloseTheBody() {
        // blockingGet waits for the single response, so the assert after it sees the parsed
        // HomeCover.
        val cover = withServer { ApiClient.createService(HomeService::class.java, 5L).getHome().blockingGet() }
        assertEquals("Weekend special", cover.eventProducts!![0].name)

        val converter = GsonConverterFactory(Gson()).responseBodyConverter(HomeCover::class.java, emptyArray(), null)!!
        var closed = 0
        // Counts close calls on the source under each body. This lets the test check that the
        // converter closes the body both when parsing fails and when it succeeds.
        fun body(json: String) = object : ForwardingSource(Buffer().writeUtf8(json)) {
            override fun close() { closed++ }
        }.buffer().asResponseBody()
        // A body holding two JSON documents must throw rather than parse the first and ignore the
        // rest.
        assertThrows(java.io.IOException::class.java) { converter.convert(body("{} {}")) }
        assertEquals(0, (converter.convert(body("{\"announcements\":[]}")) as HomeCover).announcements!!.size)
        // One close comes from the failed body and one from the good body.
        assertEquals(2, closed)
    }

    @Test
    fun bitmapPoolHandsOutReusableBitmapsAndEvictsTheLeastRecentSize() {
        // Role 9 exposes its pool as delegate and its handed-out bitmaps as owner. Both are filled
        // by hand below, so the acquire calls have something to find.
        val holder = ConverterHolder(9)
        @Suppress("UNCHECKED_CAST")
        val pool = holder.delegate as LinkedBucketMap<Int, Bitmap>
        val small = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
        val large = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val frozen = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false)
        pool.put(16, small); pool.put(64, large)
        @Suppress("UNCHECKED_CAST")
        (holder.owner as HashSet<Any>).addAll(listOf(small, large))

        // acquireBitmap(16) returns the pooled bitmap of that size, erased from its non-zero color
        // to 0. A size with no bucket, such as 32, gives null. Asking for 16 moves that bucket to
        // head, so large becomes the least recent and takeLastBitmap returns it. Each handed-out
        // bitmap leaves owner, so owner ends empty.
        assertSame(small, holder.acquireBitmap(16))
        assertEquals(0, small.getPixel(0, 0))
        assertNull(holder.acquireBitmap(32))
        assertSame(pool.buckets[16], pool.head)
        assertSame(large, holder.takeLastBitmap())
        assertTrue((holder.owner as HashSet<*>).isEmpty())
        pool.put(16, frozen)
        // frozen is an immutable copy. acquireBitmap gives null even though the bucket for 16
        // holds it.
        assertNull(holder.acquireBitmap(16))
    }

    @Test
    fun longStackTracesGoToTheStrategyThenTheFallback() {
        // Builds a role that takes an array of StackTraceTrimmer, where trim decides what the
        // strategy returns.
        fun holder(trim: (Array<StackTraceElement>) -> Array<StackTraceElement>) = ConverterHolder(arrayOf<StackTraceTrimmer>(object : StackTraceTrimmer {
            override fun trimStackTrace(elements: Array<StackTraceElement>) = trim(elements)
        }))
        val frame = StackTraceElement("A", "b", "A.kt", 1)
        val cut = Array(5) { frame }
        // A 3000-frame trace goes to the strategy, and its answer is returned as it is. When the
        // strategy hands back the trace unchanged, the fallback cuts it to 1024 frames. A 10-frame
        // trace comes back as the same array.
        assertSame(cut, holder { cut }.trimStackTrace(Array(3000) { frame }))
        val unchanged = holder { it }
        assertEquals(1024, unchanged.trimStackTrace(Array(3000) { frame }).size)
        val short = Array(10) { frame }
        assertSame(short, unchanged.trimStackTrace(short))
    }

    @Test
    fun pickedDatesAreShownAndSentAsYearMonthDay() {
        val app = RuntimeEnvironment.getApplication()
        val inflater = LayoutInflater.from(app)
        val time = 1_700_000_000_000L
        // The expected text uses the same yyyy-MM-dd pattern. The shown field and the view model's
        // selectedDate must both match it.
        val text = FormatUtils.formatDate(Date(time), "yyyy-MM-dd")
        val password = ChangePasswordItem.inflate(inflater, null, false)
        val passwordModel = ChangePasswordViewModel(app)
        // Roles 1 and 3 pair a binding with its view model. showDate hides the hint and writes the
        // same text to the field and to the model.
        ConverterHolder(1, password, passwordModel).showDate(time)
        assertEquals(View.GONE, password.dateField.hintView.visibility)
        assertEquals(text, password.dateField.dateText.text.toString())
        assertEquals(text, passwordModel.selectedDate.value)

        val member = AddMemberItem.inflate(inflater, null, false)
        val memberModel = AddMemberViewModel(app)
        ConverterHolder(3, member, memberModel).showDate(time)
        assertEquals(text, member.dateField.dateText.text.toString())
        assertEquals(text, memberModel.selectedDate.value)
    }

    @Test
    fun otherCallbackRolesReachTheirTargets() {
        val bet = open(BetOneConfirmationActivity::class.java)
        // Role 2 with position 3 sets the activity's selectedPosition to 3.
        ConverterHolder(2, bet, 3).selectItem()
        assertEquals(3, bet.selectedPosition.value)

        val app = RuntimeEnvironment.getApplication()
        // Role 4's get builds a BackendRegistry whose context is the application held by
        // InstanceHolder.
        val registry = ConverterHolder(4, InstanceHolder(app), ValueProvider { object : backend.BackendContextFactory {} }).get()
        assertSame(app, (registry as BackendRegistry).context)

        val recaptcha = open(RecaptchaActivity::class.java)
        // With nothing resolving a VIEW intent, onComplete only finishes the activity. Once a
        // ResolveInfo is registered for VIEW, the URI is opened in an intent that carries the app
        // id as the browser application id extra.
        ConverterHolder(5, recaptcha, "app.id").onComplete(Tasks.forResult(android.net.Uri.parse("https://captcha.test")))
        assertTrue(recaptcha.isFinishing)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW), android.content.pm.ResolveInfo())
        val browsing = open(RecaptchaActivity::class.java)
        ConverterHolder(5, browsing, "app.id").onComplete(Tasks.forResult(android.net.Uri.parse("https://captcha.test")))
        assertEquals("app.id", next()!!.getStringExtra("com.android.browser.application_id"))
    }

    @Test
    fun homeLoadsItsCoverAndResultsAndReportsErrors() {
        val vm = koin<HomeViewModel>()
        // The message stream is subscribed before any load, so every later error is recorded.
        val messages = vm.message.test()
        withServer {
            vm.loadHome()
            // loadHome sets LOADING at once, before any response arrives. waitFor then runs the
            // main looper until the cover arrives, and the state ends at DONE.
            assertEquals(LoadingState.LOADING, vm.loadingState.value)
            waitFor { vm.homeCover.value != null }
            assertEquals("Partner one" to LoadingState.DONE, vm.homeCover.value!!.partnerships!![0].name to vm.loadingState.value)
            vm.loadResults()
            waitFor { vm.lotteryResult.value != null }
            assertEquals(2, vm.lotteryResult.value!!.results!!.size)

            // The added path makes later requests fail. Each failing load must add exactly one
            // message and still end at DONE. Index i counts the earlier failures: after
            // loadResults there is 1 message, and after loadHome there are 2.
            ApiClient.baseUrl += "missing/"
            for ((i, load) in listOf(vm::loadResults, vm::loadHome).withIndex()) {
                load()
                waitFor { messages.values().size > i }
                assertEquals(i + 1 to LoadingState.DONE, messages.values().size to vm.loadingState.value)
            }
        }

        // In the data stored under OTHERS, result_url has a url, live_result_url has none and
        // prize_structure_url is absent. Only the RESULT item is added, so an entry without a url
        // counts the same as a missing one.
        koin<SessionManager>().storage.save("[{\"key\":\"result_url\",\"url\":\"https://r.test\"},{\"key\":\"live_result_url\"}]", "OTHERS")
        val menu = ArrayList<HomeMenuModel>()
        vm.addMenuItemForKey(menu, MenuKey.RESULT_URL, 1, 2, MenuDestination.RESULT)
        vm.addMenuItemForKey(menu, MenuKey.LIVE_RESULT_URL, 1, 2, MenuDestination.LIVE_RESULT)
        vm.addMenuItemForKey(menu, MenuKey.PRIZE_STRUCTURE_URL, 1, 2, MenuDestination.PRIZE_STRUCTURE)
        assertEquals(listOf(HomeMenuModel(1, 2, MenuDestination.RESULT)), menu)
    }
}
