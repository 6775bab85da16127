package app.ui.adapter

/**
 * Common interface so adapters can receive their data through a general data-setter method.
 * Receivers in this package take a nullable list and ignore null.
 */
interface DataReceiver<T> {
    /**
     * Implementations here treat null as "keep the current data", never as clearing it.
     */
    fun setData(data: T?)
}
