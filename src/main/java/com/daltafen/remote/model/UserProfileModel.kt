/*
 * Gson mapping target for a user profile. It holds flat personal, device and account fields plus
 * two optional nested objects for season-ticket and media details. As a data class it compares and
 * copies all twenty-two properties by value. Because TicketHolder and MediaMember are data classes
 * too, equality also compares their contents. melmeTixExistingUser is a nullable Boolean, while
 * the other three melmeTix fields are declared non-null.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection and ignores Kotlin nullability. A missing userId or melmeTix key
 * still leaves a null in these non-null properties, which fails only when read. Timestamps stay
 * raw strings and are not parsed here.
 */
data class UserProfileModel (
    @SerializedName("userId") val userId: String,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("zipCode") val zipCode: String?,
    @SerializedName("seasonTicketHolder") val seasonTicketHolder: TicketHolder?,
    @SerializedName("mediaMember") val mediaMember: MediaMember?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("tmArchticsId") val tmArchticsId: String?,
    @SerializedName("tmEmailAddress") val tmEmailAddress: String?,
    @SerializedName("tmTeamAccount") val tmTeamAccount: String?,
    @SerializedName("tmLastSync") val tmLastSync: String?,
    @SerializedName("carrier") val carrier: String?,
    @SerializedName("deviceModel") val deviceModel: String?,
    @SerializedName("ecid") val ecid: String?,
    @SerializedName("createTime") val createTime: String?,
    @SerializedName("updatedTime") val updatedTime: String?,
    @SerializedName("melmeTixToken") val melmeTixToken: String,
    @SerializedName("melmeTixProfileId") val melmeTixProfileId: String,
    @SerializedName("melmeTixNickname") val melmeTixNickname: String,
    @SerializedName("melmeTixExistingUser") val melmeTixExistingUser: Boolean?
) {

    /**
     * Held in seasonTicketHolder. Its email, firstName and lastName are read from keys inside that
     * nested object, so they can differ from the top-level profile fields of the same names.
     */
    data class TicketHolder(
        @SerializedName("accountManager") val accountManager: String?,
        @SerializedName("accountNumber") val accountNumber: String?,
        @SerializedName("audience") val audience: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("lastName") val lastName: String?
    )

    /**
     * A null mediaMember means the key was absent or JSON null. A present object can still carry a
     * null mediaOutlet.
     */
    data class MediaMember(
        @SerializedName("mediaOutlet") val mediaOutlet: String?
    )
}
