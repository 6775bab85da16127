package core.scope

/**
 * Holds an optional callback to run on close.
 */
data class Callbacks<T>(
    val onClose: ((T) -> Unit)? = null
)
