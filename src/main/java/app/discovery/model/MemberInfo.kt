/*
 * Holds one member's identity and session values as a Gson-mapped value object. Its equals,
 * hashCode and toString are written out by hand over the same eight properties, so equal instances
 * hash alike.
 */
package app.discovery.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable yet defaults to an empty string, so a no-argument instance holds ""
 * rather than null, while a caller may still pass null explicitly.
 */
class MemberInfo(
    @SerializedName("email") val email: String? = "",
    @SerializedName("firstName") val firstName: String? = "",
    @SerializedName("lastName") val lastName: String? = "",
    @SerializedName("memberId") val memberId: String? = "",
    @SerializedName("hmacId") val hmacId: String? = "",
    @SerializedName("accessToken") val accessToken: String? = "",
    @SerializedName("deviceId") val deviceId: String? = "",
    @SerializedName("countryCode") val countryCode: String? = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberInfo) return false
        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (memberId != other.memberId) return false
        if (hmacId != other.hmacId) return false
        if (accessToken != other.accessToken) return false
        if (deviceId != other.deviceId) return false
        if (countryCode != other.countryCode) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode() on a null String yields 0, as does "".hashCode(), so the default instance
        // hashes to 0 and one with only countryCode set hashes to countryCode.hashCode().
        var result = email.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + memberId.hashCode()
        result = 31 * result + hmacId.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + countryCode.hashCode()
        return result
    }

    /**
     * The deviceId value is printed under the label deviceType.
     */
    override fun toString() =
        "MemberInfo(email=$email, firstName=$firstName, lastName=$lastName, memberId=$memberId, hmacId=$hmacId, accessToken=$accessToken, deviceType=$deviceId, countryCode=$countryCode)"
}
