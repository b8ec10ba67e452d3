// Stand-in for two shrunk classes of Firebase Remote Config (not served here): the types of
// ActionCallback's `then`. No member of them is called.
package com.google.firebase.remoteconfig.internal

/** The fetched config that a continuation receives. */
class b_2

class c_2 {
    /** The fetch response that a continuation hands on. */
    class a_2
}
