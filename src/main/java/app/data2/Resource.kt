/*
 * Wraps an optional payload together with a ResourceState and an optional Throwable, so callers
 * can branch on the state through the boolean getters below. The Factory functions build each
 * state: success carries data and no error, error carries only the Throwable, and loading and idle
 * may carry earlier data. Equality and the hash code cover all three fields.
 */
package app.data2

import com.daltafen.ui.state.ResourceState

/**
 * A generic class that contains data and status about loading this data.
 */
class Resource<out T> constructor(
    val status: ResourceState,
    val data: T?,
    val message: Throwable?
) {

    val isError: Boolean
        get() = status === ResourceState.ERROR

    val isIdle: Boolean
        get() = status === ResourceState.IDLE

    val isLoading: Boolean
        get() = status === ResourceState.LOADING

    val isSuccess: Boolean
        get() = status === ResourceState.SUCCESS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource<*>) return false
        // Status is compared by identity, while data and message are compared with equals.
        if (status !== other.status) return false
        if (data != other.data) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // A null data or message adds 0 to the hash, matching equals, which treats two nulls as
        // equal.
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource(status=$status, data=$data, message=$message)"
    }

    companion object Factory {
        fun <T> success(data: T?): Resource<T> = Resource(ResourceState.SUCCESS, data, null)

        fun <T> error(message: Throwable?): Resource<T> = Resource(ResourceState.ERROR, null, message)

        /**
         * Passing the current data lets a caller keep it visible while the new load runs.
         */
        fun <T> loading(data: T? = null): Resource<T> = Resource(ResourceState.LOADING, data, null)

        fun <T> idle(data: T? = null): Resource<T> = Resource(ResourceState.IDLE, data, null)
    }
}
