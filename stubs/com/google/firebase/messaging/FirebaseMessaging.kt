// Stand-in for Firebase messaging (a service that can't be had here): the shrunk members that the app's success
// listener reads once the topics subscriber is ready.
package com.google.firebase.messaging

/** The auto-init setting: a() tells whether it is on. */
class AutoInit(private val enabled: Boolean) {
    fun a() = enabled
}

class FirebaseMessaging(val f: AutoInit)

/** The stored topic operations: a() gives the next pending one, or null. */
class TopicsStore(private val pending: String?) {
    fun a() = pending
}

/** The topics subscriber: g tells whether a sync runs; f(delaySeconds) starts one. */
class J_2(val h: TopicsStore) {
    var g = false

    fun f(delaySeconds: Long) {
        g = true
    }
}
