package app.ui.adapter

/**
 * Receivers in this package take a nullable list and ignore null.
 */
interface DataReceiver<T> {
    fun setData(data: T)
}
