/*
 * More hand-written bindings, for the profile, edit-field, affiliate-group, splash and date forms.
 * Each resolves its views once from root. Nested parts come from FormParts, and each is given the
 * sub-view found by its id. ChangePasswordItem and AddMemberItem add only an inflate to
 * DateFormBinding, and both inflate the same item_date_form layout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.widget.MobileInputView
import com.evneren.yeslotto4d.R
import com.google.android.material.textfield.TextInputLayout

/** The profile form: mobile number, a text field, gender and date of birth, state and city. */
class ProfileItem(override val root: View) : ViewBinding {
    val mobileInput: MobileInputView = root.findViewById(R.id.mobileInput)
    val fieldEditText: EditText = root.findViewById(R.id.fieldEditText)
    /**
     * genderSpinner is typed EditText, not Spinner, so it is used only through EditText calls.
     */
    val genderSpinner: EditText = root.findViewById(R.id.genderSpinner)
    /**
     * These three are TextInputLayouts, the Material wrappers around fields, not the fields
     * themselves.
     */
    val genderDobP: TextInputLayout = root.findViewById(R.id.genderDobP)
    val stateP: TextInputLayout = root.findViewById(R.id.stateP)
    val cityP: TextInputLayout = root.findViewById(R.id.cityP)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ProfileItem(inflater.inflate(R.layout.item_profile, parent, attach))
    }
}

class EditFieldItem(override val root: View) : ViewBinding {
    val groupSpinner: EditText = root.findViewById(R.id.groupSpinner)
    val inputEditText: EditText = root.findViewById(R.id.inputEditText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            EditFieldItem(inflater.inflate(R.layout.item_edit_field, parent, attach))
    }
}

class AffiliateGroupItem(override val root: View) : ViewBinding {
    /**
     * The date filter and the included layout are found by id and bound at once; their own views
     * are looked up inside them.
     */
    val dateFilter = DateFilterBinding(root.findViewById(R.id.dateFilter))
    val includedLayout = IncludedLayoutBinding(root.findViewById(R.id.includedLayout))

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AffiliateGroupItem(inflater.inflate(R.layout.item_affiliate_group, parent, attach))
    }
}

/**
 * Only the message text is bound; no other view of item_splash is reachable through this class.
 */
class SplashItem(override val root: View) : ViewBinding {
    val messageTextView: TextView = root.findViewById(R.id.messageTextView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            SplashItem(inflater.inflate(R.layout.item_splash, parent, attach))
    }
}

/** A form with a date field, as the change-password and add-member forms have. */
open class DateFormBinding(override val root: View) : ViewBinding {
    @JvmField val dateField = DateFieldBinding(root.findViewById(R.id.dateField))
    @JvmField val includedLayout = IncludedLayoutBinding(root.findViewById(R.id.includedLayout))
}

/**
 * Same layout as AddMemberItem; only the class differs.
 */
class ChangePasswordItem(root: View) : DateFormBinding(root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ChangePasswordItem(inflater.inflate(R.layout.item_date_form, parent, attach))
    }
}

class AddMemberItem(root: View) : DateFormBinding(root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AddMemberItem(inflater.inflate(R.layout.item_date_form, parent, attach))
    }
}
