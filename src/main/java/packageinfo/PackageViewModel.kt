package packageinfo

import android.app.Application
import app.base.BaseViewModel
import app.callbacks.ActionDispatcher
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.GetPackageInfoCover
import com.evneren.yeslotto4d.server.response.Package
import subjects.StateSubject

/** A package-info cover, the rank key to show, and that rank's packages with their provider logos. */
class PackageViewModel(application: Application) : BaseViewModel(application) {
    val packageInfoCover: StateSubject<GetPackageInfoCover> = SubjectFactory.stateSubject()
    val rankKey: StateSubject<String> = SubjectFactory.stateSubject()
    val packageList: StateSubject<ArrayList<Package?>> = SubjectFactory.stateSubject()

    init {
        subscribe(packageInfoCover) { ActionDispatcher(this, 5).accept(Unit) }
    }
}
