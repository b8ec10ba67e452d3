/*
 * Shows the withdrawal info as a bottom sheet whose whole content is one padded text view. With no
 * arguments or no OBJECT the text is empty.
 */
package app.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evneren.yeslotto4d.server.response.WithdrawalMasterData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet with the withdrawal info of the master data ("OBJECT"). */
class WithdrawalInfoDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            // 48 pixels on each side, not dp.
            setPadding(48, 48, 48, 48)
            text = arguments?.getParcelable<WithdrawalMasterData>("OBJECT")?.info
        }
}
