/*
 * A value holding either an error of type E or data of type D, with helpers to branch on which one
 * it holds.
 */
package com.dranotix.tickets.util

sealed class Either<out E, out D> {
    /**
     * Passes the held value to exactly one of the two functions and returns its result.
     */
    fun wrap(fnE: (E) -> Any, fnD: (D) -> Any): Any {
        return when (this) {
            is Error -> fnE(this.e)
            is Data -> fnD(this.d)
        }
    }

    fun isData(): Boolean {
        return this is Data
    }

    fun isError(): Boolean {
        return this is Error
    }

    class Data<out D>(val d: D) : Either<Nothing, D>()
    class Error<out E>(val e: E) : Either<E, Nothing>()
}
