/*
 * Wires the settings screen. Each row's clicks, throttled to one per 500 ms, go to a click handler
 * whose kind picks the action. The version row instead calls the version service and passes the
 * answer to MenuClickHandler kind 2. The currency part shows the stored currency through
 * CurrencyUpdateConsumer, and settingsStore toasts when the app is up to date. All subscriptions
 * share one CompositeDisposable that is cleared, with the currency binding, when the view is
 * destroyed.
 */
package app.settings

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.api.VersionService
import app.manager.SessionManager
import app.network.ApiClient
import app.network.onMainThread
import app.repository.CurrencyRepository
import app.util.SubjectFactory
import com.evneren.yeslotto4d.R
import databinding.CurrencyBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import io.reactivex.rxjava3.subjects.PublishSubject
import update.SettingsEvent
import update.UpdateStatus
import update.VersionChecker
import util.throttleClick

/** The settings screen: each row runs its click handler's kind. */
class SettingsFragment : Fragment(R.layout.fragment_settings) {
    val sessionManager: SessionManager by inject()
    val currencyRepository: CurrencyRepository by inject()

    val settingsStore: PublishSubject<SettingsEvent> = SubjectFactory.eventSubject()
    val disposables = CompositeDisposable()
    var currencyBinding: CurrencyBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in a field so handlers can reach the currency part after setup; the field is
        // emptied in onDestroyView so the old view isn't held.
        val binding = CurrencyBinding(view.findViewById(R.id.currencyPart)).also { currencyBinding = it }
        mapOf(
            R.id.currencyLayout to AccountClickHandler(this, 0),
            R.id.contactUsRow to AccountClickHandler(this, 1),
            R.id.exitRow to AccountClickHandler(this, 2),
            R.id.restartRow to AccountClickHandler(this, 3),
            R.id.updateRow to AccountClickHandler(this, 4),
            R.id.logoutRow to MenuClickHandler(this, 0),
            R.id.languageRow to MenuClickHandler(this, 1),
            R.id.appNameAndIconRow to MenuClickHandler(this, 3),
            R.id.blogRow to MenuClickHandler(this, 4),
            R.id.howToBetRow to MenuClickHandler(this, 5),
            R.id.changePasswordRow to SettingsClickHandler(this, 0),
            R.id.fontSizeRow to SettingsClickHandler(this, 2),
            R.id.infoRow to SettingsClickHandler(this, 3),
            R.id.howToEarnRow to SettingsClickHandler(this, 4),
        ).forEach { (id, handler) -> disposables.add(throttleClick(view.findViewById(id), 500L).subscribe(handler)) }
        // The version row asks the server; its answer goes to the version check.
        disposables.add(throttleClick(view.findViewById(R.id.versionRow), 500L).subscribe { checkVersion() })
        // Nothing is shown while no currency was ever picked.
        currencyRepository.selectedCurrency()?.let { CurrencyUpdateConsumer(binding, 1).accept(it) }
        disposables.add(settingsStore.subscribe {
            // Only the up-to-date status acts here; other statuses pass without effect.
            if (it.status == UpdateStatus.APP_UP_TO_DATE) toast(R.string.app_up_to_date)
        })
    }

    fun checkVersion() {
        // Each check builds a fresh service with a 60 second timeout; any failure, network or
        // parsing, shows version_check_failed.
        disposables.add(ApiClient.createService(VersionService::class.java, 60L).getVersion().onMainThread()
            .subscribe(MenuClickHandler(this, 2)) { toast(R.string.version_check_failed) })
    }

    /** Compares versions against the installed version name. */
    fun versionChecker() = VersionChecker(
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
    )

    /** Forgets the signed-in user. */
    fun logout() {
        // Saving null removes USER_COVER, so getUserCover then returns null.
        sessionManager.storage.save(null, "USER_COVER")
    }

    private fun toast(res: Int) = Toast.makeText(requireContext(), res, Toast.LENGTH_SHORT).show()

    override fun onDestroyView() {
        // clear rather than dispose, so the same container takes new subscriptions when the view
        // is made again.
        disposables.clear()
        currencyBinding = null
        super.onDestroyView()
    }
}
