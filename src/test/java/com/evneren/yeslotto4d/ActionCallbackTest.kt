/*
 * Robolectric tests that drive ActionCallback and ActionDispatcher with numbered kinds against
 * screens, fragments, bindings and view models, then check what each kind changed: started screens
 * and their extras, emitted subjects, view texts and dismissed dialogs. Helpers inherited from
 * AppTest (open, started, withServer, waitFor, idle, koin and others) set up each case, and the
 * tests seed session storage directly to choose a path.
 */
package com.evneren.yeslotto4d

import android.content.DialogInterface.*
import android.view.LayoutInflater
import android.view.ViewGroup
import app.callbacks.ActionCallback
import app.callbacks.ActionDispatcher
import app.constant.MenuDestination
import app.manager.SessionManager
import com.evneren.yeslotto4d.base.*
import com.evneren.yeslotto4d.common.activity.SpinnerPickerActivity
import com.evneren.yeslotto4d.module.affiliate.ui.activity.*
import com.evneren.yeslotto4d.module.authenticate.ui.activity.*
import com.evneren.yeslotto4d.module.bet.ui.activity.*
import com.evneren.yeslotto4d.module.home.model.HomeMenuModel
import com.evneren.yeslotto4d.module.main.ui.activity.MainActivity
import com.evneren.yeslotto4d.server.response.*
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import core.ActionType
import databinding.*
import fragments.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import results.*
import subjects.emit

/** ActionCallback's kinds, the home menu's routes and `then`. */
class ActionCallbackTest : AppTest() {
    /**
     * Builds a fresh ActionCallback for each call, so no state carries over between calls; kinds
     * that take no argument get Unit.
     */
    private fun ac(target: Any, kind: Int, value: Any = Unit) = ActionCallback(target, kind).accept(value)
    /**
     * Puts raw JSON into session storage under a key, as if saved earlier, before the screen reads
     * it.
     */
    private fun store(json: String, key: String) = koin<SessionManager>().storage.save(json, key)

