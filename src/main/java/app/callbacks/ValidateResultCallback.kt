/*
 * Shows validation errors on the edit profile screen, with text from getMemberData. Kind 0 sets
 * the error on the state field, and any other kind sets it on the city field.
 */
package app.callbacks

import databinding.ProfileItem
import com.evneren.yeslotto4d.module.account.ui.activity.EditProfileActivity
import com.evneren.yeslotto4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer
import util.getMemberData

class ValidateResultCallback(
    val mBinding: ProfileItem,
    val context: EditProfileActivity,
    val kind: Int,
) : Consumer<ValidateModel> {
    override fun accept(value: ValidateModel) {
        when (kind) {
            0 -> mBinding.stateP.error = context.getMemberData(value)
            else -> mBinding.cityP.error = context.getMemberData(value)
        }
    }
}
