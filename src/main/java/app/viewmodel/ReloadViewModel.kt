package app.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.manager.SessionManager

/** Reloads the master data (ActionDispatcher kind 17); its "others" are stored for the home menu. */
class ReloadViewModel(application: Application, val sessionManager: SessionManager) : BaseViewModel(application)
