/*
 * Base for the app's view models. Every subscription joins one CompositeDisposable that is cleared
 * with the model. loadingState replays its latest value to new observers, while message only
 * reaches current ones. request runs a Single on the io scheduler, delivers on the main thread,
 * and hands its outcome to one of two consumers; showError ends loading and sends the error text.
 */
package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.network.onMainThread
import app.util.SubjectFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val disposables = CompositeDisposable()

    val loadingState: BehaviorSubject<LoadingState> = SubjectFactory.stateSubject()

    val message: PublishSubject<String> = SubjectFactory.eventSubject()

    /** Listens to [source] until the view model is cleared. */
    fun <T : Any> subscribe(source: Observable<T>, onNext: Consumer<T>) {
        disposables.add(source.subscribe(onNext))
    }

    /** Runs the call off the main thread and hands its outcome to one of the two consumers on it. */
    fun <T : Any> request(call: Single<T>, onSuccess: Consumer<in T>, onError: Consumer<in Throwable>) {
        disposables.add(call.onMainThread().subscribe(onSuccess, onError))
    }

    /** A request failed: loading ends and the error is shown. */
    fun showError(error: Throwable) {
        loadingState.onNext(LoadingState.DONE)
        // A throwable without a message falls back to its toString, such as its class name.
        message.onNext(error.message ?: error.toString())
    }

    override fun onCleared() {
        disposables.clear()
    }
}
