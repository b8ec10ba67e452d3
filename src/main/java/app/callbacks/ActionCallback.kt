/*
 * Applies one of many small UI or view-model reactions, chosen by the integer kind fixed at
 * construction, to the object held in target. accept casts target, and the value when it is used,
 * to the types that kind expects, then updates a view, starts or finishes a screen, dismisses a
 * dialog or emits to a subject. A kind paired with the wrong target or value fails with
 * ClassCastException at the cast. Kind 24 and any kind not listed reach the home-menu branch,
 * which opens a page from menuItems or sends the user to login. The same class also serves as a
 * Remote Config SuccessContinuation whose then ignores its input and returns the target as a
 * finished task.
 */
package app.callbacks

import actions.DialogAction
import android.content.Intent
import databinding.AffiliateGroupItem
import databinding.EditFieldItem
import databinding.LabelItem
import databinding.ProfileItem
import databinding.SplashItem
import com.evneren.yeslotto4d.base.BaseWebViewModel
import com.evneren.yeslotto4d.base.SpinnerModel
import com.evneren.yeslotto4d.base.SpinnerOutputModel
import com.evneren.yeslotto4d.common.activity.SpinnerPickerActivity
import com.evneren.yeslotto4d.common.model.CommonDialogModel
import com.evneren.yeslotto4d.R
import com.evneren.yeslotto4d.module.affiliate.ui.activity.AddCommissionPlanActivity
import com.evneren.yeslotto4d.module.affiliate.ui.activity.AddNewMemberActivity
import com.evneren.yeslotto4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.yeslotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.yeslotto4d.module.authenticate.ui.activity.SplashScreenActivity
import com.evneren.yeslotto4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.yeslotto4d.module.bet.ui.activity.BetTwoActivity
import com.evneren.yeslotto4d.module.main.ui.activity.MainActivity
import com.evneren.yeslotto4d.server.response.Currency
import com.evneren.yeslotto4d.server.response.GetAffiliateGroupData
import com.evneren.yeslotto4d.server.response.GetCommPlanCover
import com.evneren.yeslotto4d.server.response.SideCommRate
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import core.ActionEvent
import core.ActionType
import fragments.CommissionListFragment
import fragments.CommissionPlanFragment
import fragments.ConfirmDialogFragment
import fragments.CountryListFragment
import fragments.MessageFragment
import fragments.PickerFragment
import app.ui.main.HomeViewModel
import home.UpdateWorker
import input.InputViewModel
import java.util.ArrayList
import io.reactivex.rxjava3.functions.Consumer
import subjects.emit
import referral.ReferralViewModel
import results.InfoDialogFragment
import results.ResultListFragment
import app.constant.MenuDestination
import util.setEditTextText
import util.showCommonDialog
import viewmodel.ActionViewModel
import viewmodel.CurrencyViewModel
import viewmodel.SpinnerFieldViewModel
import app.di2.SpinnerPickerViewModel

/**
 * The kind never changes after construction, so one instance always runs the same branch of accept
 * and then.
 */
