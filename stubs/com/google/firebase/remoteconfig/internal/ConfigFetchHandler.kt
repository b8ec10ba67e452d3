// Stand-in for two classes of Firebase Remote Config (not served here): the types of ActionCallback's `then`.
// No member of them is called.
package com.google.firebase.remoteconfig.internal

/** The fetched config that a continuation receives. */
class ConfigContainer

class ConfigFetchHandler {
    /** The fetch response that a continuation hands on. */
    class FetchResponse
}
