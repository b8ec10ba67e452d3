package home

import app.util.SubjectFactory
import subjects.EventSubject

/** Plays when told to through its play signal. */
class UpdateWorker {
    val playSignal: EventSubject<Unit> = SubjectFactory.eventSubject()
}
