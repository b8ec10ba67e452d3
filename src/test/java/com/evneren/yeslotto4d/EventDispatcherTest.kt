/*
 * Robolectric tests that call EventDispatcher with kinds on activities, fragments, bindings, views
 * and view models, then check what each kind changed: stored currency, started screens and their
 * flags, permission requests, emitted events, list items, texts, layout requests and committed
 * content. Most view models here are built directly from the application instead of through koin.
 */
package com.evneren.yeslotto4d

import adapters.ListItem
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.*
import android.net.Uri
import android.view.*
import android.view.inputmethod.InputContentInfo
import android.widget.TextView
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.base.LoadingState
import app.callbacks.EventDispatcher
import app.di2.SpinnerPickerViewModel
import app.widget.MobileInputView
import com.android.internal.inputmethod.IInputContentUriToken
import com.evneren.yeslotto4d.base.*
import com.evneren.yeslotto4d.module.authenticate.ui.activity.*
import com.evneren.yeslotto4d.module.bet.ui.activity.*
import com.evneren.yeslotto4d.module.main.ui.activity.MainActivity
import com.evneren.yeslotto4d.server.response.*
import databinding.*
import fragments.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** EventDispatcher's kinds and roles. */
class EventDispatcherTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the host activity is made only in tests that use it.
     */
    private val activity by lazy { host() }
    private val inf by lazy { LayoutInflater.from(activity) }
    /**
     * A new dispatcher per call; the target may be null.
     */
    private fun dispatch(target: Any?, kind: Int, value: Any) = EventDispatcher(target, kind).accept(value)
    /**
     * Reads each view's text as a plain String, in argument order.
     */
    private fun text(vararg views: TextView) = views.map { it.text.toString() }

    /**
     * Kind 21 stores the currency at the given position, here 1 for EUR. Without a token it
     * restarts on the custom splash in a cleared task and fires no login; with an access token in
     * USER_COVER, position 0 stores MYR and fires loggedInEvent once.
     */
    @Test
    fun currencyPickIsStoredThenTheSplashWithAClearedTask() {
        val vm = open(CurrencyActivity::class.java).viewModel
        val euro = Currency("Euro", "EUR", "+49", null)
        vm.currencyList.onNext(arrayListOf(Currency("Ringgit", "MYR", "+60", null), euro))
        val loggedIn = vm.loggedInEvent.test()
        dispatch(vm, 21, 1)
        assertEquals(euro, vm.repository.selectedCurrency())
        val splash = started(CustomSplashScreenActivity::class.java)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, splash.flags)
        loggedIn.assertNoValues()
        vm.sessionManager.storage.save("{\"access_token\":\"t\"}", "USER_COVER")
        dispatch(vm, 21, 0)
        loggedIn.assertValueCount(1)
        assertEquals("MYR", vm.repository.selectedCurrency()!!.code)
    }

    @Test
    fun customSplashAsksForThePermissionOrGoesOn() {
        // The event is subscribed to before setup, since setup runs the lifecycle that emits it.
        // Without the permission, the screen asks for it with request code 1 and waits; once it is
        // granted, the screen asks nothing and continues once.
        val asking = Robolectric.buildActivity(CustomSplashScreenActivity::class.java)
        val waits = asking.get().continueEvent.test()
        val request = shadowOf(asking.setup().get()).lastRequestedPermission
        assertEquals(1, request.requestCode)
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), request.requestedPermissions)
        waits.assertNoValues()
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        val granted = Robolectric.buildActivity(CustomSplashScreenActivity::class.java)
        val goesOn = granted.get().continueEvent.test()
        assertNull(shadowOf(granted.setup().get()).lastRequestedPermission)
        goesOn.assertValueCount(1)
    }

    /**
     * Kind 0 fills the three profile fields; kinds 2, 16, 18 and 20 set the dial code and flag of
     * a layout whose root is a MobileInputView.
     */
    @Test
    fun profileMobileAndSignInKinds() {
        val profile = ActivityEditProfileBinding.inflate(inf, null, false)
        dispatch(profile, 0, User("0123", "Ann", "a@mail.test"))
        assertEquals(listOf("0123", "Ann", "a@mail.test"), text(profile.mobileEditText, profile.nameEditText, profile.emailEditText))
        val currency = Currency("Ringgit", "MYR", "+60", "https://flag.test/my.png")
        for ((kind, binding) in listOf(2 to ActivityAddNewMemberBinding.inflate(inf, null, false),
            16 to ActivityResetPasswordBinding.inflate(inf, null, false), 18 to MobileFormBinding.inflate(inf, null, false),
            20 to MobileEntryBinding.inflate(inf, null, false))) {
            dispatch(binding, kind, currency)
            val field = binding.root as MobileInputView
            assertEquals("+60" to currency.flag, field.codeText.text.toString() to field.flagImage.flag)
        }
        // Login kind 17 opens the reset screen; register kind 19 opens main and finishes the
        // activity it was added to.
        dispatch(added(auth.LoginFragment()), 17, Unit)
        started(ResetPasswordActivity::class.java)
        dispatch(added(auth.RegisterFragment(), activity), 19, Unit)
        started(MainActivity::class.java)
        assertTrue(activity.isFinishing)
    }

    /**
     * Kind 22 picks position 1: the action event carries a SPINNER_SELECTION intent with type 3
     * and position 1, and the dialog dismisses once.
     */
    @Test
    fun spinnerPickHandsBackTypeAndPositionThenCloses() {
        val vm = SpinnerPickerViewModel(app)
        vm.spinnerModel.onNext(SpinnerModel(3, "Gender", null, null, arrayListOf("F", "M")))
        val dismissed = vm.dismissEvent.test()
        val event = vm.actionEvent.test().also { dispatch(vm, 22, 1) }.values().single()
        assertEquals(core.ActionType.SPINNER_SELECTION, event.type)
        @Suppress("DEPRECATION")
        assertEquals(SpinnerOutputModel(3, 1), event.intent!!.getParcelableExtra<SpinnerOutputModel>("OBJECT"))
        dismissed.assertValueCount(1)
    }

    /**
     * Kinds 3 and 6 hand their lists to the adapters unchanged.
     */
    @Test
    fun listAndTextKinds() {
        val categories = arrayListOf(Category("a", "All"))
        val referrals = added(ReferralListFragment())
        dispatch(referrals, 3, categories)
        val downline = added(DownlineListFragment())
        dispatch(downline, 6, arrayListOf("u1"))
        assertEquals(listOf(categories, listOf("u1")), listOf(referrals.adapter.value!!.items, downline.adapter.value!!.items))
        for ((kind, binding) in listOf(4 to ContentLayoutBinding.inflate(inf, null, false),
            7 to DetailLayoutBinding.inflate(inf, null, false), 10 to ListLayoutBinding.inflate(inf, null, false))) {
            // Measuring and laying out first clears any pending layout request, so the check below
            // passes only if the kind asks for a new one.
            binding.root.measure(0, 0); binding.root.layout(0, 0, 10, 10)
            dispatch(binding, kind, Unit)
            assertTrue(binding.root.isLayoutRequested) // the header's container asked for a new layout
        }
        // Kinds 5 and 25 set view texts, 13 sets the input subject and 27 the selected position.
        val form = FormBinding.inflate(inf, null, false)
        dispatch(form, 5, "typed")
        val item = TextItemBinding.inflate(inf, null, false)
        dispatch(item, 25, "row")
        assertEquals(listOf("typed", "row"), text(form.inputEditText, item.textView))
        val input = input.InputViewModel(app)
        dispatch(input, 13, "code")
        val filter = results.ResultFilterViewModel(app)
        dispatch(filter, 27, 2)
        assertEquals("code" to 2, input.inputText.value to filter.selectedPosition.value)
        val results = results.ResultListViewModel(app)
        dispatch(results, 24, arrayListOf(ListItem("r1"))) // kind 24 falls to the result list
        assertEquals(listOf(ListItem("r1")), results.items.value)
    }

    /**
     * Kind 1 stores the package cover as given. Kind 11 fetches the affiliate info from the
     * server, passing through LOADING and then DONE.
     */
    @Test
    fun packageInfoAndTheAffiliateInfoRequest() {
        val packages = packageinfo.PackageViewModel(app)
        val cover = GetPackageInfoCover(arrayListOf(Rank("gold", arrayListOf())))
        dispatch(packages, 1, cover)
        assertEquals(cover, packages.packageInfoCover.value)
        val vm = referral.AffiliateViewModel(app)
        // Subscribed before the request, so both states are captured.
        val states = vm.loadingState.test()
        withServer {
            dispatch(vm, 11, Unit)
            waitFor { vm.affiliateInfo.value != null }
        }
        assertEquals("Silver group", vm.affiliateInfo.value!!.name)
        states.assertValues(LoadingState.LOADING, LoadingState.DONE)
    }

    /**
     * Kind 9 fills four user fields. Kind 12 copies the user's id only once a user is present and
     * leaves it null before that; kind 23 opens the how-to screen.
     */
    @Test
    fun referralUserKindsAndBetHelp() {
        val detail = ReferralUserDetailBinding.inflate(inf, null, false)
        dispatch(detail, 9, ReferralUser("7", "ann", "2024-01-02", "2023-05-06", "Gold"))
        assertEquals(listOf("ann", "2024-01-02", "2023-05-06", "Gold"), text(detail.usernameTextView,
            detail.lastDepositDateTextView, detail.createdDateTextView, detail.affiliateGroupTextView))
        val users = referral.ReferralUserViewModel(app)
        dispatch(users, 12, Unit)
        assertNull(users.userId.value)
        users.referralUser.onNext(ReferralUser("7", null, null, null, null))
        dispatch(users, 12, Unit)
        assertEquals("7", users.userId.value)
        dispatch(open(BetThreeActivity::class.java), 23, Unit)
        started(HowToBetThreeActivity::class.java)
    }

    /**
     * Kind 26 views the URL. Share kind 8 puts the link as EXTRA_TEXT of the wrapped intent, and
     * an empty link starts nothing and shows the copy string as a toast.
     */
    @Test
    fun linksOpenAndShareSheetOrToast() {
        dispatch(added(web.WebLinkFragment()), 26, "https://site.test/a")
        val link = next()!!
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://site.test/a"), link.action to link.data)
        val share = added(ShareFragment())
        dispatch(share, 8, "https://site.test/ref")
        @Suppress("DEPRECATION")
        assertEquals("https://site.test/ref", next()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        dispatch(share, 8, "")
        assertNull(next())
        assertEquals(activity.getString(R.string.copy), ShadowToast.getTextOfLatestToast())
    }

    /**
     * onCommitContent hands the content to the view's receive listener, marked as coming from the
     * input method, and returns true.
     */
    @Test
    fun committedContentReachesTheViewUnlessThePermissionFails() {
        val view = View(activity)
        var received: ContentInfoCompat? = null
        // Returning null tells ViewCompat that the listener consumed all of the content.
        ViewCompat.setOnReceiveContentListener(view, arrayOf("image/*")) { _, payload -> received = payload; null }
        val uri = Uri.parse("content://images.test/1")
        val content = InputContentInfoCompat(uri, ClipDescription("img", arrayOf("image/png")), null)
        assertTrue(EventDispatcher(view, 0).onCommitContent(content, 1, null))
        assertEquals(uri to ContentInfoCompat.SOURCE_INPUT_METHOD, received!!.clip.getItemAt(0).uri to received!!.source)
        // Cleared so the second check shows whether the listener runs again. The token set below
        // throws SecurityException on every call, so the permission step fails: onCommitContent
        // returns false and the listener is never reached.
        received = null
        (content.unwrap() as InputContentInfo).setUriToken(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(IInputContentUriToken::class.java)) { _, _, _ -> throw SecurityException() } as IInputContentUriToken)
        assertFalse(EventDispatcher(view, 0).onCommitContent(content, 1, null))
        assertNull(received)
    }
}
