// Stand-in for Firebase messaging (a service that can't be had here): the members that the app's success listener
// reads once the topics subscriber is ready.
package com.google.firebase.messaging

class FirebaseMessaging(val autoInit: AutoInit) {
    /** The auto-init setting. */
    class AutoInit(private val enabled: Boolean) {
        fun isEnabled() = enabled
    }
}

/** The stored topic operations. */
class TopicsStore(private val pending: String?) {
    /** The next pending operation, or null. */
    fun getNextTopicOperation() = pending
}

/** The topics subscriber: [syncScheduledOrRunning] tells whether a sync runs; [syncWithDelaySecondsInternal] starts one. */
class TopicsSubscriber(val store: TopicsStore) {
    var syncScheduledOrRunning = false

    /**
     * Only raises the flag, ignoring the delay; Firebase's version also schedules a sync task.
     */
    fun syncWithDelaySecondsInternal(delaySeconds: Long) {
        syncScheduledOrRunning = true
    }
}
