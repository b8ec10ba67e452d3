// Stand-in for the credentials library's hidden sign-in screen (not served here): the failure listener that the
// app calls under its shrunk name.
package androidx.credentials.playservices

import android.app.Activity

open class HiddenActivity : Activity() {
    companion object {
        /** The sign-in failed: the hidden screen closes. */
        fun `$r8$lambda$qMAU_l0G9_KRn_fItO3T9FPPDo4`(activity: HiddenActivity, e: Exception) = activity.finish()
    }
}
