package util

import android.view.View
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import R6.a_2
import R6.b_2

fun <T : Any> createRelay(value: T): a_2<T> = a_2.createDefault(value)

fun createUnitRelay(): b_2<Unit> = b_2.create()

/** The view's clicks, passing on at most one per [windowMillis]. */
fun throttleClick(view: View, windowMillis: Long): Observable<Unit> =
    Observable.create<Unit> { emitter ->
        view.setOnClickListener { emitter.onNext(Unit) }
        emitter.setCancellable { view.setOnClickListener(null) }
    }.throttleFirst(windowMillis, TimeUnit.MILLISECONDS)
