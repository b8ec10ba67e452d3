package packageinfo

import android.app.Application
import app.base.BaseViewModel
import app.util.SubjectFactory
import com.evneren.yeslotto4d.server.response.GetPackageInfoCover
import subjects.StateSubject

class PackageInfoViewModel(application: Application) : BaseViewModel(application) {
    val packageInfoCover: StateSubject<GetPackageInfoCover> = SubjectFactory.stateSubject()
}
