/*
 * Holds only playSignal, a PublishSubject; subscribers see only the plays sent after they
 * subscribe.
 */
package home

import app.util.SubjectFactory
import io.reactivex.rxjava3.subjects.PublishSubject

/** Plays when told to through its play signal. */
class UpdateWorker {
    val playSignal: PublishSubject<Unit> = SubjectFactory.eventSubject()
}
