/*
 * Exercises ActionDispatcher, which takes a target and a kind number and acts on the value passed
 * to accept, execute, onFailure, onSuccess or onBundle. Each test pairs a kind with its target and
 * checks the visible result: stored session values, started intents, view state, dialogs or calls
 * into library objects. d() is the accept shortcut, and inf inflates bindings with a host
 * activity's context.
 */
package com.evneren.yeslotto4d

import android.content.*
import android.content.pm.PackageManager.*
import android.os.*
import android.text.method.LinkMovementMethod
import android.view.*
import android.widget.TextView
import androidx.credentials.playservices.HiddenActivity
import app.base.*
import app.base.LoadingState.*
import app.databinding.*
import app.manager.AppEvent
import app.network.ApiClient
import app.selection.SelectionViewModel
import app.settings.*
import app.ui.main.*
import app.viewmodel.*
import com.evneren.yeslotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.yeslotto4d.module.main.ui.activity.*
import com.evneren.yeslotto4d.module.wallet.ui.activity.*
import com.evneren.yeslotto4d.server.response.*
import com.google.firebase.messaging.*
import eventbridge.BundleRelay
import org.junit.Assert.*
import org.junit.Test
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.*
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.*
import scheduling.WorkStarter

/** ui/main/ActionDispatcher's kinds and library roles. */
class UiActionDispatcherTest : AppTest() {
    private fun d(target: Any, kind: Int, v: Any) = ActionDispatcher(target, kind).accept(v)
    private val inf by lazy { LayoutInflater.from(host()) }

    @Test
    fun languageAndContactPicks() {
        val vm = koin<LanguageViewModel>()
        vm.languages.onNext(arrayListOf(Language("ms"), Language(null)))
        // languageChanged is mapped to the stored LANGUAGE value, so each pick is checked against
        // the session.
        val stored = vm.languageChanged.map { vm.sessionManager.storage.get("LANGUAGE")!! }.test()
        // Kind 15 picks a language by index: the null code at index 1 is stored as en. Kind 16
        // picks a contact: a null address gives an empty string.
        d(vm, 15, 0)
        d(vm, 15, 1)
        stored.assertValues("ms", "en")
        val c = koin<ContactUsViewModel>()
        c.contactList.onNext(arrayListOf(Contact("a@x"), Contact(null)))
        val picked = c.contactSelected.test()
        d(c, 16, 0)
        d(c, 16, 1)
        picked.assertValues("a@x", "")
    }

