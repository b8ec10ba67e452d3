// Stand-in for the event transport library's event store: the contexts with pending events, and the clean-up.
package storage

/** Where events go: a backend's name. */
data class TransportContext(val backendName: String)

interface EventStore {
    fun loadActiveContexts(): Iterable<TransportContext>

    /** Drops the outdated events and gives their count. */
    fun cleanUp(): Int
}
