/*
 * Routes many unrelated callbacks through one class: each instance pairs a target with a kind
 * number, and the interface the caller uses decides which method runs. accept, used as an RxJava
 * Consumer, switches on kind, casts target and the incoming value to the types that branch
 * expects, and then updates a screen, view model or binding, or starts an activity. execute
 * switches on kind in the same way. onFailure, onSuccess, onBundle and create ignore kind, and
 * each of them assumes one fixed target type. A kind paired with the wrong target fails with a
 * ClassCastException at the first cast, so whoever builds an instance must match the two.
 */
package app.ui.main

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

import androidx.credentials.playservices.HiddenActivity
import androidx.fragment.app.FragmentActivity

import com.evneren.yeslotto4d.R
import com.evneren.yeslotto4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.yeslotto4d.module.main.ui.activity.BlogActivity
import com.evneren.yeslotto4d.module.main.ui.activity.ChangeDisplayFontSizeActivity
import com.evneren.yeslotto4d.module.main.ui.activity.CustomAppNameAndIconActivity
import com.evneren.yeslotto4d.module.main.ui.activity.MainActivity
import com.evneren.yeslotto4d.module.main.ui.activity.PromotionActivity
import com.evneren.yeslotto4d.module.wallet.ui.activity.DepositActivity
import com.evneren.yeslotto4d.module.wallet.ui.activity.HistoryActivity
import com.evneren.yeslotto4d.module.wallet.ui.activity.TransferActivity
import com.evneren.yeslotto4d.module.wallet.ui.activity.WithdrawActivity
import com.evneren.yeslotto4d.server.response.AllBlogCover
import com.evneren.yeslotto4d.server.response.Article
import com.evneren.yeslotto4d.server.response.Category
import com.evneren.yeslotto4d.server.response.Currency
import com.evneren.yeslotto4d.server.response.GetPackageInfoCover
import com.evneren.yeslotto4d.server.response.LotteryData
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.TopicsSubscriber

import app.api.CommonService
import app.base.BasePagerAdapter
import app.base.LoadingState
import app.callbacks.EventDispatcher
import app.databinding.ActivityOrderDetailBinding
import app.databinding.ActivityTransferBinding
import app.databinding.ItemSwitchBinding
import app.databinding.ProgressLayoutBinding
import app.handlers.ErrorHandler
import app.handlers.ResponseHandler
import app.manager.AppEvent
import app.network.ApiClient
import app.selection.SelectionViewModel
import app.settings.BlogListFragment
import app.settings.HtmlTextDialogFragment
import app.settings.LinkFragment
import app.settings.MainTabFragment
import app.settings.PopupDialogFragment
import app.util.FormatUtils
import app.util.ViewUtils
import app.viewmodel.ContactUsViewModel
import app.viewmodel.LanguageViewModel
import app.viewmodel.ReloadViewModel
import app.withdraw.WithdrawalInfoDialogFragment

import eventbridge.BundleRelay
import events.BundleListener
import io.reactivex.rxjava3.functions.Consumer
import scheduling.WorkStarter
import io.reactivex.rxjava3.subjects.BehaviorSubject
import subjects.emit

/**
 * Shared callback object; [kind] selects which handler runs for [target].
 */
class ActionDispatcher(val target: Any, val kind: Int) : Consumer<Any>, OnFailureListener, ComponentFactory<Any?>, OnSuccessListener<Any?>, SynchronizationGuard.CriticalSection<Any?>, BundleListener {

    /**
     * Runs as a SynchronizationGuard critical section. Kind 27 cleans up the event store and
     * returns whatever that call returns. Every other kind treats target as a WorkStarter and
     * returns null.
     */
    override fun execute(): Any? {
        return when (kind) {
            27 -> (target as EventStore).cleanUp()
            else -> {
                target as WorkStarter
                // Each active context loaded from the store is handed to the scheduler with the
                // value 1. An empty result schedules nothing.
                for (context in target.store.loadActiveContexts()) {
                    target.scheduler.schedule(context, 1)
                }
                null
            }
        }
    }

    /**
     * Ignores kind. Target must be a HiddenActivity, and the exception is passed unchanged to its
     * sign-in failure handler.
     */
    override fun onFailure(e: Exception) {
        HiddenActivity.onSignInFailure(
            target as HiddenActivity, e
        )
    }