    @Test
    fun fontRestartAndOneLauncherEntry() {
        val font = open(ChangeDisplayFontSizeActivity::class.java)
        // Kind 3 restarts the app the same way as the settings restart row.
        d(font, 3, Unit)
        val restart = next()!!
        assertEquals(CustomSplashScreenActivity::class.java.name to (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
            restart.component!!.className to restart.flags)
        val a = open(CustomAppNameAndIconActivity::class.java)
        // There are four launcher entries, with the splash first. For each kind 4 value, the only
        // enabled entry is v % 4, so 4 wraps to the splash and the earlier entry is turned off
        // again.
        val entries = listOf("module.authenticate.ui.activity.SplashScreen", "CustomGmailLauncher", "CustomCameraLauncher",
            "CustomGameLauncher").map { ComponentName(a, "${a.packageName}.${it}Activity") }
        fun enabled() = entries.indices.filter { a.packageManager.getComponentEnabledSetting(entries[it]) == COMPONENT_ENABLED_STATE_ENABLED }
        for (v in listOf(2, 1, 3, 0, 4)) {
            d(a, 4, v)
            assertEquals(listOf(v % 4), enabled())
        }
    }

    @Test
    fun blogTabsAndPagesLineUp() {
        // The pager adapter is set once the blog categories arrive from StubServer, so the
        // activity is opened and waited on inside withServer.
        val blog = withServer { open(BlogActivity::class.java).also { b -> waitFor { b.binding.viewPager.adapter != null } } }
        val pager = blog.binding.viewPager
        val tabs = blog.binding.tabLayout
        assertEquals(listOf("All", "Tips", "News"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // Each page fragment is added to a host so its list fills. Pages 0 and 1 hold 3 and 2
        // items.
        fun page(i: Int) = added((pager.adapter as BasePagerAdapter).createFragment(i) as BlogListFragment).blogAdapter.value!!.items
        assertEquals(listOf(3, 2), listOf(0, 1).map { page(it).size })
    }

    @Test
    fun promotionHtmlAndLink() {
        val promo = open(PromotionActivity::class.java)
        // Kind 7 shows the HTML in a dialog fragment. The tags are dropped from the text, and
        // links become clickable through LinkMovementMethod.
        d(promo, 7, "<b>Win</b> big")
        idle()
        val text = (promo.supportFragmentManager.fragments.single() as HtmlTextDialogFragment).binding!!.textView
        assertEquals("Win big", text.text.toString())
        assertTrue(text.movementMethod is LinkMovementMethod)
        // Kind 11 on a fragment and kind 6 on MainActivity both open the URL as a VIEW intent.
        for ((target, kind) in listOf(added(LinkFragment()) to 11, open(MainActivity::class.java) to 6)) {
            d(target, kind, "https://b.test/")
            assertEquals(Intent.ACTION_VIEW to "https://b.test/", next()!!.let { it.action to it.dataString })
        }
    }

    @Test
    fun reloadStoresOthersOrTellsTheError() {
        val vm = koin<ReloadViewModel>()
        // Both streams are subscribed before the first call, so every state is recorded. The state
        // goes LOADING then DONE on success and again on failure, where a message is emitted.
        val states = vm.loadingState.test()
        val messages = vm.message.test()
        withServer {
            d(vm, 17, Unit)
            waitFor { vm.loadingState.value == DONE }
            // The second entry in the stored others holds the live results URL from StubServer's
            // answer.
            assertEquals("https://results.test/live", vm.sessionManager.getOthers()[1]!!.url)
            ApiClient.baseUrl += "missing/"
            d(vm, 17, Unit)
            waitFor { messages.values().isNotEmpty() }
        }
        states.assertValues(LOADING, DONE, LOADING, DONE)
    }

    @Test
    fun walletScreens() {
        val transfer = open(TransferActivity::class.java)
        // Kinds 21 and 25 finish their activity and open HistoryActivity. Only the transfer kind
        // adds USER_TRANSFER_ORDER as OPEN_TYPE.
        val opened = listOf(21 to open(DepositActivity::class.java), 25 to transfer).map { (kind, a) ->
            d(a, kind, Unit)
            assertTrue(a.isFinishing)
            next()!!.run { component!!.className to getStringExtra("OPEN_TYPE") }
        }
        val history = HistoryActivity::class.java.name
        assertEquals(listOf(history to null, history to "USER_TRANSFER_ORDER"), opened)
        val t = transfer.binding
        // Kind 24 writes the currency's dialling code into the mobile input.
        d(t, 24, Currency("Ringgit", "MYR", "+60", null))
        assertEquals("+60", t.mobileInput.codeText.text.toString())
        val h = open(HistoryActivity::class.java)
        // Kind 22 maps an AppEvent type to paging: the types at enum positions 15 and 0 turn
        // swiping off, and 14 and 9 turn it on.
        val paging = listOf(15, 0, 14, 9).map { d(h, 22, AppEvent(AppEvent.Type.values()[it])); h.binding.viewPager.isUserInputEnabled }
        assertEquals(listOf(false, false, true, true), paging)
        val order = ActivityOrderDetailBinding.inflate(inf, null, false)
        // Kind 23 shows the value row for a non-empty string and hides it for an empty one.
        val rows = listOf("5", "").map { d(order, 23, it); order.valueLayout.visibility }
        assertEquals(listOf(View.VISIBLE, View.GONE), rows)
        val w = open(WithdrawActivity::class.java)
        w.withdrawalMasterData.onNext(WithdrawalMasterData("Info"))
        // Kind 14 shows the latest master data info in a fragment whose view is a TextView.
        d(w, 14, Unit)
        idle()
        assertEquals("Info", (w.supportFragmentManager.fragments.single().view as TextView).text)
    }

    @Test
    fun viewUpdates() {
        val (text, results) = app.util.SubjectFactory.stateSubject<String>() to koin<LotteryResultViewModel>()
        // Kind 0 sets the subject's value, and kind 1 sets the results view model's lotteryData.
        d(text, 0, "hi")
        d(results, 1, LotteryData("M", null))
        assertEquals("hi" to "M", text.value to results.lotteryData.value!!.name)
        val s = koin<SelectionViewModel>()
        val stored = s.positionChanged.map { s.selectedPosition.value!! }.test()
        // Kind 5 stores the position, and the mapped stream reads it back at each change.
        d(s, 5, 2)
        stored.assertValues(2)
        val bar = ProgressLayoutBinding.inflate(inf, null, false)
        // The progress value is an Int, so 42.7 becomes 42, not 43.
        d(bar, 8, 42.7f)
        val toggle = ItemSwitchBinding.inflate(inf, null, false)
        d(toggle, 13, true)
        assertEquals(42 to true, bar.progressView.progress to toggle.toggleSwitch.isChecked)
        val popup = shown(PopupDialogFragment())
        // Kind 9 dismisses the popup, and idle() commits the removal.
        d(popup, 9, Unit)
        idle()
        assertFalse(popup.isAdded)
        val tab = shown(MainTabFragment())
        // Kind 12 gives the tab pager one page per rank.
        d(tab, 12, GetPackageInfoCover(arrayListOf(Rank("a", null), Rank("b", null))))
        assertEquals(2, tab.binding!!.viewPager.adapter!!.itemCount)
    }

    @Test
    fun libraryRoles() {
        val scheduled = mutableListOf<String>()
        fun context(name: String) = TransportContext.builder().setBackendName(name).setPriority(Priority.DEFAULT).build()
        val store = object : EventStore {
            override fun loadActiveContexts() = listOf(context("a"), context("b"))
            override fun cleanUp() = 3
            override fun persist(context: TransportContext, event: EventInternal) = TODO()
            override fun recordFailure(events: Iterable<PersistedEvent>) = TODO()
            override fun recordSuccess(events: Iterable<PersistedEvent>) = TODO()
            override fun getNextCallTime(context: TransportContext) = TODO()
            override fun recordNextCallTime(context: TransportContext, time: Long) = TODO()
            override fun hasPendingEventsFor(context: TransportContext) = TODO()
            override fun loadBatch(context: TransportContext) = TODO()
            override fun close() = TODO()
        }
        val starter = WorkStarter(store, object : WorkScheduler {
            override fun schedule(context: TransportContext, attempt: Int) { scheduled += "${context.backendName}$attempt" }
            override fun schedule(context: TransportContext, attempt: Int, force: Boolean) = TODO()
        })
        assertEquals(null to 3, ActionDispatcher(starter, 0).execute() to ActionDispatcher(store, 27).execute())
        assertEquals(listOf("a1", "b1"), scheduled)
        val hidden = open(HiddenActivity::class.java)
        // A failure passed to kind 0 finishes HiddenActivity.
        ActionDispatcher(hidden, 0).onFailure(Exception())
        assertTrue(hidden.isFinishing)
        // A sync is scheduled only when auto-init is on and the store has a topic. A null topic,
        // or auto-init off, leaves it unscheduled.
        val syncs = listOf(true to "t", true to null, false to "t").map { (on, topic) ->
            TopicsSubscriber(TopicsStore(topic)).also { ActionDispatcher(FirebaseMessaging(FirebaseMessaging.AutoInit(on)), 0).onSuccess(it) }.syncScheduledOrRunning
        }
        assertEquals(listOf(true, false, false), syncs)
        val bundles = mutableListOf<Bundle>()
        // onBundle passes the same Bundle on to the relay's callback.
        ActionDispatcher(BundleRelay { bundles += it }, 0).onBundle(Bundle.EMPTY)
        assertEquals(listOf(Bundle.EMPTY), bundles)
    }
}
