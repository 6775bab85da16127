package app.ui.adapter

/**
 * Implementations shown here ignore null and keep their current items.
 */
interface DataReceiver<in T> {
    fun setData(data: T?)
}
