/*
 * Either a success with data or an error; getDataOrNull returns the data, or null for an error.
 */
package app.result

sealed class Result2<out E, out D> {
    class Success<out D>(val data: D) : Result2<Nothing, D>()
    class ErrorResult<out E>(val error: E) : Result2<E, Nothing>()

    fun getDataOrNull(): D? {
        val result = when (this) {
            is Success -> data
            is ErrorResult -> null
        }
        return result
    }
}