    /**
     * In each branch, the casts on target and o act as the contract for that kind. Kinds with no
     * branch of their own fall into the last branch, including 14, 18 to 20 and anything above 25.
     */
    override fun accept(o: Any) {

        when (kind) {

            0 -> {
                target as BehaviorSubject<String>
                target.emit(o as String)
            }

            1 -> {
                target as LotteryResultViewModel
                // Each value received becomes the view model's latest lottery data.
                target.lotteryData.emit(o as LotteryData)
            }

            2 -> {
                target as BlogActivity
                o as AllBlogCover
                // A null category list skips the whole branch, so the pager is left without a new
                // adapter.
                val categoryList: ArrayList<Category?>? = o.categories
                categoryList?.let {
                    val articles = o.articles

                    target.binding.apply {
                        // Inserts an extra entry with an empty key at index 0 of the response's
                        // own list. A response with 3 categories therefore yields 4 pages, and the
                        // first is titled with the all-category string.
                        categoryList.add(0, Category("", target.getString(R.string.blog_all_category)))

                        val adapter = BasePagerAdapter(target.activityContext() as FragmentActivity)
                        // Every page receives its category key under "STRING" and the full article
                        // list under "LIST", not a per-category subset.
                        categoryList.forEach { category ->
                            val fragment = BlogListFragment().apply {
                                arguments = Bundle().apply {
                                    putString("STRING", category?.key)
                                    putParcelableArrayList("LIST", articles)
                                }
                            }

                            adapter.addFragment(fragment)
                        }

                        viewPager.adapter = adapter

                        // The mediator gets the same list after the insert, so tab i and page i
                        // refer to the same category.
                        TabLayoutMediator(tabLayout, viewPager, EventDispatcher(categoryList, 29)).attach()
                        // Keeps one page on each side of the current one alive off screen.
                        viewPager.offscreenPageLimit = 1
                    }

                }
            }

            3 -> {
                target as ChangeDisplayFontSizeActivity
                o as Unit
                // NEW_TASK with CLEAR_TASK finishes every activity in the current task and starts
                // the splash screen as the new root, so every screen comes back freshly created.
                val intent = Intent(target, CustomSplashScreenActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                target.startActivity(intent)
            }

            4 -> {
                target as CustomAppNameAndIconActivity
                o as Int
                // o picks the launcher component to show. Each case enables exactly one of four
                // components and disables the other three; for example, o = 2 enables
                // CustomCameraLauncherActivity. Any value outside 0 to 3 changes nothing.
                when (o) {
                    0 -> {
                        target.packageManager.apply {
                            // In every case the chosen component is enabled before the others are
                            // disabled, so at no point are all four off. DONT_KILL_APP keeps the
                            // process running while the states change.
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.module.authenticate.ui.activity.SplashScreenActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP)
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.CustomGmailLauncherActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP)
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.CustomCameraLauncherActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP)
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.CustomGameLauncherActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP)
                        }
                    }
                    1 -> {
                        target.packageManager.apply {
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.CustomGmailLauncherActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP)
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.CustomCameraLauncherActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP)
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.CustomGameLauncherActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP)
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.module.authenticate.ui.activity.SplashScreenActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP)
                        }
                    }
                    2 -> {
                        target.packageManager.apply {
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.CustomCameraLauncherActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP)
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.CustomGmailLauncherActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP)
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.CustomGameLauncherActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP)
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.module.authenticate.ui.activity.SplashScreenActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP)
                        }
                    }
                    3 -> {
                        target.packageManager.apply {
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.CustomGameLauncherActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP)
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.CustomGmailLauncherActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP)
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.CustomCameraLauncherActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP)
                            setComponentEnabledSetting(
                                ComponentName(target.activityContext(),
                                    "com.evneren.yeslotto4d.module.authenticate.ui.activity.SplashScreenActivity"),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP)
                        }
                    }
                }
            }

            5 -> {
                target as SelectionViewModel
                o as Int
                // selectedPosition is updated before positionChanged fires, in that order, with
                // the same index.
                target.selectedPosition.emit(o)
                target.positionChanged.emit(o)
            }

            6 -> {
                target as MainActivity
                o as String
                // Opens the URL in whatever app handles ACTION_VIEW. If no app does, startActivity
                // throws ActivityNotFoundException.
                Intent(Intent.ACTION_VIEW, Uri.parse(o)).apply {
                    target.startActivity(this)
                }
            }

            7 -> {
                target as PromotionActivity
                o as String
                // The HTML text reaches the dialog under the "STRING" argument key.
                HtmlTextDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("STRING", o)
                    }
                    ViewUtils.showDialog(this, target.supportFragmentManager)
                }
            }

            8 -> {
                target as ProgressLayoutBinding
                o as Float
                target.progressView.setProgress(o)
            }

            9 -> {
                target as PopupDialogFragment
                o as Unit
                // Dismisses even after the host's state has been saved, where a plain dismiss
                // would throw.
                target.dismissAllowingStateLoss()
            }

            10 -> {
                target as BlogListFragment
                o as ArrayList<Article>
                // If the adapter subject has no value yet, the new list is dropped.
                target.blogAdapter.value?.setItems(o)
            }

            11 -> {
                target as LinkFragment
                o as String

                // Same view intent as kind 6, but started from the fragment, with the same
                // ActivityNotFoundException risk.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(o))
                target.startActivity(intent)
            }

            12 -> {
                target as MainTabFragment
                o as GetPackageInfoCover
                // A null rank list replaces the adapter's items with an empty list.
                target.rankAdapter.value?.setItems(o.rankList.orEmpty())

            }

            13 -> {
                target as ItemSwitchBinding
                o as Boolean
                target.toggleSwitch.isChecked = o
            }


            15 -> {
                target as LanguageViewModel
                o as Int

                // Looks up the chosen language by index. If the list is unset or the entry has no
                // id, "en" is used. An index out of range throws.
                val code = target.languages.value?.get(o)?.id ?: "en"
                target.sessionManager.storage.save(code, "LANGUAGE")

                // Emitted only after the save call returns, so listeners run once the code has
                // been handed to storage.
                target.languageChanged.emit(Unit)
            }

            16 -> {
                target as ContactUsViewModel
                o as Int

                // Emits an empty text when the list is unset or the entry's value is null. An out-of-range
                // index throws.
                val code = target.contactList.value?.get(o)?.value
                target.contactSelected.emit(code.orEmpty())
            }

            17 -> {
                target as ReloadViewModel
                o as Unit

                // Loading state is set before the request starts. The response and the failure go
                // to the handlers built with selectors 24 and 13.
                target.loadingState.emit(LoadingState.LOADING)
                target.request(ApiClient.createService(CommonService::class.java, 60L).getData(),
                    ResponseHandler(target, 24),
                    ErrorHandler(target, 13))
            }

            21 -> {
                target as DepositActivity
                o as Unit

                val intent = Intent(target.activityContext(), HistoryActivity::class.java)
                target.startActivity(intent)
                // Finishing the deposit screen removes it from the back stack, so pressing back
                // from history does not return here.
                target.finish()
            }

            22 -> {
                target as HistoryActivity
                o as AppEvent
                // only event types with ordinals 14 and 15 toggle paging
                when (o.type.ordinal) {
                    14 -> target.binding.viewPager.setUserInputEnabled(true)
                    15 -> target.binding.viewPager.setUserInputEnabled(false)
                }
            }

            23 -> {
                target as ActivityOrderDetailBinding
                o as String
                // An empty value hides the whole value row, but the formatted text is still set.
                ViewUtils.setVisible(target.valueLayout, o.isNotEmpty(), false)
                target.valueText.text = FormatUtils.formatText(o)
            }

            24 -> {
                target as ActivityTransferBinding
                o as Currency

                // Applies the currency's mobile code and flag to the phone input.
                target.mobileInput.setCountryCode(o.mobileCode, o.flag)
            }

            25 -> {
                target as TransferActivity
                o as Unit
                Intent(target.activityContext(), HistoryActivity::class.java).apply {
                    putExtra("OPEN_TYPE", "USER_TRANSFER_ORDER")

                    target.startActivity(this)

                }
                // As in kind 21, the transfer screen finishes once history has started, with
                // "OPEN_TYPE" set to "USER_TRANSFER_ORDER".
                target.finish()
            }

            else -> {
                // Target must be a WithdrawActivity here, because this branch also catches every
                // kind that has no branch of its own.
                target as WithdrawActivity

                o as Unit

                // The current master data, which may be null, is passed to the sheet as a
                // Parcelable under "OBJECT".
                val withdrawObj = target.withdrawalMasterData.value
                val sheet = WithdrawalInfoDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("OBJECT", withdrawObj)
                    }
                }
                ViewUtils.showDialog(sheet, target.supportFragmentManager)

            }
        }
    }

    /**
     * Acts only when auto-init is on and the topics store has a pending operation. The sync flag is
     * read under taskResult's lock, and a sync starts at once only when it reads false.
     */
    override fun onSuccess(result: Any?) {
        target as FirebaseMessaging
        val taskResult = result as TopicsSubscriber

        if (target.autoInit.isEnabled() && taskResult.store.getNextTopicOperation() != null) {
            val running = synchronized(taskResult) {
                taskResult.syncScheduledOrRunning
            }
            // The lock is released before the sync starts, so the flag can change between the check
            // and the call.
            if (!running) {
                taskResult.syncWithDelaySecondsInternal(0L)
            }
        }
    }

    override fun onBundle(bundle: Bundle) {
        target as BundleRelay
        // Ignores kind. The bundle is forwarded unchanged to the relay's listener.
        target.listener.onBundle(bundle)
    }

    /**
     * As a component factory it returns target itself and ignores the container, so each call
     * yields the same object.
     */
    override fun create(container: ComponentContainer): Any? {
        return target
    }
}
