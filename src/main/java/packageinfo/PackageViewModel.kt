/*
 * Holds the package screen's state in three BehaviorSubjects, each replaying its latest value to
 * new subscribers. Each new cover triggers a fresh ActionDispatcher of kind 5.
 */
package packageinfo

import android.app.Application
import app.base.BaseViewModel
import app.callbacks.ActionDispatcher
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.GetPackageInfoCover
import com.evneren.yeslotto4d.server.response.Package
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A package-info cover, the rank key to show, and that rank's packages with their provider logos. */
class PackageViewModel(application: Application) : BaseViewModel(application) {
    val packageInfoCover: BehaviorSubject<GetPackageInfoCover> = SubjectFactory.stateSubject()
    val rankKey: BehaviorSubject<String> = SubjectFactory.stateSubject()
    val packageList: BehaviorSubject<ArrayList<Package?>> = SubjectFactory.stateSubject()

    init {
        // The cover itself is not passed on; the dispatcher gets only this view model and Unit.
        subscribe(packageInfoCover) { ActionDispatcher(this, 5).accept(Unit) }
    }
}
