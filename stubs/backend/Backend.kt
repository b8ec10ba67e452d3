// Stand-in for the event transport library's backend registry (not public there): the types the app names.
package backend

import android.content.Context

/** Makes the context a transport backend is created with. */
interface BackendContextFactory

/** The transport backends known to this app, found through its context. */
class BackendRegistry(val context: Context, val contextFactory: BackendContextFactory)
