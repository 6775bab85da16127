/*
 * Holds a read-only profile record with a nested TicketHolder value whose six fields may all be
 * null. Only TicketHolder overrides equals, hashCode and toString. FanProfileEntity keeps the
 * identity-based versions from Any, so two profiles with identical field values are equal only
 * when they are the same instance. melmeTixExistingUser is the one nullable outer property.
 */
package app.model2

class FanProfileEntity constructor(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val zipCode: String,
    val seasonTicketHolder: TicketHolder,
    val mediaMember: String,
    val country: String,
    val tmArchticsId: String,
    val tmEmailAddress: String,
    val tmTeamAccount: String,
    val tmLastSync: String,
    val carrier: String,
    val deviceModel: String,
    val ecid: String,
    val createTime: String,
    val updatedTime: String,
    val melmeTixToken: String,
    val melmeTixProfileId: String,
    val melmeTixNickname: String,
    val melmeTixExistingUser: Boolean?


)
{

    class TicketHolder constructor(
        val accountManager: String?,
        val accountNumber: String?,
        val audience: String?,
        val email: String?,
        val firstName: String?,
        val lastName: String?


    )
    {
        @Suppress("EqualsOrHashCode")
        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            // null is not a TicketHolder, so this check also rejects null.
            if (other !is TicketHolder)
            {
                return false
            }

            // The nullable fields compare with ==, so null matches only null.
            if (accountManager != other.accountManager) return false
            if (accountNumber != other.accountNumber) return false
            if (audience != other.audience) return false
            if (email != other.email) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false

            return true
        }

        override fun hashCode(): Int
        {
            // Null fields add 0. With all six null the result stays 0 at every step, because 31
            // times 0 plus 0 is 0.
            var result = accountManager?.hashCode() ?: 0
            result = 31 * result + (accountNumber?.hashCode() ?: 0)
            result = 31 * result + (audience?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (firstName?.hashCode() ?: 0)
            result = 31 * result + (lastName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String
        {
            return "TicketHolder(accountManager=$accountManager, accountNumber=$accountNumber, audience=$audience, email=$email" +
                ", firstName=$firstName, lastName=$lastName)"
        }
    }

}
