/*
 * Turns each emitted value into a side effect chosen by the integer kind fixed at construction.
 * accept casts target to the class that kind expects and casts the value to its payload type. It
 * then starts an activity, fills views, updates an adapter, or re-emits into the target's
 * subjects. A mismatched target or value type fails with ClassCastException at the first cast
 * instead of being ignored. The same object can also act as a TabLayoutMediator tab strategy,
 * where target must be a list of TabItem and kind is never read.
 */
package app.callbacks

import affiliate.HistoryFragment
import affiliate.SimpleDialogFragment
import affiliate.ToggleFragment
import affiliate.ToolsFragment
import affiliate.WalletFragment
import android.content.Intent
import android.net.Uri
import api.UserService
import com.evneren.yeslotto4d.R
import com.evneren.yeslotto4d.base.SpinnerModel
import com.evneren.yeslotto4d.base.SpinnerProviderModel
import com.evneren.yeslotto4d.common.activity.SpinnerPickerActivity
import com.evneren.yeslotto4d.module.account.ui.activity.ChangePasswordActivity
import com.evneren.yeslotto4d.module.account.ui.activity.EditProfileActivity
import com.evneren.yeslotto4d.module.account.ui.activity.ProfileActivity
import com.evneren.yeslotto4d.module.affiliate.ui.activity.AddCommissionPlanActivity
import com.evneren.yeslotto4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.yeslotto4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.yeslotto4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.yeslotto4d.module.main.ui.activity.MainActivity
import com.evneren.yeslotto4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.yeslotto4d.server.response.ConditionData
import com.evneren.yeslotto4d.server.response.GetAffiliateGroupData
import com.evneren.yeslotto4d.server.response.Package
import com.evneren.yeslotto4d.server.response.UserBank
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import constants.OpenType
import core.LoadingState
import databinding.AddMemberItem
import databinding.AffiliateGroupFieldItem
import databinding.AffiliateGroupItem
import databinding.BankItem
import databinding.ChangePasswordItem
import databinding.CommissionPlanItem
import databinding.EditFieldItem
import databinding.ProfileItem
import databinding.SplashItem
import io.reactivex.rxjava3.functions.Consumer
import link.BrowserLinkFragment
import link.ExternalLinkFragment
import model.TabItem
import app.network.ApiClient
import packageinfo.PackageCallbacks
import packageinfo.PackageViewModel
import referral.ReferralCallbacks
import referral.ReferralDialogViewModel
import referral.ReferralUserViewModel
import referral.ReferralViewModel
import app.util.ViewUtils
import viewmodel.CurrencyViewModel
import viewmodel.ProfileViewModel
import viewmodel.ProviderPickerViewModel
import java.util.ArrayList
import subjects.emit
import util.setEditTextText
import util.setTextViewValue

