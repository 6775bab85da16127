/*
 * Either a Success holding non-null data or a Failure holding a non-null error.
 */
package assurance

sealed class Result<out T, out V> {
    class Success<out T : Any, out V>(val data: T) : Result<T, V>()
    class Failure<out T, out V : Any>(val error: V) : Result<T, V>()
}
