package result

/**
 * This is true only for Success, so a Failure carrying a value still counts as unsuccessful.
 */
inline val <T> Result2<T>.isSuccess get() = this is Result2.Success<T>
