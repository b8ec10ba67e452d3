package com.evneren.yeslotto4d

import affiliate.*
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
import server.StubServer
import databinding.*
import json.JsonProvider
import link.*
import model.TabItem
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import packageinfo.PackageViewModel
import referral.*
import subjects.emit
import viewmodel.*

/** CAD, EditProfileConsumer, the Validate callbacks: S1, S2, P1, P3, W1, L1-L3, R1, R2, M4, M5. */
@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    @After
    fun tearDown() = stopKoin()

    private fun <T : Activity> start(c: Class<T>, i: Intent? = null) = Robolectric.buildActivity(c, i).setup().get()
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun waitFor(done: () -> Boolean) = repeat(200) { if (!done()) { Thread.sleep(10); idle() } }
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()
    private fun host(f: Fragment) = start(FragmentActivity::class.java).also { it.supportFragmentManager.beginTransaction().add(f, null).commitNow() }
    private val spinner = SpinnerModel(1, "Gender", null, null, arrayListOf("M", "F"))

    @Test
    fun splashPicksACurrencyFirstThenThePickIsShown() {
        assertEquals(CurrencyActivity::class.java.name, next(start(SplashScreenActivity::class.java)).component!!.className)
        val vm = koin<CurrencyViewModel>()
        vm.loggedInEvent.emit(Unit)
        assertNull(vm.currencySelected.value)
        val currency = Currency("Ringgit", "MYR", "+60", "my.png")
        vm.sessionManager.storage.save(JsonProvider.get().toJson(currency), "CURRENCY")
        vm.guestEvent.emit(Unit)
        assertEquals(currency, vm.currencySelected.value)
    }

    @Test
    fun editProfileRequestsTheProfileShowsErrorsAndMessages() {
        val server = StubServer()
        ApiClient.baseUrl = server.start()
        val a = start(EditProfileActivity::class.java)
        val vm = a.viewModel
        waitFor { vm.profile.value != null }
        assertEquals("Test Player" to LoadingState.DONE, vm.profile.value!!.name to vm.loadingState.value)
        server.stop()
        val messages = vm.message.test()
        ActionDispatcher(vm, 27).accept(Unit)
        waitFor { messages.values().isNotEmpty() }
        assertEquals(1 to LoadingState.DONE, messages.values().size to vm.loadingState.value)

        val b = a.binding
        val (no, yes) = R.string.no_bank to R.string.bank_info
        ValidateGenderCallback(b, a, 0).accept(ValidateModel(no))
        ValidateGenderCallback(b, a, 1).accept(GenderData(yes))
        ValidateResultCallback(b, a, 0).accept(ValidateModel(no))
        ValidateResultCallback(b, a, 1).accept(ValidateModel(yes))
        assertEquals(listOf(no, yes, no, yes).map { a.getString(it) }, listOf(b.genderDobP.error, b.genderSpinner.text.toString(), b.stateP.error, b.cityP.error))

        EditProfileConsumer(a, 0).accept(spinner)
        val picker = next(a).also { assertEquals(SpinnerPickerActivity::class.java.name, it.component!!.className) }
        assertEquals(spinner, start(SpinnerPickerActivity::class.java, picker).viewModel.spinnerModel.value)
        EditProfileConsumer(a, 1).accept("Saved")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Saved", shadowOf(dialog).message)
        dialog.dismiss(); idle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun bankCardShowsTheFirstBankOrTheEmptyState() {
        val bank = BankItem.inflate(LayoutInflater.from(start(FragmentActivity::class.java)), null, false)
        ActionDispatcher(bank, 3).accept(arrayListOf(UserBank("B1", "H1", "11"), UserBank("B2", "H2", "22")))
        assertEquals("B1 11", "${bank.bankNameTextView.text} ${bank.bankAccNoTextView.text}")
        assertEquals(View.GONE, bank.emptyBankLayout.visibility)
        ActionDispatcher(bank, 3).accept(arrayListOf<UserBank>())
        assertEquals(View.VISIBLE to View.GONE, bank.emptyBankLayout.visibility to bank.bankDetailLayout.visibility)
    }

    @Test
    fun screensOpenTheNextOneWithItsExtras() {
        val change = start(ChangePasswordActivity::class.java)
        ActionDispatcher(change, 0).accept(Unit)
        assertEquals(MainActivity::class.java.name, next(change).component!!.className)
        val profile = start(ProfileActivity::class.java)
        ActionDispatcher(profile, 4).accept(Unit)
        val withdraw = next(profile)
        assertEquals(WithdrawActivity::class.java.name to "PROFILE", withdraw.component!!.className to withdraw.getStringExtra("OPEN_TYPE"))
        val member = start(AddNewMemberActivity::class.java)
        ActionDispatcher(member, 8).accept(spinner)
        assertEquals(spinner, next(member).getParcelableExtra<SpinnerModel>("OBJECT"))
    }

    @Test
    fun pickedProviderListsTabsAndDialogClose() {
        val vm = koin<ProviderPickerViewModel>()
        ActionDispatcher(vm, 99).accept(SpinnerProviderModel("Magnum", "7", "M"))
        ActionDispatcher(vm, 10).accept(SpinnerProviderModel(null, null, "N"))
        assertEquals(listOf("null", 7, "N"), listOf(vm.providerName.value, vm.providerId.value, vm.providerCode.value))
        val (history, toggle) = HistoryFragment() to ToggleFragment()
        ActionDispatcher(history, 17).accept(arrayListOf("a", "b"))
        ActionDispatcher(toggle, 11).accept(false)
        assertEquals(2, history.adapter.value!!.itemCount)
        assertFalse(toggle.adapter.value!!.enabled)
        val tab = TabLayout(start(FragmentActivity::class.java)).newTab()
        ActionDispatcher(arrayListOf(TabItem("One"), TabItem("Two")), 0).onConfigureTab(tab, 1)
        assertEquals("Two", tab.text)
        val dialog = koin<ReferralDialogViewModel>()
        val closed = dialog.closeEvent.test()
        ActionDispatcher(dialog, 22).accept(Unit)
        closed.assertValueCount(1)
    }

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

    @Test
    fun linksOpenAndSharesGoOutOrSayThereIsNone() {
        for ((kind, f) in listOf(25 to ExternalLinkFragment(), 26 to BrowserLinkFragment())) {
            val a = host(f)
            ActionDispatcher(f, kind).accept("https://x.test/")
            val view = next(a)
            assertEquals(Intent.ACTION_VIEW to "https://x.test/", view.action to view.dataString)
        }
        val wallet = WalletFragment()
        val a = host(wallet)
        ActionDispatcher(wallet, 16).accept("https://r.test/1")
        assertEquals("https://r.test/1", next(a).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        ActionDispatcher(wallet, 16).accept("")
        assertNull(next(a))
        assertEquals(wallet.getString(R.string.no_invite_link_available), ShadowToast.getTextOfLatestToast())
    }
}
