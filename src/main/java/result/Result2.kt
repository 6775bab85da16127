package result

/**
 * Success holds only a value, while Failure always holds a throwable and may also carry a value.
 */
sealed class Result2<T>(private val value: T? = null, private val error: Throwable? = null) {

    fun getError() = error
    class Success<T>(value: T) : Result2<T>(value)
    class Failure<T>(throwable: Throwable, value: T? = null) : Result2<T>(value, throwable)
}
