// Stand-in for the credentials library's hidden sign-in screen (not served here): the failure listener that the
// app calls.
package androidx.credentials.playservices

import android.app.Activity

open class HiddenActivity : Activity() {
    companion object {
        /** The sign-in failed: the hidden screen closes. */
        fun onSignInFailure(activity: HiddenActivity, e: Exception) = activity.finish()
    }
}
