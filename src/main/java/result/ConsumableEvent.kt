package result

/** A one-shot value for LiveData: [consume] hands it out once, then gives null. */
open class ConsumableEvent<out T>(private val content: T) {

    var isConsumed: Boolean = false
        private set

    fun consume(): T? {
        if (isConsumed) return null
        isConsumed = true
        return content
    }

    fun peek(): T = content
}