class ActionCallback(
    val target: Any,
    val kind: Int,
) : Consumer<Any>,
    SuccessContinuation<ConfigContainer, ConfigFetchHandler.FetchResponse> {
    /**
     * Each branch uses only the casts it needs, and several branches ignore value entirely.
     */
    override fun accept(value: Any) {
        when (kind) {
            // Copies the picked currency's mobile code and flag onto the profile's mobile number
            // input.
            0 -> {
                val currency = value as Currency
                (target as ProfileItem).mobileInput.setCountryCode(currency.mobileCode, currency.flag)
            }
            1 -> {
                (target as InputViewModel).inputText.emit(value as String)
            }
            // Puts the new rate at the adapter's selected position and emits that position so the
            // row can be redrawn. For example, a selectedPosition of 2 replaces rateList[2] and
            // emits 2. Nothing happens when there is no adapter yet or no row is selected.
            2 -> {
                val activity = target as AddCommissionPlanActivity
                val rate = value as SideCommRate
                val adapter = activity.adapterSubject.value
                if (adapter != null) {
                    val position = adapter.selectedPosition
                    if (position != null) {
                        adapter.rateList[position] = rate
                        adapter.itemChangedSignal.emit(position)
                    }
                }
            }
            3 -> {
                (target as AddNewMemberActivity).finish()
            }
            // Passes the SpinnerModel to the picker screen under the "OBJECT" key. requireContext
            // throws if the fragment is not attached.
            4 -> {
                val item = value as SpinnerModel
                val fragment = target as PickerFragment
                val intent = Intent(fragment.requireContext(), SpinnerPickerActivity::class.java)
                intent.putExtra("OBJECT", item)
                fragment.startActivity(intent)
            }
            5 -> {
                (target as EditFieldItem).groupSpinner.setEditTextText((value as GetAffiliateGroupData).name)
            }
            // Replaces the whole list. Kind 9 appends instead. Both skip the update when the
            // adapter has no value.
            6 -> {
                val list = value as ArrayList<*>
                (target as CommissionListFragment).adapter.value?.replaceAll(list)
            }
            7 -> {
                val item = value as GetCommPlanCover
                val fragment = target as CommissionPlanFragment
                val intent = Intent(fragment.requireContext(), AddCommissionPlanActivity::class.java)
                intent.putExtra("OBJECT", item)
                fragment.startActivity(intent)
            }
            // A non-empty message is shown in an error dialog with an empty title. An empty one
            // falls back to a snackbar with the message_fallback string.
            8 -> {
                (target as MessageFragment).let { fragment ->
                    val msg = value as String
                    if (msg.isNotEmpty()) {
                        fragment.showErrorDialog("", msg)
                    } else {
                        fragment.showSnackBar(fragment.getString(R.string.message_fallback))
                    }
                }
            }
            9 -> {
                val list = value as ArrayList<*>
                (target as CountryListFragment).adapter.value?.appendAll(list)
            }
            10 -> {
                (target as ConfirmDialogFragment).dismissAllowingStateLoss()
            }
            // Clears both date fields. The value is not read.
            11 -> {
                val item = target as AffiliateGroupItem
                item.dateFilter.fromDateText.setText("")
                item.dateFilter.toDateText.setText("")
            }
            // The link is emitted only when both referralCover and its referrerLink are present.
            12 -> {
                val viewModel = target as ReferralViewModel
                val referrerLink = viewModel.referralCover.value?.referrerLink
                if (referrerLink != null) {
                    viewModel.shareLinkSignal.emit(referrerLink)
                }
            }
            // Builds the dialog from string resources and the currency icon. The
            // currency_dialog_title string is passed twice, and DialogAction(activity, 4) is the
            // action handed with it.
            13 -> {
                val activity = target as CurrencyActivity
                val supportFragmentManager = activity.supportFragmentManager
                showCommonDialog(
                    supportFragmentManager,
                    CommonDialogModel(
                        activity.getString(R.string.currency_dialog_title),
                        activity.getString(R.string.currency_dialog_message),
                        activity.getString(R.string.currency_dialog_title),
                        activity.getString(R.string.currency_dialog_negative),
                        R.drawable.ic_currency_dialog,
                        true,
                    ),
                    DialogAction(activity, 4),
                )
            }
            14 -> {
                (target as SplashItem).messageTextView.setText(value as String)
            }
            // Kinds 15 and 16 do the same thing for two splash screens.
            15 -> {
                // The bare cast smart-casts target, so the next lines can call activity methods on
                // it directly.
                target as CustomSplashScreenActivity
                val i = Intent(target.activityContext(), MainActivity::class.java)
                // Finishing after starting MainActivity removes the splash from the back stack, so
                // pressing back does not return to it.
                target.startActivity(i)
                target.finish()
            }
            16 -> {
                target as SplashScreenActivity
                val i = Intent(target.activityContext(), MainActivity::class.java)
                target.startActivity(i)
                target.finish()
            }
            // Pushes the full currency list from masterData. Nothing is emitted when masterData or
            // its list is null.
            17 -> {
                val viewModel = target as CurrencyViewModel
                val currencyList = viewModel.masterData.value?.currencyList
                if (currencyList != null) {
                    viewModel.currencyList.emit(currencyList)
                }
            }
            18 -> {
                (target as CurrencyViewModel).searchText.emit(value as String)
            }
            // Publishes the picked model to four subjects in this order. selectedId is skipped
            // when the model has no id, and a null value is sent as an empty string.
            19 -> {
                val viewModel = target as SpinnerFieldViewModel
                val model = value as SpinnerModel
                viewModel.selectedSpinner.emit(model)
                viewModel.selectedTitle.emit(model.title.toString())
                val id = model.id
                if (id != null) {
                    viewModel.selectedId.emit(id)
                }
                viewModel.selectedValue.emit(model.value.orEmpty())
            }
            // The value is the picked index. It is paired with the current spinner model's type.
            20 -> {
                val viewModel = target as SpinnerPickerViewModel
                val intent = Intent()
                intent.putExtra(
                    "OBJECT",
                    SpinnerOutputModel(viewModel.spinnerModel.value?.type, value as Int),
                )
                // The selection is posted before the finish signal, so it is sent out before the
                // picker closes. The type is null if no spinner model is set.
                viewModel.actionEvent.emit(ActionEvent(ActionType.SPINNER_SELECTION, intent))
                viewModel.dismissEvent.emit(Unit)
            }
            // Delegates to the view model. The value is not used.
            21 -> {
                (target as ActionViewModel).onAction()
            }
            22 -> {
                (target as BetThreeActivity).finish()
            }
            23 -> {
                (target as BetTwoActivity).finish()
            }
            // Kinds 22, 23 and 25 only close their screen or dialog.
            25 -> {
                (target as InfoDialogFragment).dismiss()
            }
            26 -> {
                (target as LabelItem).errorText.setText(value as String)
            }
            // Same replaceAll path as kind 6, for the result list adapter.
            27 -> {
                val itemList = value as ArrayList<*>
                (target as ResultListFragment)
                    .adapter
                    .value
                    ?.replaceAll(itemList)
            }
            // Only signals the worker. The value is ignored.
            28 -> {
                (target as UpdateWorker).playSignal.emit(Unit)
            }
            else -> {
                // Every kind not listed above, including 24, lands here. The value is an index
                // into menuItems, and get throws if it is out of range.
                val viewModel = target as HomeViewModel
                // Cast to an index. The model is null when menuItems holds no list yet.
                val index = value as Int
                val model = viewModel.menuItems.value?.get(index)
                val webViewSignal = viewModel.webPageOpened
                val sessionManager = viewModel.sessionManager
                if (model != null) {
                    // The when runs if the user has a non-empty access token, or if the type is
                    // not one of the four guarded pages. For example, a logged-out user picking
                    // BET_2 skips it and is sent to login, while the same user picking the page
                    // with ordinal 4 still opens the result web page.
                    val type = model.type
                    val accessToken = sessionManager.getUserCover()?.accessToken
                    // Bet and order pages are only opened for a logged-in user
                    if (!accessToken.isNullOrEmpty() ||
                        !listOf(MenuDestination.BET_1, MenuDestination.BET_2, MenuDestination.BET_3, MenuDestination.ORDERS)
                            .contains(type)
                    ) {
                        // Dispatch is on the enum ordinal, so reordering MenuDestination constants
                        // changes which page opens. Every matched branch returns, and an ordinal
                        // above 8 throws.
                        when (type.ordinal) {
                            0 -> {
                                viewModel.openBetOne.emit(Unit)
                                return
                            }
                            1 -> {
                                viewModel.openBetTwo.emit(Unit)
                                return
                            }
                            2 -> {
                                viewModel.openBetThree.emit(Unit)
                                return
                            }
                            3 -> {
                                viewModel.openOrders.emit(Unit)
                                return
                            }
                            4 -> {
                                // Takes the url of the first non-null entry whose key matches. If
                                // no entry matches, the url is null but the web page signal is
                                // still emitted.
                                val url = sessionManager.getOthers().firstOrNull { it?.key == "result_url" }?.url
                                webViewSignal.emit(BaseWebViewModel(R.string.menu_result_title, null, url, 2))
                                return
                            }
                            5 -> {
                                val url = sessionManager.getOthers().firstOrNull { it?.key == "live_result_url" }?.url
                                webViewSignal.emit(BaseWebViewModel(R.string.menu_live_result_title, null, url, 2))
                                return
                            }
                            6 -> {
                                val url = sessionManager.getOthers()
                                    .firstOrNull { it?.key == "number_prediction_mobile_url" }?.url
                                webViewSignal.emit(BaseWebViewModel(R.string.menu_number_prediction_title, null, url, 2))
                                return
                            }
                            7 -> {
                                viewModel.openMenuPage.emit(Unit)
                                return
                            }
                            8 -> {
                                val url = sessionManager.getOthers()
                                    .firstOrNull { it?.key == "prize_structure_url" }?.url
                                webViewSignal.emit(BaseWebViewModel(R.string.menu_prize_structure_title, null, url, 2))
                                return
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // Reached only when the menu item is null, or when a guarded page is picked
                // without an access token. Every page that opens returns before this line.
                viewModel.actionEvent.emit(ActionEvent(ActionType.NAVIGATE_LOGIN))
            }
        }
    }

    /**
     * Ignores the fetched ConfigContainer and returns an already completed task. For that task to
     * hold a result, the target must be a FetchResponse, or the cast throws.
     */
    override
    fun then(result: ConfigContainer?): Task<ConfigFetchHandler.FetchResponse> {
            return Tasks.forResult(target as ConfigFetchHandler.FetchResponse)
        }
}
