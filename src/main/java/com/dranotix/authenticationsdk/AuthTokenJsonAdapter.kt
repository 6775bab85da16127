/*
 * Converts AuthToken to and from JSON with Moshi, reading the six known keys in any order and
 * skipping any others. A bit mask records which defaulted properties (idToken, hmacUserId,
 * doNotSell) were present. When all three were present, the primary constructor is called.
 * Otherwise the synthetic defaults constructor is looked up once by reflection, cached, and given
 * the mask so it fills in the absent properties. A required property fails with unexpectedNull
 * when its JSON value is null and with missingProperty when the key is absent.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AuthTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthToken>() {
    /**
     * selectName returns option indices 0 to 5 in this list order, matching the when branches in
     * fromJson; it returns -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
            "refreshToken",
            "idToken",
            "hmacUserId",
            "doNotSell",
            "expiresAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "accessToken")

    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "idToken")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "doNotSell")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "expiresAt")

    /**
     * Marked volatile so that a constructor found by one thread is visible to later reads on other
     * threads. The lookup happens on the first read that lacks a defaulted property.
     */
    @Volatile
    private var constructorRef: Constructor<AuthToken>? = null

    override fun fromJson(reader: JsonReader): AuthToken {
        var accessToken: String? = null
        var refreshToken: String? = null
        var idToken: String? = null
        var hmacUserId: String? = null
        var isDoNotSell: Boolean = false
        var expiresAt: Int? = null
        // The mask starts with all 32 bits set. Bits 2, 3 and 4 match the parameter positions of
        // idToken, hmacUserId and doNotSell, and a bit that is still set tells the defaults
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                            "accessToken", reader)
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
                            "refreshToken", reader)
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // default.
                    idToken = optionalStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    hmacUserId = optionalStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    isDoNotSell = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doNotSell",
                            "doNotSell", reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    expiresAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
                            "expiresAt", reader)
                }
            }
        }
        reader.endObject()
        // Example: with all three defaulted keys present, the mask is -1 and not 4, 8 and 16,
        // which is 0xffffffe3. If doNotSell is missing, bit 4 stays set, the mask is 0xfffffff3,
        // and the else branch runs.
        if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constuctor directly
            return AuthToken(
                    accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                            "accessToken", reader),
                    refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                            "refreshToken", reader),
                    idToken = idToken,
                    hmacUserId = hmacUserId,
                    doNotSell = isDoNotSell,
                    expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt",
                            reader)
	        )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AuthToken> = this.constructorRef ?:
                    AuthToken::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the constructor so that later reads skip reflection. Its signature is the
                // six properties followed by an Int mask and the marker type, matching the
                // arguments passed to newInstance.
                this.constructorRef = it
            }
            // The final null fills the marker parameter. For every bit still set in the mask, the
            // constructor substitutes the default, for example false for doNotSell, instead of the
            // value passed.
            return localConstructor.newInstance(
                accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                idToken,
                hmacUserId,
                isDoNotSell,
                expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader),
                mask0,
                null
	    )
        }
    }

    /**
     * Writes the six properties in the same key order as the options list; a null AuthToken is
     * rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AuthToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("idToken")
        optionalStringAdapter.toJson(writer, value_.idToken)
        writer.name("hmacUserId")
        optionalStringAdapter.toJson(writer, value_.hmacUserId)
        writer.name("doNotSell")
        booleanAdapter.toJson(writer, value_.doNotSell)
        writer.name("expiresAt")
        intAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }

    /**
     * A capacity of 31 fits the fixed text "GeneratedJsonAdapter(AuthToken)" exactly.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("AuthToken").append(')') }
}
