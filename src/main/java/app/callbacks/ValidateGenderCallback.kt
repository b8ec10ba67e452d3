/*
 * Writes edit-profile results into the ProfileItem binding. Kind 0 sets the gender and
 * date-of-birth error from getMemberData, and any other kind shows the picked gender's label in
 * the gender spinner.
 */
package app.callbacks

import databinding.ProfileItem
import com.evneren.yeslotto4d.base.GenderData
import com.evneren.yeslotto4d.module.account.ui.activity.EditProfileActivity
import com.evneren.yeslotto4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer
import util.getMemberData
import util.setEditTextText

class ValidateGenderCallback(
    val mBinding: ProfileItem,
    val context: EditProfileActivity,
    val kind: Int,
) : Consumer<Any> {
    /**
     * When genderStringRes is null, null is passed to setEditTextText.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> mBinding.genderDobP.error = context.getMemberData(value as ValidateModel)
            else -> mBinding.genderSpinner.setEditTextText(
                (value as GenderData).genderStringRes?.let { context.getString(it) },
            )
        }
    }
}
