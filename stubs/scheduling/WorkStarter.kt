// Stand-in for the event transport library's work initializer, whose members are not public there: it schedules the
// upload of each pending context.
package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

class WorkStarter(val store: EventStore, val scheduler: WorkScheduler)
