/*
 * Holds the contacts as a list replayed to new subscribers, and sends the value of a picked
 * contact as a one-off event.
 */
package app.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A way to contact us: its value (an address or a number). */
data class Contact(val value: String?)

class ContactUsViewModel(application: Application) : BaseViewModel(application) {
    val contactList: BehaviorSubject<ArrayList<Contact?>> = SubjectFactory.stateSubject()
    val contactSelected: PublishSubject<String> = SubjectFactory.eventSubject()
}
