/*
 * Hand-written view bindings for the profile, mobile, header, form, text and referral-user
 * layouts. Each class resolves its views from root once, at construction, and its companion
 * inflate inflates the layout and wraps it. Several names are typealiases of one class, so they
 * share one layout and one field set. HeaderBinding is nested inside ContentLayoutBinding instead
 * of being inflated on its own.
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

/** The edit-profile form: mobile number, name and email. */
class ActivityEditProfileBinding(override val root: View) : ViewBinding {
    val mobileEditText: EditText = root.findViewById(R.id.mobileEditText)
    val nameEditText: EditText = root.findViewById(R.id.nameEditText)
    val emailEditText: EditText = root.findViewById(R.id.emailEditText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ActivityEditProfileBinding(inflater.inflate(R.layout.item_edit_profile, parent, attach))
    }
}

/** The mobile number field of the add-member screen; the other mobile forms are the same binding. */
class ActivityAddNewMemberBinding(override val root: View) : ViewBinding {
    /**
     * A MobileInputView, not an EditText, though it has the same name as the edit-profile field.
     */
    val mobileEditText: MobileInputView = root.findViewById(R.id.mobileEditText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ActivityAddNewMemberBinding(inflater.inflate(R.layout.item_mobile_field, parent, attach))
    }
}

/**
 * Reset-password, mobile-form and mobile-entry screens all inflate item_mobile_field through these
 * aliases and get only mobileEditText.
 */
typealias ActivityResetPasswordBinding = ActivityAddNewMemberBinding

typealias MobileFormBinding = ActivityAddNewMemberBinding

typealias MobileEntryBinding = ActivityAddNewMemberBinding

/** A list's header and the container inside it. */
class HeaderBinding(val root: View) {
    /**
     * HeaderBinding does not implement ViewBinding and has no inflate; it only wraps a view found
     * elsewhere.
     */
    val container: View = root.findViewById(R.id.container)
}

/** A content page with a header; the detail and list pages are the same binding. */
class ContentLayoutBinding(override val root: View) : ViewBinding {
    /**
     * Looks up the header view first and then container inside it; both must exist or construction
     * fails.
     */
    val header = HeaderBinding(root.findViewById(R.id.header))

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ContentLayoutBinding(inflater.inflate(R.layout.item_header_layout, parent, attach))
    }
}

/**
 * Detail and list pages get the same header layout under these names, so a change to
 * ContentLayoutBinding changes all three.
 */
typealias DetailLayoutBinding = ContentLayoutBinding

typealias ListLayoutBinding = ContentLayoutBinding

class FormBinding(override val root: View) : ViewBinding {
    val inputEditText: EditText = root.findViewById(R.id.inputEditText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FormBinding(inflater.inflate(R.layout.item_form, parent, attach))
    }
}

class TextItemBinding(override val root: View) : ViewBinding {
    /**
     * TextItemBinding and HtmlTextBinding both look up R.id.textView, each in its own layout.
     */
    val textView: TextView = root.findViewById(R.id.textView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            TextItemBinding(inflater.inflate(R.layout.item_text, parent, attach))
    }
}

/** A referral user's details. */
class ReferralUserDetailBinding(override val root: View) : ViewBinding {
    /**
     * The four TextViews match ReferralUser's username, dates and affiliate group name; userId has
     * no view here.
     */
    val usernameTextView: TextView = root.findViewById(R.id.usernameTextView)
    val lastDepositDateTextView: TextView = root.findViewById(R.id.lastDepositDateTextView)
    val createdDateTextView: TextView = root.findViewById(R.id.createdDateTextView)
    val affiliateGroupTextView: TextView = root.findViewById(R.id.affiliateGroupTextView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ReferralUserDetailBinding(inflater.inflate(R.layout.item_referral_user_detail, parent, attach))
    }
}
