package app.lifecycle2

/**
 * Callback invoked with a single value.
 */
fun interface Callback2<T> {
    /**
     * A single abstract method, so a Kotlin lambda can be passed as Callback2.
     */
    fun call(param: T)
}
