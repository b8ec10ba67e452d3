/*
 * Base for every screen here. During onCreate it sets the title from getScreenTitle and can hide
 * the action bar. It shows a view model's messages as short toasts and ties each subscription made
 * through observe to the activity, clearing them in onDestroy. A back press goes to
 * onBackPressedEvent while that subject has a subscriber, and to the default handling otherwise.
 */
package com.evneren.yeslotto4d.base

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import app.util.SubjectFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BaseActivity : AppCompatActivity() {
    val disposables = CompositeDisposable()

    /**
     * This class never emits it; subclasses emit it themselves once their subscriptions are in
     * place.
     */
    val onCreateEvent: PublishSubject<Unit> = SubjectFactory.eventSubject()
    val onBackPressedEvent: PublishSubject<Unit> = SubjectFactory.eventSubject()

    abstract fun getScreenTitle(): String

    fun activityContext(): Context = this

    open fun isToolbarEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getScreenTitle runs inside onCreate, so a subclass must be able to answer it before its
        // own setup runs.
        title = getScreenTitle()
        if (!isToolbarEnabled()) supportActionBar?.hide()
    }

    fun setContentBinding(binding: ViewBinding) = setContentView(binding.root)

    /** The view model's messages are shown on this screen. */
    fun bindViewModel(viewModel: BaseViewModel) = observe(viewModel.message) {
        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
    }

    /** Runs [onNext] for each value until the screen is destroyed. */
    fun <T : Any> observe(source: Observable<T>, onNext: (T) -> Unit) {
        disposables.add(source.subscribe { onNext(it) })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // a screen that listens to back presses decides itself what they do
        if (onBackPressedEvent.hasObservers()) onBackPressedEvent.onNext(Unit) else super.onBackPressed()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so no subscriber callback runs on a destroyed screen.
        disposables.clear()
        super.onDestroy()
    }
}
