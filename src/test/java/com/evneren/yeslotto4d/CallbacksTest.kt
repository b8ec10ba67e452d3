/*
 * Robolectric tests that drive ActionDispatcher, EditProfileConsumer and the Validate callbacks
 * with their kinds, checking started screens and extras, view texts and visibility, emitted
 * subjects and dialogs. Several cases send a full value and then one with nulls, showing which
 * fields keep their last value.
 */
package com.evneren.yeslotto4d

import affiliate.*
import android.content.Intent
import android.view.*
import android.widget.EditText
import app.base.LoadingState
import app.callbacks.*
import app.network.ApiClient
import com.evneren.yeslotto4d.base.*
import com.evneren.yeslotto4d.common.activity.SpinnerPickerActivity
import com.evneren.yeslotto4d.module.account.ui.activity.*
import com.evneren.yeslotto4d.module.affiliate.ui.activity.*
import com.evneren.yeslotto4d.module.authenticate.ui.activity.*
import com.evneren.yeslotto4d.module.main.ui.activity.MainActivity
import com.evneren.yeslotto4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.yeslotto4d.server.response.*
import com.evneren.yeslotto4d.util.ValidateModel
import com.google.android.material.tabs.TabLayout
import databinding.*
import json.JsonProvider
import link.*
import model.TabItem
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import packageinfo.PackageViewModel
import referral.*
import subjects.emit
import viewmodel.*

/** callbacks.ActionDispatcher, EditProfileConsumer and the Validate callbacks. */
class CallbacksTest : AppTest() {
    // Like ac in the other tests, but through ActionDispatcher, with a fresh instance per call.
    private fun cad(target: Any, kind: Int, value: Any = Unit) = ActionDispatcher(target, kind).accept(value)
    // Picker model shared by several cases: type 1, two options, null id and value.
    private val spinner = SpinnerModel(1, "Gender", null, null, arrayListOf("M", "F"))

    // With no stored currency, the splash opens the currency screen. loggedInEvent before anything
    // is stored leaves currencySelected empty; guestEvent reads whatever currency was saved by
    // then.
    @Test
    fun splashPicksACurrencyFirstThenThePickIsShown() {
        open(SplashScreenActivity::class.java)
        started(CurrencyActivity::class.java)
        val vm = koin<CurrencyViewModel>()
        vm.loggedInEvent.emit(Unit)
        assertNull(vm.currencySelected.value)
        val currency = Currency("Ringgit", "MYR", "+60", "my.png")
        vm.sessionManager.storage.save(JsonProvider.get().toJson(currency), "CURRENCY")
        vm.guestEvent.emit(Unit)
        assertEquals(currency, vm.currencySelected.value)
    }

    // Loads the profile from the server into the three fields; a second screen whose request
    // cannot connect leaves them empty, ends loading as DONE and shows a toast.
    @Test
    fun editProfileRequestsTheProfileShowsErrorsAndMessages() {
        val a = withServer { open(EditProfileActivity::class.java).also {
            val vm = it.viewModel
            waitFor { vm.profile.value != null }
            assertEquals("Test Player" to LoadingState.DONE, vm.profile.value!!.name to vm.loadingState.value)
        } }
        val fields = { e: EditProfileActivity -> e.screenBinding.run { listOf(mobileEditText, nameEditText, emailEditText) }.map { it.text.toString() } }
        assertEquals(listOf("123456789", "Test Player", "player@example.test"), fields(a))
        // the app pointed at a stand-in that has stopped: the request fails to connect
        val stopped = withServer { ApiClient.baseUrl }
        val failed = withServer { ApiClient.baseUrl = stopped; open(EditProfileActivity::class.java).also { waitFor { ShadowToast.getLatestToast() != null } } }
        assertEquals(listOf("", "", "") to LoadingState.DONE, fields(failed) to failed.viewModel.loadingState.value)
        assertNotNull(ShadowToast.getTextOfLatestToast())

        // Kind 0 of each Validate callback sets an error, and kind 1 sets a text or another
        // field's error: the gender and dob error, the gender text, the state error and the city
        // error, in that order.
        val b = a.binding
        val (no, yes) = R.string.no_bank to R.string.bank_info
        ValidateGenderCallback(b, a, 0).accept(ValidateModel(no))
        ValidateGenderCallback(b, a, 1).accept(GenderData(yes))
        ValidateResultCallback(b, a, 0).accept(ValidateModel(no))
        ValidateResultCallback(b, a, 1).accept(ValidateModel(yes))
        assertEquals(listOf(no, yes, no, yes).map { a.getString(it) }, listOf(b.genderDobP.error, b.genderSpinner.text.toString(), b.stateP.error, b.cityP.error))

        // Kind 0 starts the picker with the model passed through unchanged; kind 1 shows an alert,
        // and dismissing it finishes the screen.
        EditProfileConsumer(a, 0).accept(spinner)
        val picker = started(SpinnerPickerActivity::class.java)
        assertEquals(spinner, open(SpinnerPickerActivity::class.java, picker).viewModel.spinnerModel.value)
        EditProfileConsumer(a, 1).accept("Saved")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Saved", shadowOf(dialog).message)
        dialog.dismiss(); idle()
        assertTrue(a.isFinishing)
    }

