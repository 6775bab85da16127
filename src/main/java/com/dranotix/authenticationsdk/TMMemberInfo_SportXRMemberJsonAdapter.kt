/*
 * Converts a member JSON object with camelCase keys to and from TMMemberInfo.SportXRMember using
 * Moshi. All seven properties are strings read through one adapter. Any absent key stays null and
 * is passed as null, so no default mask or reflective constructor is involved. The JSON key id
 * maps to the memberId property, and the other keys match their property names. toJson writes the
 * seven keys back in the same fixed order.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class TMMemberInfo_SportXRMemberJsonAdapter(moshi: Moshi) :
    JsonAdapter<TMMemberInfo.SportXRMember>() {
    /**
     * selectName returns the index in this list, and the when branches match it, from 0 for id to
     * 6 for country.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "firstName",
            "lastName",
            "phone",
            "email",
            "postalCode",
            "country"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "memberId")

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(").append("TMMemberInfo.SportXRMember").append(')') }

    override fun fromJson(reader: JsonReader): TMMemberInfo.SportXRMember {
        reader.beginObject()
        var memberId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var email: String? = null
        var postalCode: String? = null
        var country: String? = null
        // A later duplicate of a key replaces the earlier value, and unknown keys give -1 and are
        // skipped with their values, so extra fields in the payload do not stop parsing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> memberId = stringAdapter.fromJson(reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                3 -> phone = stringAdapter.fromJson(reader)
                4 -> email = stringAdapter.fromJson(reader)
                5 -> postalCode = stringAdapter.fromJson(reader)
                6 -> country = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TMMemberInfo.SportXRMember(
            memberId = memberId,
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            email = email,
            postalCode = postalCode,
            country = country
        )
    }

    override fun toJson(writer: JsonWriter, value_: TMMemberInfo.SportXRMember?) {
        // A null value throws NullPointerException; wrap this adapter with nullSafe() to write
        // nulls.
        val value__ =
            Objects.requireNonNull<TMMemberInfo.SportXRMember>(
                value_,
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        writer.beginObject()
        // Written as id, the same key fromJson maps to memberId, so this adapter can read its own
        // output back.
        writer.name("id")
        stringAdapter.toJson(writer, value__.memberId)
        writer.name("firstName")
        stringAdapter.toJson(writer, value__.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value__.lastName)
        writer.name("phone")
        stringAdapter.toJson(writer, value__.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value__.email)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value__.postalCode)
        writer.name("country")
        stringAdapter.toJson(writer, value__.country)
        writer.endObject()
    }
}