// Routes each emitted value to the handler selected by kind; target is the object that handler acts on.
class ActionDispatcher(val target: Any, val kind: Int) : Consumer<Any>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * The casts at the top of each branch narrow self for the calls below and check the pairing.
     * For Unit-typed events the value carries no data; the cast only checks its type.
     */
    override fun accept(value: Any) {
        // Kept in a local val so that a cast in a branch smart-casts it for the rest of that
        // branch.
        val self = target
        when (kind) {
            0 -> {
                self as ChangePasswordActivity
                value as Unit
                // MainActivity is started but ChangePasswordActivity is not finished here, unlike
                // the splash branch, which finishes its activity.
                self.startActivity(Intent(self.activityContext(), MainActivity::class.java))
            }
            1 -> {
                self as EditProfileActivity
                value as Unit
                self.finish()
            }
            2 -> {
                self as ProfileItem
                self.fieldEditText.setEditTextText(value as String)
            }
            3 -> {
                self as BankItem
                val banks = value as ArrayList<UserBank>
                // Only the first bank is shown. An empty list hides the info and detail layouts
                // and shows the empty layout. Two banks show the first one's name, holder and
                // account number.
                val noBanks = banks.isEmpty()
                ViewUtils.setVisible(self.bankInfoLayout, !noBanks, false)
                ViewUtils.setVisible(self.bankDetailLayout, !noBanks, false)
                ViewUtils.setVisible(self.emptyBankLayout, noBanks, false)
                if (!noBanks) {
                    self.bankNameTextView.setTextViewValue(banks.firstOrNull()?.bankName)
                    self.bankHolderNameTextView.setTextViewValue(banks.firstOrNull()?.bankHolderName)
                    self.bankAccNoTextView.setTextViewValue(banks.firstOrNull()?.bankAccNo)
                }
            }
            4 -> {
                self as ProfileActivity
                value as Unit
                val w = Intent(self.activityContext(), WithdrawActivity::class.java)
                // The enum's name string, not the enum itself, is stored under the OPEN_TYPE
                // extra.
                w.putExtra("OPEN_TYPE", OpenType.PROFILE.name)
                self.startActivity(w)
            }
            5 -> {
                // Attach provider logos to the packages of the selected rank
                self as PackageViewModel
                value as Unit
                val cover = self.packageInfoCover.value
                // Falls back to 0 when the cover or its rankList is null or when no key matches.
                // The loop has no break, so the last match wins: keys [A, B, A] with A selected
                // give index 2.
                var rankIdx = 0
                if (cover != null && cover.rankList != null) {
                    cover.rankList!!.forEachIndexed { index, rank ->
                        if (rank?.rankKey.equals(self.rankKey.value, ignoreCase = false)) {
                            rankIdx = index
                        }
                    }
                }
                val groups = arrayListOf<Package?>()
                val pkg = self.packageInfoCover.value?.rankList?.get(rankIdx)?.packageData as ArrayList<Package?>
                pkg.forEach {
                    // Elements are changed in place, so the Package objects held in
                    // packageInfoCover get the same drawable lists. Null elements and unlisted ids
                    // keep what they had.
                    when (it?.id) {
                        "GNL" -> it?.providerImageDrawableIdList = arrayListOf(R.drawable.ic_4d, R.drawable.ic_toto_4d, R.drawable.ic_3d_plus_plus, R.drawable.ic_3d_1946)
                        "MPTSBKW" -> it?.providerImageDrawableIdList = arrayListOf(R.drawable.ic_sg_4d, R.drawable.ic_magnum_4d, R.drawable.ic_da_ma_cai, R.drawable.ic_sandakan_4d, R.drawable.ic_kelantan_4d, R.drawable.ic_kuchai_lama_4d, R.drawable.ic_perdana_4d)
                        "H" -> it?.providerImageDrawableIdList = arrayListOf(R.drawable.ic_hk_4d)
                        "E" -> it?.providerImageDrawableIdList = arrayListOf(R.drawable.ic_magnum_life)
                    }
                    // Every element, including nulls and unmatched ids, is added in its original
                    // order, so groups has the same size as packageData.
                    groups.add(it)
                }
                self.packageList.emit(groups)
            }
            6 -> {
                self as CommissionPlanItem
                val cond = value as ConditionData
                // The three condition numbers are shown through toString, so a value of 5 appears
                // as "5".
                self.minimumDepositEditText.setText(cond.activeMemberMinimumDeposit.toString())
                self.validTurnoverEditText.setText(cond.activeMemberValidTurnover.toString())
                self.totalActiveMembersEditText.setText(cond.totalCommissionActiveMembers.toString())
            }
            7 -> {
                self as AddCommissionPlanActivity
                val groupId = value as Int
                val vm = self.adapterSubject.value
                // The adapter's selectedPosition is set to the emitted Int. Nothing happens while
                // adapterSubject holds no adapter.
                vm?.selectedPosition = groupId
            }
            8 -> {
                self as AddNewMemberActivity
                val spinner = value as SpinnerModel
                val intent = Intent(self.activityContext(), SpinnerPickerActivity::class.java)
                // The putExtra overload used here requires SpinnerModel to be Parcelable or
                // Serializable.
                intent.putExtra("OBJECT", spinner)
                self.startActivity(intent)
            }
            9 -> {
                self as AffiliateGroupFieldItem
                self.groupEditText.setEditTextText((value as GetAffiliateGroupData).name)
            }
            11 -> {
                self as ToggleFragment
                val f = value as Boolean
                // Nothing is set while the adapter subject is empty.
                self.adapter.value?.let { it.enabled = f }
            }
            12 -> {
                self as ChangePasswordItem
                value as Unit
                // This branch and the AddMemberItem and AffiliateGroupItem branches do the same
                // reset of their included contentLayout.
                ViewUtils.resetView(self.includedLayout.contentLayout)
            }
            13 -> {
                self as SimpleDialogFragment
                value as Unit
                // dismissAllowingStateLoss does not throw if the fragment's state was already
                // saved.
                self.dismissAllowingStateLoss()
            }
            14 -> {
                self as EditFieldItem
                self.inputEditText.setEditTextText(value as String)
            }
            15 -> {
                self as AddMemberItem
                value as Unit
                ViewUtils.resetView(self.includedLayout.contentLayout)
            }
            16 -> {
                self as WalletFragment
                val url = value as String
                // An empty link shows a message instead of opening the share chooser. The chooser
                // gets a null title.
                if (url.isNotEmpty()) {
                    val send = Intent(Intent.ACTION_SEND)
                    send.type = "text/plain"
                    send.putExtra(Intent.EXTRA_TEXT, url)
                    self.startActivity(Intent.createChooser(send, null))
                } else {
                    self.showMessage(self.getString(R.string.no_invite_link_available))
                }
            }
            17 -> {
                self as HistoryFragment
                val history = value as ArrayList<*>
                // The whole adapter content is replaced with the emitted list. The call is skipped
                // while no adapter is set, as it is for tools below.
                self.adapter.value?.replaceAll(history)
            }
            18 -> {
                self as ToolsFragment
                val tools = value as ArrayList<*>
                self.adapter.value?.replaceAll(tools)
            }
            19 -> {
                self as AffiliateGroupItem
                value as Unit
                ViewUtils.resetView(self.includedLayout.contentLayout)
            }
            20 -> {
                self as ReferralViewModel
                value as Unit
                // Emits only when both the cover and its referrerLink are non-null.
                self.referralCover.value?.referrerLink?.let { self.referrerLink.emit(it) }
            }
            21 -> {
                self as ReferralUserViewModel
                value as Unit
                self.referralUser.value?.userId?.let { self.userId.emit(it) }
            }
            22 -> {
                self as ReferralDialogViewModel
                value as Unit
                self.closeEvent.emit(Unit)
            }
            23 -> {
                self as SplashScreenActivity
                value as Unit
                // CurrencyActivity is started before the splash activity finishes, so back
                // navigation does not return to the splash.
                self.startActivity(Intent(self.activityContext(), CurrencyActivity::class.java))
                self.finish()
            }
            24 -> {
                self as SplashItem
                self.messageTextView.setText(value as String)
            }
            25 -> {
                self as ExternalLinkFragment
                // Uri.parse does no validation. startActivity throws ActivityNotFoundException if
                // no app handles the VIEW intent. The browser-link branch below behaves the same.
                self.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value as String)))
            }
            26 -> {
                self as BrowserLinkFragment
                self.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value as String)))
            }
            27 -> {
                self as ProfileViewModel
                value as Unit
                // The loading state is emitted before the request starts, so subscribers see
                // LOADING while getProfile is in flight. Both callback objects are passed to
                // self.request, each built with its own kind.
                self.loadingState.emit(LoadingState.LOADING)
                self.request(
                    ApiClient.createService(UserService::class.java, 60L).getProfile(),
                    PackageCallbacks(self, 5),
                    ReferralCallbacks(self, 8)
                )
            }
            28 -> {
                self as CurrencyViewModel
                value as Unit
                val cur = self.repository.selectedCurrency()
                // currencySelected emits only when the repository has a selection.
                if (cur != null) {
                    self.currencySelected.emit(cur)
                }
            }
            else -> {
                // Any kind not matched above lands here. It emits the provider first, then name,
                // id and code, so earlier subjects update before later ones. A null name becomes
                // the text "null".
                self as ProviderPickerViewModel
                val pkg = value as SpinnerProviderModel
                self.selectedProvider.emit(pkg)
                self.providerName.emit(pkg.name.toString())
                val i = pkg.id
                // With a null id, providerId is left at its previous value.
                if (i != null) {
                    self.providerId.emit(i.toInt())
                }
                self.providerCode.emit(pkg.code)
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes target directly, so the list needs at least position + 1 entries.
        tab.text = (target as ArrayList<TabItem>)[position].title
    }
}
