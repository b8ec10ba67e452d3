/*
 * Holds the offered languages as a replayed list, and the session manager that keeps the pick.
 * languageChanged carries no value and only reaches current listeners.
 */
package app.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.manager.SessionManager
import app.util.SubjectFactory
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A language the app offers: its code. */
data class Language(val id: String?)

/** The languages to pick from; a pick is stored under "LANGUAGE", then languageChanged fires. */
class LanguageViewModel(application: Application, val sessionManager: SessionManager) : BaseViewModel(application) {
    val languages: BehaviorSubject<ArrayList<Language?>> = SubjectFactory.stateSubject()
    val languageChanged: PublishSubject<Unit> = SubjectFactory.eventSubject()
}
