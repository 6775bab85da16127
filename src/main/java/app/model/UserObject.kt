/*
 * Holds one user's profile as an immutable record, with the season-ticket details nested as a
 * separate record whose fields may all be null; three helper methods derive a display name, a
 * media flag and a season-ticket completeness check from the stored strings.
 */
package app.model

data class UserObject(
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
) {

    data class TicketHolder(
        val accountManager: String?,
        val accountNumber: String?,
        val audience: String?,
        val email: String?,
        val firstName: String?,
        val lastName: String?
    )

    /**
     * No trimming is done, so an empty lastName leaves a trailing space, e.g. "Ann ".
     */
    fun getFullName() = "$firstName $lastName"

    /**
     * Any non-empty text counts, whatever its content.
     */
    fun hasMediaMember() = mediaMember.isNotEmpty()

    /**
     * Returns false as soon as any one of the six ticket-holder fields is null or "".
     */
    fun hasCompleteSeasonTicket(): Boolean{
        return !seasonTicketHolder.accountManager.isNullOrEmpty() &&
                !seasonTicketHolder.accountNumber.isNullOrEmpty() &&
                !seasonTicketHolder.audience.isNullOrEmpty() &&
                !seasonTicketHolder.email.isNullOrEmpty() &&
                !seasonTicketHolder.firstName.isNullOrEmpty() &&
                !seasonTicketHolder.lastName.isNullOrEmpty()

    }
}
