/*
 * Holds a team roster as a list of player records, where every field has a default so either class
 * can be created with no arguments, giving an empty roster or a player made of empty strings. Both
 * classes compare and hash by value over all their properties.
 */
package app.model

class TeamRosterObject(
    val list: List<Player2> = emptyList()
) {
    class Player2(
        val playerID: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val position: String = "",
        val image: String = "",
        val number: String = "",
        val giftImage: List<String> = emptyList()
    ) {
        /**
         * Joins first and last name with one space, so an empty lastName leaves a trailing space
         * and two empty names give a single space; the result is not part of equals.
         */
        fun getFullName() = "$firstName $lastName"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Player2) return false

            if (playerID != other.playerID) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (position != other.position) return false
            if (image != other.image) return false
            if (number != other.number) return false
            // giftImage is compared element by element in order, so the same images in another
            // order differ.
            if (giftImage != other.giftImage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = playerID.hashCode()
            result = 31 * result + firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + position.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + number.hashCode()
            result = 31 * result + giftImage.hashCode()
            return result
        }

        override fun toString(): String {
            return "Player2(playerID=$playerID, firstName=$firstName, lastName=$lastName, position=$position, image=$image, number=$number, giftImage=$giftImage)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamRosterObject) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "TeamRosterObject(list=$list)"
    }
}
