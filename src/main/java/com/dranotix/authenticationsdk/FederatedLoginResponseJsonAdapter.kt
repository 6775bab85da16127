/*
 * Reads and writes FederatedLoginResponse JSON through Moshi, using one String adapter for both
 * tokens and one Int adapter for the expiry. fromJson collects each known key into a nullable
 * local and builds the response only after the object closes. A missing key therefore fails at the
 * end, while an explicit JSON null fails at once. toJson writes the same three keys in a fixed
 * order.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FederatedLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FederatedLoginResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
        "expires_in")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "expiresAt")

    override fun fromJson(reader: JsonReader): FederatedLoginResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresAt: Int? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, since each branch assigns without checking.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                    0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accessToken", "access_token", reader)
                    1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("refreshToken", "refresh_token", reader)
                    2 -> expiresAt = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("expiresAt", "expires_in", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws missingProperty naming
        // both the Kotlin property and the JSON key.
        return FederatedLoginResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
                    reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                    "refresh_token", reader),
            expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_in", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FederatedLoginResponse?) {
        // Null values are rejected here; callers that need null output wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("expires_in")
        intAdapter.toJson(writer, value.expiresAt)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("FederatedLoginResponse")
        append(')')
    }
}
