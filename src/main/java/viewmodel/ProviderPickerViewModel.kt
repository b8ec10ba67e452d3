/*
 * Keeps the picked provider, then its name, id and code, each in its own BehaviorSubject so views
 * can bind to one part, with the id held as an Int; whoever sets them keeps the four in step.
 */
package viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import com.evneren.yeslotto4d.base.SpinnerProviderModel
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The picked game provider and its name, id and code. */
class ProviderPickerViewModel(application: Application) : BaseViewModel(application) {
    val selectedProvider: BehaviorSubject<SpinnerProviderModel> = SubjectFactory.stateSubject()
    val providerName: BehaviorSubject<String> = SubjectFactory.stateSubject()
    val providerId: BehaviorSubject<Int> = SubjectFactory.stateSubject()
    val providerCode: BehaviorSubject<String> = SubjectFactory.stateSubject()
}
