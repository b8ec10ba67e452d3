// Stand-in for the component registry of the Firebase libraries: a factory of one component's instance.
package components

/** What a factory may ask for the component's dependencies. */
interface InstanceContainer

interface InstanceFactory<T> {
    fun create(container: InstanceContainer): T
}
