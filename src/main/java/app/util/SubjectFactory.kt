package app.util

import subjects.EventSubject
import subjects.StateSubject

object SubjectFactory {
    fun <T : Any> stateSubject(): StateSubject<T> = StateSubject.create()

    fun <T : Any> stateSubjectOf(value: T): StateSubject<T> = StateSubject.createDefault(value)

    fun <T : Any> eventSubject(): EventSubject<T> = EventSubject.create()
}
