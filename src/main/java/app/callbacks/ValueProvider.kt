/*
 * A lambda-friendly supplier of one value of any type.
 */
package app.callbacks

fun interface ValueProvider {
    fun get(): Any?
}
