package app.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import subjects.EventSubject
import subjects.StateSubject

/** A way to contact us: its value (an address or a number). */
data class Contact(val value: String?)

class ContactUsViewModel(application: Application) : BaseViewModel(application) {
    val contactList: StateSubject<ArrayList<Contact?>> = SubjectFactory.stateSubject()
    val contactSelected: EventSubject<String> = SubjectFactory.eventSubject()
}