    /**
     * With a currency already stored, the splash skips picking one: it starts MainActivity and
     * finishes.
     */
    @Test
    fun splashGoesOnToMainWithAStoredCurrency() {
        store("""{"code":"MYR"}""", "CURRENCY")
        val splash = open(SplashScreenActivity::class.java)
        started(MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    /**
     * The list comes from the server. Search matches codes as well as names, since "sgd" keeps the
     * Singapore Dollar row, and a click at 0 uses the filtered position, picking SGD. Clearing the
     * search brings back both rows.
     */
    @Test
    fun listFromMasterDataSearchAndConfirmDialog() {
        val activity = withServer { open(CurrencyActivity::class.java).also { a -> waitFor { a.currencyListView.adapter != null } } }
        assertEquals("Singapore Dollar", activity.currencyListView.adapter.getItem(1))
        activity.currencySearchEditText.setText("sgd")
        val list = activity.currencyListView
        assertEquals(listOf("Singapore Dollar"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        list.performItemClick(null, 0, 0)
        assertEquals("SGD", activity.viewModel.repository.selectedCurrency()!!.code)
        activity.currencySearchEditText.setText("")
        assertEquals(2, list.adapter.count)

        // loggedInEvent shows a confirm dialog: its negative button continues nothing, and its
        // positive button continues exactly once.
        val continued = activity.continueEvent.test()
        activity.viewModel.loggedInEvent.emit(Unit)
        idle()
        val dialog = dialog(activity.supportFragmentManager)
        dialog.getButton(BUTTON_NEGATIVE).performClick()
        idle()
        continued.assertNoValues()
        dialog.getButton(BUTTON_POSITIVE).performClick()
        idle()
        continued.assertValueCount(1)
    }

    /**
     * Kind 14 through ActionCallback and kind 24 through ActionDispatcher both set the message
     * text, each replacing the last; continueEvent then opens MainActivity and finishes the
     * splash.
     */
    @Test
    fun customSplashShowsItsMessageAndGoesOnToMain() {
        val activity = open(CustomSplashScreenActivity::class.java)
        val message = activity.binding.messageTextView
        ac(activity.binding, 14, "Hello")
        val first = message.text.toString()
        ActionDispatcher(activity.binding, 24).accept("Hi")
        assertEquals("Hello" to "Hi", first to message.text.toString())
        activity.continueEvent.emit(Unit)
        started(MainActivity::class.java)
        assertTrue(activity.isFinishing)
    }

    /**
     * Kind 24 asks for a login action, and kind 99 clicks the menu entry at a position. Without a
     * token, positions 0 to 3 each ask for a login, raising the count from 1 to 5, while 4, 5, 6
     * and 8 open web pages whose URL is looked up by key in the OTHERS list. With an access token,
     * 0 to 3 and 7 each fire their own signal and the count stays 5.
     */
    @Test
    fun menuRoutesByTypeBetAndOrdersOnlyWithAToken() {
        val main = open(MainActivity::class.java)
        val vm = main.homeViewModel
        val login = vm.actionEvent.test()
        ac(vm, 24, 0)
        assertEquals(ActionType.NAVIGATE_LOGIN, login.values().single().type)
        vm.menuItems.emit(ArrayList(MenuDestination.values().map { HomeMenuModel(1, 1, it) }))
        store("""[{"key":"result_url","url":"r"},{"key":"live_result_url","url":"l"},""" +
            """{"key":"number_prediction_mobile_url","url":"n"},{"key":"prize_structure_url","url":"p"}]""", "OTHERS")
        for (i in 0..3) ac(vm, 99, i)
        assertEquals(5, login.values().size)
        for (i in listOf(4, 5, 6, 8)) ac(vm, 99, i) // MainActivity opens each page in the web screen
        // Reversed so the intents line up with the clicks 4, 5, 6 and 8, matching r, l, n and p.
        val pages = List(4) { started(BaseWebViewActivity::class.java) }.reversed()
        assertEquals(listOf("r", "l", "n", "p"), pages.map { it.getStringExtra("URL") })
        val titles = listOf(R.string.menu_result_title, R.string.menu_live_result_title, R.string.menu_number_prediction_title, R.string.menu_prize_structure_title)
        assertEquals(titles, pages.map { it.getIntExtra("TITLE_ID", 0) })
        assertEquals("Result", open(BaseWebViewActivity::class.java, pages[0]).title)

        store("""{"access_token":"t"}""", "USER_COVER")
        val signals = vm.run { listOf(openBetOne, openBetTwo, openBetThree, openOrders, openMenuPage) }.map { it.test() }
        for (i in listOf(0, 1, 2, 3, 7)) ac(vm, 99, i)
        signals.forEach { it.assertValueCount(1) }
        started(BetThreeActivity::class.java)
        started(BetTwoActivity::class.java)
        assertEquals(5, login.values().size)
    }

    /**
     * Kind 12 shares only when a referral cover is present: the call before the cover emits
     * nothing, so exactly one link is shared.
     */
    @Test
    fun shareTheLinkOnceTheCoverHasArrived() {
        val vm = koin<referral.ReferralViewModel>()
        val shared = vm.shareLinkSignal.test()
        ac(vm, 12)
        vm.referralCover.emit(ReferralCover("https://link.test"))
        ac(vm, 12)
        shared.assertValues("https://link.test")
    }

    /**
     * The fragment's kind 4 starts the picker with the model, and picking row 1 returns type 7
     * with position 1 and closes it. Kind 19 then fills the field: the second model's null title
     * becomes the text "null", its null id keeps "i", and its null value clears to "".
     */
    @Test
    fun pickerReturnsTypeAndPositionAndTheFieldTakesIt() {
        ac(added(PickerFragment()), 4, SpinnerModel(7, "Bank", "b", "x", arrayListOf("A", "B")))
        val activity = open(SpinnerPickerActivity::class.java, next())
        activity.listView.performItemClick(null, 1, 0)
        assertEquals(SpinnerOutputModel(7, 1), shadowOf(activity).resultIntent.getParcelableExtra<SpinnerOutputModel>("OBJECT"))
        assertTrue(activity.isFinishing)

        val field = koin<viewmodel.SpinnerFieldViewModel>()
        ac(field, 19, SpinnerModel(1, "T", "i", "v", arrayListOf()))
        ac(field, 19, SpinnerModel(1, null, null, null, arrayListOf()))
        assertEquals(listOf("null", "i", ""), field.run { listOf(selectedTitle.value, selectedId.value, selectedValue.value) })
    }

    /**
     * Result and commission lists replace their items and show only "b"; the country list appends
     * and ends with "a" and "b".
     */
    @Test
    fun listsAndTextsReachTheirViews() {
        val lists = listOf<Pair<AdapterListFragment<adapter.ItemListAdapter>, Int>>(ResultListFragment() to 27, CountryListFragment() to 9, CommissionListFragment() to 6)
        lists.forEach { (f, kind) -> added(f); ac(f, kind, arrayListOf("a")); ac(f, kind, arrayListOf("b")) }
        assertEquals(listOf(listOf("b"), listOf("a", "b"), listOf("b")), lists.map { it.first.adapter.value!!.items })

        // Kind 0 shows a currency's dial code, kind 26 an error text and kind 1 the typed input.
        val inflater = LayoutInflater.from(host())
        val profile = ProfileItem.inflate(inflater, null, false).also { ac(it, 0, Currency("M", "MYR", "+60", null)) }
        val label = LabelItem.inflate(inflater, null, false).also { ac(it, 26, "Required") }
        val input = koin<input.InputViewModel>().also { ac(it, 1, "typed") }
        assertEquals(listOf("+60", "Required", "typed"),
            listOf(profile.mobileInput.codeText.text.toString(), label.errorText.text.toString(), input.inputText.value))
    }

    /**
     * Kinds 3, 22 and 23 finish their screens; kinds 10 and 25 dismiss their dialogs once the
     * looper runs.
     */
    @Test
    fun dialogsAndScreensClose() {
        listOf(AddNewMemberActivity::class.java to 3, BetThreeActivity::class.java to 22, BetTwoActivity::class.java to 23)
            .forEach { (cls, kind) -> open(cls).also { ac(it, kind); assertTrue(it.isFinishing) } }
        listOf(ConfirmDialogFragment() to 10, InfoDialogFragment() to 25).forEach { (f, kind) ->
            shown(f); ac(f, kind); idle(); assertFalse(f.isAdded)
        }
        // Kind 8 shows a non-empty text as a dialog message; an empty text instead adds a second
        // child to the activity's content view.
        val message = added(MessageFragment())
        ac(message, 8, "Failed")
        idle()
        assertEquals("Failed", shadowOf(dialog(message.childFragmentManager)).message)
        ac(message, 8, "")
        idle()
        assertEquals(2, message.requireActivity().findViewById<ViewGroup>(android.R.id.content).childCount)
        // Kinds 21 and 28 each emit exactly one signal.
        val vm = koin<viewmodel.ActionViewModel>()
        val worker = home.UpdateWorker()
        val signals = listOf(vm.actionSignal.test(), worker.playSignal.test())
        ac(vm, 21); ac(worker, 28)
        signals.forEach { it.assertValueCount(1) }
    }

    /**
     * The fragment's kind 7 opens the plan screen with rates A and B. C, sent before any position
     * is picked, is not kept; after ActionDispatcher kind 7 picks position 1, D takes B's place,
     * leaving A and D.
     */
    @Test
    fun planOpensItsSelectedRateIsReplacedGroupAndDatesShown() {
        ac(added(CommissionPlanFragment()), 7, GetCommPlanCover(arrayListOf(SideCommRate("A", 1.0), SideCommRate("B", 2.0))))
        val plan = open(AddCommissionPlanActivity::class.java, next())
        val adapter = plan.adapterSubject.value!!
        ac(plan, 2, SideCommRate("C", 3.0))
        ActionDispatcher(plan, 7).accept(1)
        ac(plan, 2, SideCommRate("D", 4.0))
        assertEquals(listOf("A", "D"), adapter.rateList.map { it.name })

        // Kind 11 clears both date texts of the group's filter, and kind 5 shows the group's name
        // in the field.
        val inflater = LayoutInflater.from(plan)
        val group = AffiliateGroupItem.inflate(inflater, null, false)
        val dates = group.dateFilter.apply { fromDateText.text = "x"; toDateText.text = "y" }
        ac(group, 11)
        assertEquals("", "${dates.fromDateText.text}${dates.toDateText.text}")
        val field = EditFieldItem.inflate(inflater, null, false)
        ac(field, 5, GetAffiliateGroupData("Gold"))
        assertEquals("Gold", field.groupSpinner.text.toString())
    }

    /**
     * then(null) completes at once, with the target itself as its result.
     */
    @Test
    fun thenCompletesWithTheTarget() {
        val response = ConfigFetchHandler.FetchResponse()
        assertSame(response, ActionCallback(response, 0).then(null).result)
    }
}
