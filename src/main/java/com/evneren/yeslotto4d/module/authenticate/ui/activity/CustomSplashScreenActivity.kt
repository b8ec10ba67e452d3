/*
 * A splash screen that waits on a permission answer. onCreate subscribes continueEvent and
 * onCreateEvent to their handlers and then emits onCreateEvent. A permission result with request
 * code 1 emits continueEvent.
 */
package com.evneren.yeslotto4d.module.authenticate.ui.activity

import android.os.Bundle
import app.callbacks.ActionCallback
import app.callbacks.EventDispatcher
import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.BaseActivity
import databinding.SplashItem
import io.reactivex.rxjava3.subjects.PublishSubject
import subjects.emit

class CustomSplashScreenActivity : BaseActivity() {
    override fun getScreenTitle() = ""

    lateinit var binding: SplashItem

    /** The permission step is done: the splash goes on. */
    val continueEvent: PublishSubject<Unit> = SubjectFactory.eventSubject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashItem.inflate(layoutInflater, null, false)
        setContentBinding(binding)
        observe(continueEvent) { ActionCallback(this, 15).accept(it) }
        observe(onCreateEvent, EventDispatcher(this, 15)::accept)
        // Emitted only once both subscriptions exist, since onCreateEvent, a PublishSubject, keeps
        // no value for later subscribers.
        onCreateEvent.emit(Unit)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results with any other request code get the default handling only.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // the notification permission (request code 1) was answered, either way: go on
        if (requestCode == 1) continueEvent.emit(Unit)
    }
}
