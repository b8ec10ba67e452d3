package subjects

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/** A subject that keeps its latest value, read as `.value`. */
typealias StateSubject<T> = BehaviorSubject<T>

/** A subject that only passes events on to its observers. */
typealias EventSubject<T> = PublishSubject<T>

fun <T : Any> Subject<T>.emit(value: T) = onNext(value)
