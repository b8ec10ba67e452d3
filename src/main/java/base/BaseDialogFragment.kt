/*
 * Base for dialog fragments that hold a view binding and tie Rx subscriptions to the view.
 * onCreateView inflates the subclass's binding through inflateBinding and keeps it in binding.
 * observe adds each subscription to disposables, and onDestroyView clears them and drops the
 * binding before the view goes. Lifecycle events are forwarded into a subject from construction
 * on, so lifecycleEvent can be subscribed to before any view exists.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.base.LoadingState
import app.util.SubjectFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so read it only while the view exists.
     */
    var binding: B? = null

    val disposables = CompositeDisposable()

    val viewCreatedRelay: PublishSubject<Unit> = SubjectFactory.eventSubject()
    val retryRelay: PublishSubject<Unit> = SubjectFactory.eventSubject()
    private val lifecycleRelay: PublishSubject<Lifecycle.Event> = SubjectFactory.eventSubject()

    init {
        // Registered in the constructor, so every event from ON_CREATE on reaches lifecycleRelay.
        // A PublishSubject keeps no value, so a subscriber sees only the events that come after it
        // subscribes.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> lifecycleRelay.onNext(event) })
    }

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { binding = it }.root

    /** This dialog's lifecycle events. */
    fun lifecycleEvent(): Observable<Lifecycle.Event> = lifecycleRelay

    /** The dialog can't be cancelled while the view model is loading. */
    fun setupBinding(viewModel: BaseViewModel) = observe(viewModel.loadingState) {
        // LOADING makes the dialog non-cancelable, and any other state makes it cancelable again.
        isCancelable = it != LoadingState.LOADING
    }

    /** Runs [onNext] for each value until the view is destroyed. */
    fun <T : Any> observe(source: Observable<T>, onNext: (T) -> Unit) {
        disposables.add(source.subscribe { onNext(it) })
    }

    override fun onDestroyView() {
        // clear disposes the subscriptions but leaves the container usable, so observe works again
        // when the view is re-created.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }
}
