// Stand-in for the analytics connector's event listener (library code): it takes each event's bundle.
package events

import android.os.Bundle

fun interface BundleListener {
    fun onBundle(bundle: Bundle)
}
