/*
 * Implements one object that acts as an RxJava Consumer, a TabLayoutMediator tab strategy and a
 * handler for content committed by an input method. The constructor's target and kind decide what
 * every call does. accept switches on kind, casts target and the incoming value to a matching pair
 * of types, and then fills views, pushes the value into a holder on the target, or starts
 * activities. onCommitContent treats target as a View and hands keyboard content to it, while
 * onConfigureTab treats target as a list and labels tabs from it. Callers must pair each kind with
 * the right target type, since a mismatched pair fails with ClassCastException.
 */
package app.callbacks

import androidx.core.app.ActivityCompat
import adapters.DownlineAdapter
import adapters.ListItem
import adapters.ReferralAdapter
import android.Manifest
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import api.AccountService
import auth.LoginFragment
import auth.RegisterFragment
import com.evneren.yeslotto4d.R
import com.evneren.yeslotto4d.base.SpinnerOutputModel
import com.evneren.yeslotto4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.yeslotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.yeslotto4d.module.authenticate.ui.activity.ResetPasswordActivity
import com.evneren.yeslotto4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.yeslotto4d.module.bet.ui.activity.HowToBetThreeActivity
import com.evneren.yeslotto4d.module.main.ui.activity.MainActivity
import com.evneren.yeslotto4d.server.response.Category
import com.evneren.yeslotto4d.server.response.Currency
import com.evneren.yeslotto4d.server.response.GetPackageInfoCover
import com.evneren.yeslotto4d.server.response.ReferralUser
import com.evneren.yeslotto4d.server.response.User
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import core.ActionEvent
import core.ActionType
import androidx.core.content.ContextCompat
import core.LoadingState
import databinding.ActivityAddNewMemberBinding
import databinding.ActivityEditProfileBinding
import databinding.ActivityResetPasswordBinding
import databinding.ContentLayoutBinding
import databinding.DetailLayoutBinding
import databinding.FormBinding
import databinding.ListLayoutBinding
import databinding.MobileEntryBinding
import databinding.MobileFormBinding
import databinding.ReferralUserDetailBinding
import databinding.TextItemBinding
import fragments.DownlineListFragment
import fragments.ReferralListFragment
import fragments.ShareFragment
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import input.InputViewModel
import json.JsonProvider
import app.network.ApiClient
import packageinfo.CallbackDispatcher
import packageinfo.PackageViewModel
import io.reactivex.rxjava3.functions.Consumer
import referral.AffiliateViewModel
import referral.ReferralDispatcher
import referral.ReferralUserViewModel
import results.ResultFilterViewModel
import results.ResultListViewModel
import viewmodel.CurrencyViewModel
import app.di2.SpinnerPickerViewModel
import app.util.ViewUtils
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import web.WebLinkFragment
import java.util.ArrayList
import subjects.emit
import util.setEditTextText
import util.setTextViewValue

