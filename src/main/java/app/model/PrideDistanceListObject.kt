/*
 * Wraps a list of distance messages, each pairing a success message with a step count, and gives
 * both types value equality, hashing and toString.
 */
package app.model

class PrideDistanceListObject(val distanceMessageList: List<DistanceMessage>) {
    class DistanceMessage(val successMessage: String,
                          val steps: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DistanceMessage) return false

            if (successMessage != other.successMessage) return false
            if (steps != other.steps) return false

            return true
        }

        override fun hashCode(): Int {
            var result = successMessage.hashCode()
            // steps is added directly as an Int after multiplying by 31.
            result = 31 * result + steps
            return result
        }

        override fun toString(): String {
            return "DistanceMessage(successMessage=$successMessage, steps=$steps)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrideDistanceListObject) return false

        // List equality checks size and then each element in order through DistanceMessage.equals,
        // so the same messages in another order are not equal.
        if (distanceMessageList != other.distanceMessageList) return false

        return true
    }

    override fun hashCode(): Int {
        return distanceMessageList.hashCode()
    }

    override fun toString(): String {
        return "PrideDistanceListObject(distanceMessageList=$distanceMessageList)"
    }
}
