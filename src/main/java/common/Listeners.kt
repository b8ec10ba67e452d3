/*
 * Callback interfaces: one takes a picked date's Long time, the other selectItem and noop.
 */
package common

interface DateSelectListener {
    fun showDate(time: Long)
}

interface ActionListener {
    fun selectItem()

    fun noop()
}