/** Routes an incoming callback to [target], choosing the action by [kind]. */
class EventDispatcher
    /**
     * target and kind stay fixed for the object's lifetime. Kinds 0 to 23 and 25 to 27 each select
     * their own branch in accept, and every other number, 24 included, reaches the final
     * ResultListViewModel branch.
     */
    constructor(val target:Any?, val kind: Int) : Consumer<Any>,TabLayoutMediator.TabConfigurationStrategy {

    // Each branch casts target first and value second, so a wrong type throws before any work is
    // done. A bare statement such as value as User only checks the type and smart-casts value for
    // the lines after it.
    override fun accept(value: Any) {
        when(kind){
            0 ->{
                val binding = target as ActivityEditProfileBinding
                value as User
                binding.mobileEditText.setEditTextText(value.mobile)
                binding.nameEditText.setEditTextText(value.name)
                binding.emailEditText.setEditTextText(value.email)
            }
            1 ->{
                val binding = target as PackageViewModel
                value as GetPackageInfoCover
                binding.packageInfoCover.emit(value)
            }
            2 ->{
                val binding = target as ActivityAddNewMemberBinding
                value as Currency
                // Kinds 2, 16, 18 and 20 do the same work on different bindings: the chosen
                // Currency's mobile code and flag set the country code on that binding's
                // mobileEditText.
                binding.mobileEditText.setCountryCode(value.mobileCode,value.flag)
            }
            3 ->{
                val binding = target as ReferralListFragment
                // Generic erasure means this cast checks only that value is an ArrayList, not its
                // element types. When the fragment's adapter holder is null, the safe call skips
                // setItems and the list is dropped.
                val listCategories = value as ArrayList<Category>
                (binding.adapter.value as ReferralAdapter?)?.setItems(
                    listCategories
                )
            }

            4->{
                val binding = target as ContentLayoutBinding
                value as Unit
                // Kinds 4, 7 and 10 carry no data: the Unit signal only triggers ViewUtils.refresh
                // on the header container of the given layout binding.
                ViewUtils.refresh(binding.header.container)
            }
            5 ->{
                val binding = target as FormBinding
                value as String
                binding.inputEditText.setEditTextText(value)
            }

            6 ->{
                val binding = target as DownlineListFragment
                // Works the same way as kind 3, with a DownlineAdapter that receives Serializable
                // items.
                val listCategories = value as ArrayList<java.io.Serializable>
                (binding.adapter.value as DownlineAdapter?)?.setItems(
                    listCategories
                )
            }
            7 ->{
                val binding = target as DetailLayoutBinding
                value as Unit
                ViewUtils.refresh(binding.header.container)
            }
            8 ->{
                val binding = target as ShareFragment
                value as String
                // A non-empty string is shared as plain text through the system chooser. An empty
                // string only shows a toast with the copy string resource.
                if (value.isNotEmpty()){
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, value)
                    // createChooser with a null title lets the system show its default chooser
                    // title.
                    binding.startActivity(Intent.createChooser(shareIntent, null))
                }else{
                    binding.showToast(binding.getString(R.string.copy))
                }
            }
            9 ->{
                val binding = target as ReferralUserDetailBinding
                value as ReferralUser
                binding.usernameTextView.setTextViewValue(value.username)
                binding.lastDepositDateTextView.setTextViewValue(value.lastDepositDate)
                binding.createdDateTextView.setTextViewValue(value.createdDate)
                binding.affiliateGroupTextView.setTextViewValue(value.affiliateGroupName)
            }

            10 ->{
                val binding = target as ListLayoutBinding
                value as Unit
                ViewUtils.refresh(binding.header.container)
            }

            11 ->{
                val binding = target as AffiliateViewModel
                value as Unit
                // The loading state is emitted before the request is made, so it is already set
                // while the affiliate info call runs. Two further dispatchers, with kinds 4 and 5,
                // are handed to request together with the service call.
                binding.loadingState.emit(LoadingState.LOADING)
                binding.request(
                    ApiClient.createService(AccountService::class.java, 60L).fetchAffiliateInfo(),
                    ReferralDispatcher(binding, 4),
                    CallbackDispatcher(binding, 5)
                )
            }
            12 ->{
                val binding = target as ReferralUserViewModel
                value as Unit
                // Only a loaded referral user with a non-null userId is forwarded. Otherwise the
                // Unit signal is ignored.
                binding.referralUser.value?.userId?.let {
                    binding.userId.emit(it)
                }
            }
            13 ->{
                val binding = target as InputViewModel
                binding.inputText.emit(value as String)
            }
            14 ->{
                val binding = target as CurrencyActivity
                value as Unit
                val intent = Intent(binding.activityContext(), CustomSplashScreenActivity::class.java)
                // CLEAR_TASK combined with NEW_TASK clears the existing task, so the splash screen
                // starts as the only activity and back cannot return to the currency screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                binding.startActivity(intent)
            }
            15 ->{
                val binding = target as CustomSplashScreenActivity
                val action = value as Unit
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // emit continueEvent at once. When the permission is missing on newer devices, it
                // is requested with request code 1 and nothing is emitted here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permission = Manifest.permission.POST_NOTIFICATIONS
                    if (ContextCompat.checkSelfPermission(
                            binding,
                            permission
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(binding, arrayOf(permission), 1)
                    } else {
                        binding.continueEvent.emit(action)
                    }
                } else {
                    binding.continueEvent.emit(action)
                }
            }
            16 ->{
                val binding = target as ActivityResetPasswordBinding
                value as Currency
                binding.mobileEditText.setCountryCode(value.mobileCode,value.flag)
            }
            17 ->{
                val binding = target as LoginFragment
                value as Unit
                // Unlike kind 19, the current activity is not finished after the reset password
                // screen opens.
                binding.startActivity(Intent(binding.requireContext(), ResetPasswordActivity::class.java))
            }
            18 ->{
                val binding = target as MobileFormBinding
                value as Currency
                binding.mobileEditText.setCountryCode(value.mobileCode,value.flag)
            }
            19 ->{
                val binding = target as RegisterFragment
                value as Unit
                binding.startActivity(Intent(binding.requireContext(),MainActivity::class.java))
                // finish runs after startActivity so the activity hosting the registration
                // fragment leaves the back stack.
                binding.requireActivity().finish()
            }
            20 ->{
                val binding = target as MobileEntryBinding
                value as Currency
                binding.mobileEditText.setCountryCode(value.mobileCode,value.flag)
            }
            21 ->{
                val binding = target as CurrencyViewModel
                value as Int
                // value is an index into currencyList; for example, with three currencies, 1
                // selects the second one. A null list makes currency null and the branch does
                // nothing, while an index out of range throws from get.
                val currency = (binding.currencyList.value)?.get(value)
                if (currency != null){
                    // The currency is saved as JSON under the CURRENCY key before either event is
                    // emitted.
                    binding.sessionManager.storage.save(JsonProvider.get().toJson(currency),"CURRENCY")
                    // A missing user cover, a null token and an empty token all count as a guest.
                    // Only a non-empty access token leads to loggedInEvent.
                    if ((binding.sessionManager.getUserCover())?.accessToken.isNullOrEmpty()){
                        binding.guestEvent.emit(Unit)
                    }else{
                        binding.loggedInEvent.emit(Unit)
                    }
                }
            }
            22 ->{
                val binding = target as SpinnerPickerViewModel
                // The chosen position is paired with the spinner model's type, which is null when
                // no model is set. The pair goes under the OBJECT extra of an otherwise empty
                // Intent and is emitted as a SPINNER_SELECTION action.
                binding.actionEvent.emit(ActionEvent(
                    ActionType.SPINNER_SELECTION, Intent()
                    .putExtra(
                        "OBJECT",
                        SpinnerOutputModel(
                            (binding.spinnerModel.value)?.type,
                            (value as Int)
                        )
                    )
                ))
                // dismissEvent is emitted only after the selection action, in that order.
                binding.dismissEvent.emit(Unit)
            }
            23 ->{
                val binding = target as BetThreeActivity
                value as Unit
                binding.startActivity(Intent(binding.activityContext(), HowToBetThreeActivity::class.java))
                // Passing 0 for both animations turns off the transition for this switch.
                binding.overridePendingTransition(0, 0)
            }
            25 ->{
                val binding = target as TextItemBinding
                binding.textView.text = value as String
            }
            26 ->{
                val binding = target as WebLinkFragment
                value as String
                // The string is parsed as a URI and opened with ACTION_VIEW. If no activity can
                // handle it, startActivity throws ActivityNotFoundException.
                binding.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
            }
            27 ->{
                val binding = target as ResultFilterViewModel
                binding.selectedPosition.emit(value as Int)
            }
            else ->{
                // This branch catches every kind not matched above, so the caller must supply a
                // ResultListViewModel target with an ArrayList of ListItem.
                val binding = target as ResultListViewModel
                binding.items.emit(value as ArrayList<ListItem>)
            }
        }
    }

    // Returns true only when performReceiveContent returns null, which means the view consumed all
    // of the content. Any remaining content yields false.
    fun onCommitContent(
        inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?
    ): Boolean {
        // This path expects target to be a View, not the target types used by accept.
        val ic = target as View
        val sdkInt = Build.VERSION.SDK_INT
        var bundle = opts

        // The flag asks for read access to the content URI before it is handed on
        val grantReadUriPermission = (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
        // The permission step runs only from API 25 onward and only when the grant flag is set. In
        // every other case opts are passed through unchanged.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && grantReadUriPermission) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // If the permission request fails, the content is reported as not accepted and the
                // handler stops before building anything.
                return false
            }
            val inputContentInfoObject = inputContentInfo.unwrap() as Parcelable?
            bundle = if (opts == null) Bundle() else Bundle(opts)
            // unwrap returns the underlying input content object, stored under this key alongside
            // the caller's extras.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoObject)
        }

        // The clip pairs the content description with a single item that holds the content URI.
        val clip = ClipData(inputContentInfo.getDescription(), ClipData.Item(inputContentInfo.getContentUri()))
        // The content comes from an input method. The compat builder uses the platform content
        // payload from API 31 on.
        val contentInfoCompatBuilder = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        contentInfoCompatBuilder.setLinkUri(inputContentInfo.getLinkUri())
        contentInfoCompatBuilder.setExtras(bundle)
        // target must be a View here, a different type from the targets that accept uses.
        return ViewCompat.performReceiveContent(ic, contentInfoCompatBuilder.build()) == null
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // target must be a list indexed by tab position. A null element gives the tab a null
        // label, a non-Category element throws ClassCastException, and a position past the end
        // throws as well.
        val list = target as ArrayList<*>
        val category = list[position] as Category?
        tab.setText(category?.label)
    }
}
