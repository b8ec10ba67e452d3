/*
 * Two fragments with no behaviour of their own: a dialog and a page.
 */
package app.settings

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

class PopupDialogFragment : DialogFragment()

/** A page that opens links outside the app. */
class LinkFragment : Fragment()
