package app.ui.adapter

/**
 * Common interface so adapters can receive their data through a general data-setter method
 */
interface DataReceiver<T> {
    /**
     * Implementations here treat null as "keep the current data", never as clearing it.
     */
    fun setData(data: T?)
}
