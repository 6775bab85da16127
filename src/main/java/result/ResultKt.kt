/*
 * True only when this result is the Success subtype.
 */
package result

inline val <T> Result<T>.isSuccess get() = this is Result.Success<T>
