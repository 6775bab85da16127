/*
 * Reads and writes MFATokenResponse as a JSON object with one required string field, clientToken,
 * using Moshi's streaming reader and writer. Parsing scans every member, keeps the last
 * clientToken seen and skips any other member. It fails when that field is null or missing.
 * Writing emits just that one field.
 */
package com.dranotix.authenticationsdk.internal.mfa.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MFATokenRepository_MFATokenResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<MFATokenRepository.MFATokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clientToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "clientToken")

    override fun fromJson(reader: JsonReader): MFATokenRepository.MFATokenResponse {
        var clientToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for clientToken, the only entry in options, and -1 for any
            // other name.
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated clientToken overwrites the earlier value; for example,
                    // {"clientToken":"a","x":1} yields "a" because "x" is skipped.
                    clientToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("clientToken", "clientToken", reader)
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so a missing clientToken is reported
        // here rather than while scanning.
        return MFATokenRepository.MFATokenResponse(
            clientToken ?: throw Util.missingProperty("clientToken", "clientToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MFATokenRepository.MFATokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientToken")
        stringAdapter.toJson(writer, value_.clientToken)
        writer.endObject()
    }

    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("MFATokenRepository.MFATokenResponse").append(')')
    }
}
