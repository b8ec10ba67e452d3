// Stand-in for AndroidX's view binding support (not served here): the type every binding class implements.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
