/*
 * Loads the master data, keeps it in masterData and derives currencyList from it by the search
 * text. loadMasterData publishes the response to masterData or passes the error to showError.
 * Guest and logged-in events both go to the same dispatcher.
 */
package viewmodel

import android.app.Application
import app.api.CommonService
import app.base.BaseViewModel
import app.callbacks.ActionDispatcher
import app.manager.SessionManager
import app.network.ApiClient
import app.repository.CurrencyRepository
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.Currency
import com.evneren.yeslotto4d.server.response.MasterData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject
import subjects.emit

/** The currency screen's one view model: the list from the master data, the search text and the pick. */
class CurrencyViewModel(
    application: Application,
    val sessionManager: SessionManager,
    val repository: CurrencyRepository,
) : BaseViewModel(application) {
    val masterData: BehaviorSubject<MasterData> = SubjectFactory.stateSubject()
    val currencyList: BehaviorSubject<ArrayList<Currency>> = SubjectFactory.stateSubject()
    /**
     * Matching ignores case, and a null name or code counts as empty: "us" keeps a currency with
     * code USD, and the empty text keeps every currency.
     */
    val searchText: BehaviorSubject<String> = SubjectFactory.stateSubjectOf("")
    val currencySelected: BehaviorSubject<Currency> = SubjectFactory.stateSubject()
    /**
     * Events, not state: only the subscribers present when one fires see it.
     */
    val guestEvent: PublishSubject<Unit> = SubjectFactory.eventSubject()
    val loggedInEvent: PublishSubject<Unit> = SubjectFactory.eventSubject()

    /** Asks the server for the master data; the currency list follows from it. */
    fun loadMasterData() = request(ApiClient.createService(CommonService::class.java, 60L).getData(),
        { masterData.emit(it) }, ::showError)

    /**
     * The list is recomputed only when searchText emits. Master data that arrives later waits for
     * the next search text, and text that comes with no master data yet is dropped.
     */
    init {
        // once a pick is stored, the stored currency is shown again
        subscribe(Observable.merge(guestEvent, loggedInEvent)) { ActionDispatcher(this, 28).accept(it) }
        // each search text gives the list anew: the master data's currencies whose name or code holds it
        subscribe(searchText) { text ->
            masterData.value?.currencyList?.let { list ->
                currencyList.emit(list.filterTo(ArrayList()) { it.name.orEmpty().contains(text, true) || it.code.orEmpty().contains(text, true) })
            }
        }
    }
}