    // Kind 3 shows only the first bank, here B1 with account 11; an empty list shows the empty
    // layout and hides the details.
    @Test
    fun bankCardShowsTheFirstBankOrTheEmptyState() {
        val bank = BankItem.inflate(LayoutInflater.from(host()), null, false)
        cad(bank, 3, arrayListOf(UserBank("B1", "H1", "11"), UserBank("B2", "H2", "22")))
        assertEquals("B1 11", "${bank.bankNameTextView.text} ${bank.bankAccNoTextView.text}")
        assertEquals(View.GONE, bank.emptyBankLayout.visibility)
        cad(bank, 3, arrayListOf<UserBank>())
        assertEquals(View.VISIBLE to View.GONE, bank.emptyBankLayout.visibility to bank.bankDetailLayout.visibility)
    }

    // Each screen's kind starts the next one: main, withdraw with OPEN_TYPE PROFILE, and the
    // picker carrying the model as OBJECT.
    @Test
    fun screensOpenTheNextOneWithItsExtras() {
        cad(open(ChangePasswordActivity::class.java), 0)
        started(MainActivity::class.java)
        cad(open(ProfileActivity::class.java), 4)
        assertEquals("PROFILE", started(WithdrawActivity::class.java).getStringExtra("OPEN_TYPE"))
        cad(open(AddNewMemberActivity::class.java), 8, spinner)
        assertEquals(spinner, started(SpinnerPickerActivity::class.java).getParcelableExtra<SpinnerModel>("OBJECT"))
    }

    // Kind 99, then kind 10: the second model's null name shows as the text "null", its null id
    // keeps the 7 parsed from "7", and its code N replaces M.
    @Test
    fun pickedProviderListsTabsAndDialogClose() {
        val vm = koin<ProviderPickerViewModel>()
        cad(vm, 99, SpinnerProviderModel("Magnum", "7", "M"))
        cad(vm, 10, SpinnerProviderModel(null, null, "N"))
        assertEquals(listOf("null", 7, "N"), listOf(vm.providerName.value, vm.providerId.value, vm.providerCode.value))
        // Both lists get both items, kind 11 with false disables the toggle adapter, and
        // onConfigureTab titles tab 1 from the second TabItem.
        val lists = listOf(HistoryFragment() to 17, ToolsFragment() to 18).onEach { (f, kind) -> cad(f, kind, arrayListOf("a", "b")) }
        val toggle = ToggleFragment()
        cad(toggle, 11, false)
        assertEquals(listOf(2, 2), lists.map { it.first.adapter.value!!.itemCount })
        assertFalse(toggle.adapter.value!!.enabled)
        val tab = TabLayout(host()).newTab()
        ActionDispatcher(arrayListOf(TabItem("One"), TabItem("Two")), 0).onConfigureTab(tab, 1)
        assertEquals("Two", tab.text)
        // Kind 22 emits one close event; kind 13 dismisses the simple dialog once the looper runs.
        val dialog = koin<ReferralDialogViewModel>()
        val closed = dialog.closeEvent.test()
        cad(dialog, 22)
        closed.assertValueCount(1)
        val simple = shown(SimpleDialogFragment())
        cad(simple, 13)
        idle()
        assertFalse(simple.isAdded)
    }

