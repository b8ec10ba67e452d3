// Stand-in for the event transport library's work initializer: it schedules the upload of each pending context.
package scheduling

import storage.EventStore
import storage.TransportContext

fun interface WorkScheduler {
    fun schedule(context: TransportContext, attemptNumber: Int)
}

class WorkStarter(val store: EventStore, val scheduler: WorkScheduler)
