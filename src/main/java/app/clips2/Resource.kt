/*
 * Either Idle, which carries nothing and fits any T through out variance, or Success holding data.
 */
package app.clips2

sealed class Resource<out T> {
    object Idle: Resource<Nothing>()
    data class Success<out T>(val data: T): Resource<T>()
}
