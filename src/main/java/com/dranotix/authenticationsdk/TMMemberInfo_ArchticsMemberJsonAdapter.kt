/*
 * Converts TMMemberInfo.ArchticsMember to and from a JSON object with snake_case keys, as a Moshi
 * generated adapter does. fromJson matches each key against options and decodes its value through
 * one of four delegate adapters built in the constructor. It also records in mask0 which defaulted
 * constructor parameters were seen. When every one was seen, it calls the constructor directly;
 * otherwise it calls the defaults constructor, found by reflection and cached in constructorRef.
 * toJson writes every property back under the same keys, in the same order as options.
 */
package com.dranotix.authenticationsdk

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class TMMemberInfo_ArchticsMemberJsonAdapter(moshi: Moshi) : JsonAdapter<TMMemberInfo.ArchticsMember>() {
    @Volatile
    private var constructorRef: Constructor<TMMemberInfo.ArchticsMember>? = null

    /**
     * A name's index here is the case number selectName returns in fromJson, so inserting or
     * reordering a name means shifting the when branches to match. A name that is not listed
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("member_id", "member_type",
        "can_edit", "can_edit_password", "email", "first_name", "middle_name", "last_name",
        "phone", "company_name", "postal_code", "birth_date", "gender", "title",
        "terms_of_use_version", "terms_of_use", "is_terms_of_use_acceptance_required",
        "can_transfer", "can_resale", "can_render", "has_inventory",
        "is_using_temporary_password", "can_sit_with_friends_in_venue",
        "can_return_ticket_in_venue", "can_upgrade_in_venue", "country", "doNotSell",
        "member_related_accounts")

    /**
     * Shared by every String property. Moshi's built-in String adapter returns null for a JSON
     * null, which these nullable properties accept.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "memberId")

    /**
     * Shared by every Boolean property. It can still return null for a JSON null, which fromJson
     * turns into an error because these properties are non-null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "canEdit")

    private val countryAdapter: JsonAdapter<TMMemberInfo.Country?> = moshi.adapter(TMMemberInfo.Country::class.java,
        emptySet(), "country")

    /**
     * Built with Types.newParameterizedType so the element type survives erasure and each element
     * is decoded by the MemberRelatedAccount adapter from the same Moshi.
     */
    private val memberRelatedAccountsAdapter: JsonAdapter<List<TMMemberInfo.MemberRelatedAccount>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TMMemberInfo.MemberRelatedAccount::class.java),
        emptySet(), "memberRelatedAccounts")

    /**
     * A missing key leaves its local at the initial value below, and a duplicate key overwrites
     * the earlier value. The false and null starting values are placeholders: for defaulted
     * parameters, the mask rather than these values decides whether the constructor uses them.
     */
    override fun fromJson(reader: JsonReader): TMMemberInfo.ArchticsMember {
        var memberId: String? = null
        var memberType: String? = null
        var canEdit: Boolean? = false
        var canEditPassword: Boolean? = false
        var email: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var companyName: String? = null
        var postalCode: String? = null
        var birthDate: String? = null
        var gender: String? = null
        var title: String? = null
        var termsOfUseVersion: String? = null
        var termsOfUse: String? = null
        var isTermsOfUseAcceptanceRequired: Boolean? = false
        var canTransfer: Boolean? = false
        var canResale: Boolean? = false
        var canRender: Boolean? = false
        var hasInventory: Boolean? = false
        var isUsingTemporaryPassword: Boolean? = false
        var canSitWithFriendsInVenue: Boolean? = false
        var canReturnTicketInVenue: Boolean? = false
        var canUpgradeInVenue: Boolean? = false
        var country: TMMemberInfo.Country? = null
        var doNotSell: Boolean? = false
        var memberRelatedAccounts: List<TMMemberInfo.MemberRelatedAccount>? = null
        // A bit still set means that constructor parameter was absent and keeps its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against the prepared options and returns its index,
            // or -1 for an unknown key.
            when (reader.selectName(options)) {
                0 -> memberId = stringAdapter.fromJson(reader)
                1 -> memberType = stringAdapter.fromJson(reader)
                2 -> {
                    // A JSON null throws JsonDataException from Util.unexpectedNull, naming both
                    // the property and the key. Clearing bit 2 marks parameter 2 (canEdit) as
                    // supplied; in every branch, the bit index equals the parameter's position in
                    // the constructor.
                    canEdit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEdit",
                        "can_edit", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    canEditPassword = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("canEditPassword", "can_edit_password", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> email = stringAdapter.fromJson(reader)
                5 -> firstName = stringAdapter.fromJson(reader)
                6 -> middleName = stringAdapter.fromJson(reader)
                7 -> lastName = stringAdapter.fromJson(reader)
                8 -> phone = stringAdapter.fromJson(reader)
                9 -> companyName = stringAdapter.fromJson(reader)
                10 -> postalCode = stringAdapter.fromJson(reader)
                11 -> birthDate = stringAdapter.fromJson(reader)
                12 -> gender = stringAdapter.fromJson(reader)
                13 -> title = stringAdapter.fromJson(reader)
                14 -> termsOfUseVersion = stringAdapter.fromJson(reader)
                15 -> termsOfUse = stringAdapter.fromJson(reader)
                16 -> {
                    isTermsOfUseAcceptanceRequired =
                        booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("isTouAcceptanceRequired",
                                    "is_terms_of_use_acceptance_required", reader)
                    // Bit 16 is this parameter's constructor position. The error names the
                    // property isTouAcceptanceRequired, the same name toJson reads.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    canTransfer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "canTransfer", "can_transfer", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    canResale = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "canResale", "can_resale", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    canRender = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "canRender", "can_render", reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    hasInventory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasInventory", "has_inventory", reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    isUsingTemporaryPassword = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isUsingTemporaryPassword", "is_using_temporary_password", reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    canSitWithFriendsInVenue = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("canSitWithFriendsInVenue",
                        "can_sit_with_friends_in_venue", reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    canReturnTicketInVenue = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("canReturnTicketInVenue",
                        "can_return_ticket_in_venue", reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    canUpgradeInVenue = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("canUpgradeInVenue",
                        "can_upgrade_in_venue", reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                // Bits are cleared only at positions 2, 3, 16–24, 26 and 27. Country, like the
                // String properties, clears no bit and stays null when its key is absent.
                25 -> country = countryAdapter.fromJson(reader)
                26 -> {
                    doNotSell = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "doNotSell", "doNotSell", reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                // The key may be absent, in which case the default is kept, but a JSON null here
                // throws instead of producing a null list.
                27 -> {
                    memberRelatedAccounts =
                        memberRelatedAccountsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("memberRelatedAccounts",
                                "member_related_accounts", reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xf200fff3 is -1 with bits 2, 3, 16–24, 26 and 27 cleared, so it means every tracked key
        // was present. Example: if only can_edit is missing, bit 2 stays set and mask0 ends as
        // 0xf200fff7. That sends fromJson down the reflective path, so canEdit gets its declared
        // default instead of the placeholder false.
        if (mask0 == 0xf200fff3.toInt()) {
            // Every defaulted parameter was read, so the constructor can be called directly.
            return TMMemberInfo.ArchticsMember(memberId, memberType, canEdit as Boolean,
                canEditPassword as Boolean, email, firstName,
                middleName, lastName, phone, companyName, postalCode, birthDate, gender, title,
                termsOfUseVersion, termsOfUse, isTermsOfUseAcceptanceRequired as Boolean,
                canTransfer as Boolean, canResale as Boolean, canRender as Boolean,
                hasInventory as Boolean, isUsingTemporaryPassword as Boolean,
                canSitWithFriendsInVenue as Boolean, canReturnTicketInVenue as Boolean,
                canUpgradeInVenue as Boolean, country, doNotSell as Boolean,
                memberRelatedAccounts as List<TMMemberInfo.MemberRelatedAccount>)
        }
        // The signature lists the 28 property types, one extra String, then the Int mask and
        // Moshi's DEFAULT_CONSTRUCTOR_MARKER. This is the shape Kotlin gives the synthetic
        // constructor that fills defaulted parameters, and any mismatch makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<TMMemberInfo.ArchticsMember> = this.constructorRef
            ?: TMMemberInfo.ArchticsMember::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                TMMemberInfo.Country::class.java, Boolean::class.javaPrimitiveType,
                List::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passes null for the extra String parameter while its bit 28 is still set in mask0, so
        // that parameter takes its default. The trailing null fills the marker slot, and
        // reflection unboxes the Boolean arguments.
        return localConstructor.newInstance(memberId, memberType, canEdit, canEditPassword, email,
            firstName, middleName, lastName, phone, companyName, postalCode, birthDate, gender,
            title, termsOfUseVersion, termsOfUse, isTermsOfUseAcceptanceRequired, canTransfer,
            canResale, canRender, hasInventory, isUsingTemporaryPassword, canSitWithFriendsInVenue,
            canReturnTicketInVenue, canUpgradeInVenue, country, doNotSell, memberRelatedAccounts,
            null, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TMMemberInfo.ArchticsMember?) {
        // Following Moshi's convention, this adapter rejects null itself; a caller that may hold
        // null wraps the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null Strings and country, and the writer's
        // serializeNulls setting decides whether a null entry appears. Keys and their order mirror
        // options, so output read back by fromJson clears every tracked mask bit.
        writer.beginObject()
        writer.name("member_id")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("member_type")
        stringAdapter.toJson(writer, value.memberType)
        writer.name("can_edit")
        booleanAdapter.toJson(writer, value.canEdit)
        writer.name("can_edit_password")
        booleanAdapter.toJson(writer, value.canEditPassword)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("middle_name")
        stringAdapter.toJson(writer, value.middleName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("birth_date")
        stringAdapter.toJson(writer, value.birthDate)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("terms_of_use_version")
        stringAdapter.toJson(writer, value.termsOfUseVersion)
        writer.name("terms_of_use")
        stringAdapter.toJson(writer, value.termsOfUse)
        writer.name("is_terms_of_use_acceptance_required")
        // Reads isTouAcceptanceRequired into the key that fromJson handles at case 16.
        booleanAdapter.toJson(writer, value.isTouAcceptanceRequired)
        writer.name("can_transfer")
        booleanAdapter.toJson(writer, value.canTransfer)
        writer.name("can_resale")
        booleanAdapter.toJson(writer, value.canResale)
        writer.name("can_render")
        booleanAdapter.toJson(writer, value.canRender)
        writer.name("has_inventory")
        booleanAdapter.toJson(writer, value.hasInventory)
        writer.name("is_using_temporary_password")
        booleanAdapter.toJson(writer, value.isUsingTemporaryPassword)
        writer.name("can_sit_with_friends_in_venue")
        booleanAdapter.toJson(writer, value.canSitWithFriendsInVenue)
        writer.name("can_return_ticket_in_venue")
        booleanAdapter.toJson(writer, value.canReturnTicketInVenue)
        writer.name("can_upgrade_in_venue")
        booleanAdapter.toJson(writer, value.canUpgradeInVenue)
        writer.name("country")
        // A null country is handed to the Country adapter as is.
        countryAdapter.toJson(writer, value.country)
        writer.name("doNotSell")
        booleanAdapter.toJson(writer, value.doNotSell)
        writer.name("member_related_accounts")
        memberRelatedAccountsAdapter.toJson(writer, value.memberRelatedAccounts)
        writer.endObject()
    }

    /**
     * The capacity 49 is the exact length of the returned text,
     * GeneratedJsonAdapter(TMMemberInfo.ArchticsMember).
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("TMMemberInfo.ArchticsMember").append(')') }

}
