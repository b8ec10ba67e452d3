// Stand-in for the event transport library's synchronization guard: a section it runs under its lock.
package guard

interface SectionGuard {
    interface GuardedSection<T> {
        fun execute(): T
    }
}
