/*
 * Creates the app's subjects: behavior subjects hold a state and replay the latest value, while
 * publish subjects pass events only to current subscribers.
 */
package app.util

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject

object SubjectFactory {
    fun <T : Any> stateSubject(): BehaviorSubject<T> = BehaviorSubject.create()

    fun <T : Any> stateSubjectOf(value: T): BehaviorSubject<T> = BehaviorSubject.createDefault(value)

    fun <T : Any> eventSubject(): PublishSubject<T> = PublishSubject.create()
}
