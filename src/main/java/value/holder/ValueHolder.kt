package value.holder

/** This class holds a single value */
class ValueHolder<V> {
    /**
     * Stays null until set, and the private setter allows writes only inside this class.
     */
    var value: V? = null
        private set

    /** Stores [newValue] in this holder. */
    fun hold(newValue: V?) {
        value = newValue
    }
}
