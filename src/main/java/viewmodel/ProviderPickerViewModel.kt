package viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.SpinnerProviderModel
import subjects.StateSubject

/** The picked game provider and its name, id and code. */
class ProviderPickerViewModel(application: Application) : BaseViewModel(application) {
    val selectedProvider: StateSubject<SpinnerProviderModel> = SubjectFactory.stateSubject()
    val providerName: StateSubject<String> = SubjectFactory.stateSubject()
    val providerId: StateSubject<Int> = SubjectFactory.stateSubject()
    val providerCode: StateSubject<String> = SubjectFactory.stateSubject()
}
