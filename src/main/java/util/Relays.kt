/*
 * Builders for subjects, and a click stream that drops rapid repeats.
 */
package util

import android.view.View
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

fun <T : Any> createRelay(value: T): BehaviorSubject<T> = BehaviorSubject.createDefault(value)

fun createUnitRelay(): PublishSubject<Unit> = PublishSubject.create()

/** The view's clicks, passing on at most one per [windowMillis]. */
fun throttleClick(view: View, windowMillis: Long): Observable<Unit> =
    Observable.create<Unit> { emitter ->
        view.setOnClickListener { emitter.onNext(Unit) }
        // setOnClickListener replaces any earlier listener, and disposing clears it. With
        // windowMillis 500, clicks at 0, 200 and 600 ms let the 0 and 600 clicks through.
        emitter.setCancellable { view.setOnClickListener(null) }
    }.throttleFirst(windowMillis, TimeUnit.MILLISECONDS)
