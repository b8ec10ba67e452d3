/*
 * View bindings built by hand: each class looks up its views with findViewById once, when
 * constructed, and keeps them as fields. Each companion inflate inflates that class's layout and
 * wraps the result. The attach flag goes straight to LayoutInflater.inflate, which returns the
 * parent when attach is true and a parent is given, so root is then the parent and the lookups
 * search all of it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.evneren.yeslotto4d.R

/** The bank card: the first bank's details, or the empty state. */
class BankItem(override val root: View) : ViewBinding {
    /**
     * The fields are non-null Kotlin types, so an id absent from the inflated layout throws at
     * construction, not at first use.
     */
    val bankInfoLayout: View = root.findViewById(R.id.bankInfoLayout)
    val bankDetailLayout: View = root.findViewById(R.id.bankDetailLayout)
    val emptyBankLayout: View = root.findViewById(R.id.emptyBankLayout)
    val bankNameTextView: TextView = root.findViewById(R.id.bankNameTextView)
    val bankHolderNameTextView: TextView = root.findViewById(R.id.bankHolderNameTextView)
    val bankAccNoTextView: TextView = root.findViewById(R.id.bankAccNoTextView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            BankItem(inflater.inflate(R.layout.item_bank, parent, attach))
    }
}

/** A commission plan's active member conditions. */
class CommissionPlanItem(override val root: View) : ViewBinding {
    /**
     * All three conditions are EditTexts, so they are read back as text and any number must be
     * parsed from it.
     */
    val minimumDepositEditText: EditText = root.findViewById(R.id.minimumDepositEditText)
    val validTurnoverEditText: EditText = root.findViewById(R.id.validTurnoverEditText)
    val totalActiveMembersEditText: EditText = root.findViewById(R.id.totalActiveMembersEditText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            CommissionPlanItem(inflater.inflate(R.layout.item_commission_plan, parent, attach))
    }
}

class AffiliateGroupFieldItem(override val root: View) : ViewBinding {
    val groupEditText: EditText = root.findViewById(R.id.groupEditText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AffiliateGroupFieldItem(inflater.inflate(R.layout.item_affiliate_group_field, parent, attach))
    }
}
