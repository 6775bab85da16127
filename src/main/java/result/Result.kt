/*
 * Wraps an outcome: Success holds a value, Failure a throwable and maybe a value.
 */
package result

sealed class Result<T>(private val value: T? = null, private val error: Throwable? = null) {

    /**
     * Null for every Success.
     */
    fun getError() = error
    class Success<T>(value: T) : Result<T>(value)
    class Failure<T>(throwable: Throwable, value: T? = null) : Result<T>(value, throwable)
}
