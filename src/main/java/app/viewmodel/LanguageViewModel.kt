package app.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.manager.SessionManager
import app.util.SubjectFactory
import subjects.EventSubject
import subjects.StateSubject

/** A language the app offers: its code. */
data class Language(val id: String?)

/** The languages to pick from; a pick is stored under "LANGUAGE", then languageChanged fires. */
class LanguageViewModel(application: Application, val sessionManager: SessionManager) : BaseViewModel(application) {
    val languages: StateSubject<ArrayList<Language?>> = SubjectFactory.stateSubject()
    val languageChanged: EventSubject<Unit> = SubjectFactory.eventSubject()
}
