/*
 * Wraps three lists of EmptyPlaceholder entries and compares them as values: equal only when all
 * three lists match element by element in order.
 */
package app.model2

class SupportContactInformationEntity
    (
    val phone: List<EmptyPlaceholder>,
    val email: List<EmptyPlaceholder>,
    val arena: List<EmptyPlaceholder>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportContactInformationEntity) return false

        if (phone != other.phone) return false
        if (email != other.email) return false
        if (arena != other.arena) return false

        return true
    }

    override fun hashCode(): Int {
        // With three empty lists, each list hashes to 1, so the result goes 1, then 32, then 993.
        var result = phone.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + arena.hashCode()
        return result
    }

    override fun toString(): String {
        return "SupportContactInformationEntity(phone=$phone, email=$email, arena=$arena)"
    }
}