    // Kinds 2, 14, 9 and 6 fill their fields; the doubles show as 50.0 and 1.5, the count as 3.
    @Test
    fun formFieldsTakeTheirTextsAndFormsEmpty() {
        val inf = LayoutInflater.from(host())
        val profile = ProfileItem.inflate(inf, null, false).also { cad(it, 2, "Ann") }
        val edit = EditFieldItem.inflate(inf, null, false).also { cad(it, 14, "42") }
        val group = AffiliateGroupFieldItem.inflate(inf, null, false).also { cad(it, 9, GetAffiliateGroupData("Gold")) }
        val plan = CommissionPlanItem.inflate(inf, null, false).also { cad(it, 6, ConditionData(50.0, 1.5, 3)) }
        assertEquals(listOf("Ann", "42", "Gold", "50.0", "1.5", "3"), plan.run { listOf(profile.fieldEditText, edit.inputEditText,
            group.groupEditText, minimumDepositEditText, validTurnoverEditText, totalActiveMembersEditText) }.map { it.text.toString() })
        // Kinds 12, 15 and 19 each empty the form's first field inside contentLayout.
        for ((form, kind) in listOf(ChangePasswordItem.inflate(inf, null, false) to 12, AddMemberItem.inflate(inf, null, false) to 15,
            AffiliateGroupItem.inflate(inf, null, false) to 19)) {
            val field = form.root.findViewById<ViewGroup>(R.id.contentLayout).getChildAt(0) as EditText
            field.setText("x")
            cad(form, kind)
            assertEquals("", field.text.toString())
        }
    }

    // Key B selects rank B, where MPTSBKW yields seven logos and H and E one each. The lowercase
    // key b does not select rank B: the list shown is rank A's, where GNL yields four logos and X
    // keeps its own list, [1].
    @Test
    fun theKeyedRanksPackagesGetProviderLogos() {
        val vm = koin<PackageViewModel>()
        fun pkg(id: String) = Package(id, arrayListOf(1))
        val cover = GetPackageInfoCover(arrayListOf(Rank("A", arrayListOf(pkg("GNL"), pkg("X"))), Rank("B", arrayListOf(pkg("MPTSBKW"), pkg("H"), pkg("E")))))
        fun logos(key: String) = vm.rankKey.emit(key).let { vm.packageInfoCover.emit(cover); vm.packageList.value!!.map { it!!.providerImageDrawableIdList!! } }
        val b = logos("B")
        assertEquals(listOf(7, 1, 1), b.map { it.size })
        assertEquals(listOf(R.drawable.ic_hk_4d, R.drawable.ic_magnum_life), b[1] + b[2])
        val a = logos("b")
        assertEquals(listOf(R.drawable.ic_4d, R.drawable.ic_toto_4d, R.drawable.ic_3d_plus_plus, R.drawable.ic_3d_1946), a[0])
        assertEquals(listOf(1), a[1])
    }

    // A cover or user with a null link or id leaves the last non-null value in place.
    @Test
    fun referralLinkAndUserIdFollowTheirCovers() {
        val referral = koin<ReferralViewModel>()
        referral.referralCover.emit(ReferralCover("https://r.test/1"))
        referral.referralCover.emit(ReferralCover(null))
        assertEquals("https://r.test/1", referral.referrerLink.value)
        val user = koin<ReferralUserViewModel>()
        user.referralUser.emit(ReferralUser("u1", null, null, null, null))
        user.referralUser.emit(ReferralUser(null, null, null, null, null))
        assertEquals("u1", user.userId.value)
    }

    // Kinds 25 and 26 open the URL with ACTION_VIEW. Wallet kind 16 puts the link as EXTRA_TEXT in
    // the intent carried under EXTRA_INTENT; an empty link starts nothing and shows the no-link
    // toast.
    @Test
    fun linksOpenAndSharesGoOutOrSayThereIsNone() {
        for ((kind, f) in listOf(25 to ExternalLinkFragment(), 26 to BrowserLinkFragment())) {
            cad(added(f), kind, "https://x.test/")
            val view = next()!!
            assertEquals(Intent.ACTION_VIEW to "https://x.test/", view.action to view.dataString)
        }
        val wallet = added(WalletFragment())
        cad(wallet, 16, "https://r.test/1")
        assertEquals("https://r.test/1", next()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        cad(wallet, 16, "")
        assertNull(next())
        assertEquals(wallet.getString(R.string.no_invite_link_available), ShadowToast.getTextOfLatestToast())
    }
}
