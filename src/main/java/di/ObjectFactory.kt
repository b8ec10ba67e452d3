/*
 * get returns the made object typed as Any?, so callers cast it.
 */
package di

/** Makes an object when it is first needed. */
interface ObjectFactory {
    fun get(): Any?
}
