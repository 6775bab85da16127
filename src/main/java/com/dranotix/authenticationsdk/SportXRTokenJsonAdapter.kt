/*
 * Turns a token JSON object into a SportXRToken and back. fromJson collects the four known fields
 * in any order, skips unknown names, and throws when the access, refresh or expiry value is null
 * or missing. idToken is the only field with a default, so a bit in mask0 records whether it
 * appeared. When it appeared, the plain constructor is called. Otherwise a reflected constructor
 * that fills in defaults is looked up once and cached in constructorRef.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SportXRTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SportXRToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id_token", "access_token",
            "expires_in", "refresh_token")

    private val idTokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "idToken")

    /**
     * Shared by accessToken and refreshToken, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accessToken")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "expiresAt")

    /**
     * Cached after the first lookup and copied into a local at the start of fromJson; volatile so
     * a lookup done on one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<SportXRToken>? = null

    override fun fromJson(reader: JsonReader): SportXRToken {
        var localConstructor: Constructor<SportXRToken>? = constructorRef
        reader.beginObject()
        var idToken: String? = null
        var accessToken: String? = null
        var expiresAt : Int? = null
        var refreshToken: String? = null
        // All bits set means every defaulted parameter still takes its default; bit 0 stands for
        // idToken.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idToken = idTokenAdapter.fromJson(reader)
                    // Clear the default bit so the explicit idToken is used
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    accessToken = stringAdapter.fromJson(reader)
                    if (accessToken == null) {
                        throw Util.unexpectedNull("accessToken", "access_token", reader)
                    }
                }
                2 -> {
                    expiresAt = intAdapter.fromJson(reader)
                    if (expiresAt == null) {
                        throw Util.unexpectedNull("expiresAt", "expires_in", reader)
                    }
                }
                3 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, meaning idToken was present and every argument is explicit.
        if (mask0 == -2) {
            if (accessToken == null) {
                throw Util.missingProperty("accessToken", "access_token", reader)
            }
            if (expiresAt == null) {
                throw Util.missingProperty("expiresAt", "expires_in", reader)
            }
            if (refreshToken == null) {
                throw Util.missingProperty("refreshToken", "refresh_token", reader)
            }

            return SportXRToken(
                idToken,
                accessToken,
                expiresAt,
                refreshToken
            )
        } else {
            if (accessToken == null) {
                throw Util.missingProperty("accessToken", "access_token", reader)
            }
            if (expiresAt == null) {
                throw Util.missingProperty("expiresAt", "expires_in", reader)
            }
            if (refreshToken == null) {
                throw Util.missingProperty("refreshToken", "refresh_token", reader)
            }

            // Passes mask0, here still -1, and a null marker so the generated constructor
            // substitutes the default for idToken.
            return localConstructor?.newInstance(
                idToken,
                accessToken,
                expiresAt,
                refreshToken,
                mask0,
                null
            ) ?: run {
                // Looks up the synthetic constructor that takes the four properties plus the mask
                // and the marker, and stores it so later calls skip reflection.
                val constructorRef = SportXRToken::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
                constructorRef
            }.newInstance(
                idToken,
                accessToken,
                expiresAt,
                refreshToken,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all four names in the same order as options; a null input throws unless the adapter
     * is wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SportXRToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id_token")
        idTokenAdapter.toJson(writer, value_.idToken)
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("expires_in")
        intAdapter.toJson(writer, value_.expiresAt)

        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    /**
     * The 34 is only a capacity hint for the builder.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SportXRToken").append(')')
    }
}
