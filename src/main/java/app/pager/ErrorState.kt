/*
 * Error state holding a Throwable; equality, hashCode and toString depend only on that error, so
 * equal errors give equal states.
 */
package app.pager

class ErrorState(
    val error: Throwable
) : PagerBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Error(error=$error)"
    }
}
