/*
 * Holds a list of causes with a distance and zip code string. Each DonateCause compares and hashes
 * by both of its fields, while the outer object keeps reference equality.
 */
package app.model2

class DonateCauses(
    val causes: List<DonateCause>,
    val distance: String,
    val zipCode: String
) {
    class DonateCause(val causeId: String, val steps: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DonateCause) return false

            if (causeId != other.causeId) return false
            if (steps != other.steps) return false

            return true
        }

        /**
         * The result is 31 times the causeId hash plus the steps hash, computed in Int, so large
         * values wrap.
         */
        override fun hashCode(): Int {
            var result = causeId.hashCode()
            result = 31 * result + steps.hashCode()
            return result
        }

        override fun toString(): String {
            return "DonateCause(causeId=$causeId, steps=$steps)"
        }

    }
}
