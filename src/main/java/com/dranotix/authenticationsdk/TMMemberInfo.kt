/*
 * Models a member's profile as parsed from JSON: up to three optional account records
 * (ArchticsMember, HostMember, SportXRMember) plus the nested Country and MemberRelatedAccount
 * records. Each record is mapped from JSON by Moshi-generated adapters and can be passed between
 * Android components as a Parcelable. Every type writes its fields to a Parcel in a fixed order,
 * and its CREATOR reads them back in that same order, so the two sides of each type must change
 * together. Booleans travel as int 1 or 0, and each nullable nested object is preceded by an int
 * presence flag.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Root record. Any of the three member sections may be null when the JSON omits it or sets it to
 * null, and the parcel form records which ones are present.
 */
@JsonClass(generateAdapter = true)
data class TMMemberInfo(
    @Json(name = "archticsMember") val archticsMember: ArchticsMember?,
    @Json(name = "hostMember") val hostMember: HostMember?,
    @Json(name = "sportXrMember") val sportXRMember: SportXRMember?,
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written; every nested type here does the same.
     */
    override fun describeContents() = 0

    /**
     * Writes an int flag before each section: 1 followed by that section's own fields, or 0 alone.
     * Example: with only hostMember set, the parcel holds 0, then 1 and the nine HostMember
     * values, then 0. TMMemberInfoCreator reads the flags in this same archtics, host, sportXR
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (archticsMember != null) {
            out.writeInt(1)
            archticsMember.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (hostMember != null) {
            out.writeInt(1)
            hostMember.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (sportXRMember != null) {
            out.writeInt(1)
            sportXRMember.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    /**
     * Host-side profile. do_not_sell defaults to false when absent from the JSON. hmacId is marked
     * ignore, so Moshi neither reads nor writes it and it stays null after parsing unless set in
     * code, yet it is still carried through the parcel.
     */
    @JsonClass(generateAdapter = true)
    data class HostMember(
        @Json(name = "member_id") val memberId: String?,
        @Json(name = "first_name") val firstName: String?,
        @Json(name = "last_name") val lastName: String?,
        @Json(name = "preferred_lang") val preferredLang: String?,
        @Json(name = "email") val email: String?,
        @Json(name = "phone") val phone: String?,
        @Json(name = "do_not_sell") val doNotSell: Boolean = false,
        @Json(name = "global_user_id") val globalUserId: String?,
        @Json(name = "hmac_id", ignore = true) val hmacId: String? = null,
        ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Writes nine values in declaration order: strings as they are (null allowed) and
         * doNotSell as 1 or 0. createFromParcel below must read them in exactly this order,
         * because a Parcel holds no field names and a shifted read would put values into the wrong
         * properties.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberId)
            out.writeString(firstName)
            out.writeString(lastName)
            out.writeString(preferredLang)
            out.writeString(email)
            out.writeString(phone)
            out.writeInt(if (doNotSell) 1 else 0)
            out.writeString(globalUserId)
            out.writeString(hmacId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HostMember> = object : Parcelable.Creator<HostMember> {
                override fun newArray(size: Int) = arrayOfNulls<HostMember>(size)
                // Positional arguments follow writeToParcel's order. The seventh value is the
                // doNotSell int, turned back into a Boolean by comparing it against 0.
                override fun createFromParcel(parcel: Parcel) = HostMember(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                )
            }
        }
    }

    /**
     * JSON keys here are camelCase, unlike the snake_case keys of HostMember and ArchticsMember,
     * and memberId is read from the key id.
     */
    @JsonClass(generateAdapter = true)
    data class SportXRMember(
        @Json(name = "id") val memberId: String?,
        @Json(name = "firstName") val firstName: String?,
        @Json(name = "lastName") val lastName: String?,
        @Json(name = "phone") val phone: String?,
        @Json(name = "email") val email: String?,
        @Json(name = "postalCode") val postalCode: String?,
        @Json(name = "country") val country: String?,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * All seven properties are nullable strings, so the parcel form is seven string entries in
         * declaration order, with no flags.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberId)
            out.writeString(firstName)
            out.writeString(lastName)
            out.writeString(phone)
            out.writeString(email)
            out.writeString(postalCode)
            out.writeString(country)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SportXRMember> = object : Parcelable.Creator<SportXRMember> {
                override fun newArray(size: Int) = arrayOfNulls<SportXRMember>(size)
                // Reads the seven strings back in the order writeToParcel wrote them.
                override fun createFromParcel(parcel: Parcel) = SportXRMember(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }
        }
    }

    /**
     * Largest record. Booleans default to false and memberRelatedAccounts defaults to an empty
     * list when the JSON omits them. hmacId is ignored by Moshi, as in HostMember, but is still
     * parceled.
     */
    @JsonClass(generateAdapter = true)
    data class ArchticsMember(
        @Json(name = "member_id") val memberId: String?,
        @Json(name = "member_type") val memberType: String?,
        @Json(name = "can_edit") val canEdit: Boolean = false,
        @Json(name = "can_edit_password") val canEditPassword: Boolean = false,
        @Json(name = "email") val email: String?,
        @Json(name = "first_name") val firstName: String?,
        @Json(name = "middle_name") val middleName: String?,
        @Json(name = "last_name") val lastName: String?,
        @Json(name = "phone") val phone: String?,
        @Json(name = "company_name") val companyName: String?,
        @Json(name = "postal_code") val postalCode: String?,
        @Json(name = "birth_date") val birthDate: String?,
        @Json(name = "gender") val gender: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "terms_of_use_version") val termsOfUseVersion: String?,
        @Json(name = "terms_of_use") val termsOfUse: String?,
        @Json(name = "is_terms_of_use_acceptance_required") val isTouAcceptanceRequired: Boolean = false,
        @Json(name = "can_transfer") val canTransfer: Boolean = false,
        @Json(name = "can_resale") val canResale: Boolean = false,
        @Json(name = "can_render") val canRender: Boolean = false,
        @Json(name = "has_inventory") val hasInventory: Boolean = false,
        @Json(name = "is_using_temporary_password") val isUsingTemporaryPassword: Boolean = false,
        @Json(name = "can_sit_with_friends_in_venue") val canSitWithFriendsInVenue: Boolean = false,
        @Json(name = "can_return_ticket_in_venue") val canReturnTicketInVenue: Boolean = false,
        @Json(name = "can_upgrade_in_venue") val canUpgradeInVenue: Boolean = false,
        @Json(name = "country") val country: Country?,
        @Json(name = "doNotSell") val doNotSell: Boolean = false,
        @Json(name = "member_related_accounts") val memberRelatedAccounts: List<MemberRelatedAccount> = emptyList(),
        @Json(name = "hmac_id", ignore = true) val hmacId: String? = null,
        ) : Parcelable {

        override fun describeContents() = 0

        // Layout in order: two strings, two boolean ints, twelve strings, nine boolean ints, a
        // country presence flag (with the country's two strings when set), the doNotSell int, the
        // related-account count followed by each account's four values, and hmacId last.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberId)
            out.writeString(memberType)
            out.writeInt(if (canEdit) 1 else 0)
            out.writeInt(if (canEditPassword) 1 else 0)
            out.writeString(email)
            out.writeString(firstName)
            out.writeString(middleName)
            out.writeString(lastName)
            out.writeString(phone)
            out.writeString(companyName)
            out.writeString(postalCode)
            out.writeString(birthDate)
            out.writeString(gender)
            out.writeString(title)
            out.writeString(termsOfUseVersion)
            out.writeString(termsOfUse)
            out.writeInt(if (isTouAcceptanceRequired) 1 else 0)
            out.writeInt(if (canTransfer) 1 else 0)
            out.writeInt(if (canResale) 1 else 0)
            out.writeInt(if (canRender) 1 else 0)
            out.writeInt(if (hasInventory) 1 else 0)
            out.writeInt(if (isUsingTemporaryPassword) 1 else 0)
            out.writeInt(if (canSitWithFriendsInVenue) 1 else 0)
            out.writeInt(if (canReturnTicketInVenue) 1 else 0)
            out.writeInt(if (canUpgradeInVenue) 1 else 0)
            // country is nullable, so a 1/0 flag tells the reader whether Country's two strings
            // follow.
            if (country != null) {
                out.writeInt(1)
                country.writeToParcel(out, flags)
            } else {
                out.writeInt(0)
            }
            out.writeInt(if (doNotSell) 1 else 0)
            // The size goes first so readMemberRelatedAccounts knows how many accounts to read; an
            // empty list writes just 0. Example: two accounts write 2 followed by 2×4 values.
            out.writeInt(memberRelatedAccounts.size)
            memberRelatedAccounts.forEach { it.writeToParcel(out, flags) }
            out.writeString(hmacId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ArchticsMember> = object : Parcelable.Creator<ArchticsMember> {
                override fun newArray(size: Int) = arrayOfNulls<ArchticsMember>(size)
                // Constructor arguments are positional and mirror writeToParcel one for one.
                // Adding a property means inserting a write and a read at the same position on
                // both sides, or every later value shifts.
                override fun createFromParcel(parcel: Parcel): ArchticsMember {
                    return ArchticsMember(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        if (parcel.readInt() != 0) Country.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt() != 0,
                        readMemberRelatedAccounts(parcel),
                        parcel.readString(),
                    )
                }
            }

            /**
             * Reads the count written by writeToParcel, presizes the list with it, then reads that
             * many accounts in sequence. A count of 0 returns an empty ArrayList and consumes
             * nothing further from the parcel.
             */
            private fun readMemberRelatedAccounts(parcel: Parcel): List<MemberRelatedAccount> {
                val memberRelatedAccountCount = parcel.readInt()
                return ArrayList<MemberRelatedAccount>(memberRelatedAccountCount).apply {
                    repeat(memberRelatedAccountCount) {
                        add(MemberRelatedAccount.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }
    }

    /**
     * Two nullable strings parceled in declaration order. It appears inside ArchticsMember behind
     * a presence flag, so it never writes a flag of its own.
     */
    @JsonClass(generateAdapter = true)
    data class Country(
        @Json(name = "country_id") val countryId: String?,
        @Json(name = "name") val name: String?,
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(countryId)
            out.writeString(name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
                override fun createFromParcel(parcel: Parcel) = Country(
                        parcel.readString(),
                        parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<Country>(size)
            }
        }
    }

    /**
     * One entry of ArchticsMember.memberRelatedAccounts; both flags default to false when absent
     * from the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class MemberRelatedAccount(
        @Json(name = "member_id") val memberId: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "is_current") val isCurrent: Boolean = false,
        @Json(name = "is_default") val isDefault: Boolean = false,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Writes two strings, then isCurrent and isDefault as 1 or 0: four values per account,
         * which ArchticsMember's list encoding relies on when it reads entries back to back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(memberId)
            out.writeString(name)
            out.writeInt(if (isCurrent) 1 else 0)
            out.writeInt(if (isDefault) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<MemberRelatedAccount> = object : Parcelable.Creator<MemberRelatedAccount> {
                override fun newArray(size: Int) = arrayOfNulls<MemberRelatedAccount>(size)
                override fun createFromParcel(parcel: Parcel) = MemberRelatedAccount(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }
        }
    }

    /**
     * Creator for the root record. It reads each section's presence flag and delegates to that
     * section's CREATOR only when the flag is non-zero, so a 0 flag consumes nothing more for that
     * section.
     */
    class TMMemberInfoCreator : Parcelable.Creator<TMMemberInfo> {
        override fun createFromParcel(parcel: Parcel) = TMMemberInfo(
            if (parcel.readInt() != 0) ArchticsMember.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) HostMember.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) SportXRMember.CREATOR.createFromParcel(parcel) else null,
        )

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects for typed array reads.
         */
        override fun newArray(size: Int) = arrayOfNulls<TMMemberInfo>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TMMemberInfo> = TMMemberInfoCreator()
    }
}
