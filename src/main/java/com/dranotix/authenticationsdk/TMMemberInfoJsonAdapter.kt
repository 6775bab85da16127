/*
 * Converts a TMMemberInfo to and from a JSON object with three optional member sections. Each
 * section is delegated to its own Moshi adapter, and a missing section stays null. Unknown names
 * are skipped, so an absent or extra key never causes an error here.
 */
package com.dranotix.authenticationsdk

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class TMMemberInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TMMemberInfo>() {

    /**
     * The indexes 0 to 2 returned by selectName follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "archticsMember",
        "hostMember",
        "sportXrMember"
    )

    private val archticsMemberAdapter: JsonAdapter<TMMemberInfo.ArchticsMember?>
    private val hostMemberAdapter: JsonAdapter<TMMemberInfo.HostMember?>
    private val sportXRMemberAdapter: JsonAdapter<TMMemberInfo.SportXRMember?>

    init {

        archticsMemberAdapter = moshi.adapter(
            TMMemberInfo.ArchticsMember::class.java,
            emptySet(),
            "archticsMember"
        )

        hostMemberAdapter = moshi.adapter(
            TMMemberInfo.HostMember::class.java,
            emptySet(),
            "hostMember"
        )

        // The last argument only names the property in Moshi's error messages; the JSON key read
        // and written is "sportXrMember".
        sportXRMemberAdapter = moshi.adapter(
            TMMemberInfo.SportXRMember::class.java, emptySet(),
            "sportXRMember"
        )
    }

    override fun fromJson(reader: JsonReader): TMMemberInfo {

        var archticsMember: TMMemberInfo.ArchticsMember? = null
        var hostMember: TMMemberInfo.HostMember? = null
        var sportXRMember: TMMemberInfo.SportXRMember? = null

        reader.beginObject()
        // Keys may arrive in any order, and a repeated key replaces the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    archticsMember = archticsMemberAdapter.fromJson(reader)
                }
                1 -> {
                    hostMember = hostMemberAdapter.fromJson(reader)
                }
                2 -> {
                    sportXRMember = sportXRMemberAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any section not seen in the input is passed as null.
        return TMMemberInfo(
            archticsMember = archticsMember,
            hostMember = hostMember,
            sportXRMember = sportXRMember,
        )
    }

    /**
     * Writes the three names in the same order and spelling as options, so the output reads back
     * through fromJson; a null input throws unless the adapter is wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TMMemberInfo?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("archticsMember")
        archticsMemberAdapter.toJson(writer, value_.archticsMember)

        writer.name("hostMember")
        hostMemberAdapter.toJson(writer, value_.hostMember)

        writer.name("sportXrMember")
        sportXRMemberAdapter.toJson(writer, value_.sportXRMember)

        writer.endObject()
    }

    /**
     * The 34 is only a capacity hint.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TMMemberInfo").append(')')
    }
}
