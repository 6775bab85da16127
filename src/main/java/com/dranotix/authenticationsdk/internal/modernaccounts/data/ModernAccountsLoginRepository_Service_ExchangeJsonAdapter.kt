/*
 * Serializes the Exchange request body for Moshi and requires both authorizationCode and
 * redirectUri as non-null strings. fromJson matches keys through an options table and skips
 * unknown ones. An explicit JSON null throws at once, and a key that never appears throws only
 * after the object is closed. toJson writes both fields in a fixed order, and a single String
 * adapter serves both fields.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ModernAccountsLoginRepository_Service_ExchangeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ModernAccountsLoginRepository.Service.Exchange>() {
  /**
   * selectName returns 0 for authorizationCode and 1 for redirectUri, matching the branches of the
   * when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorizationCode", "redirectUri")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorizationCode")

  public override fun fromJson(reader: JsonReader): ModernAccountsLoginRepository.Service.Exchange {
    var authorizationCode: String? = null
    var redirectUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"authorizationCode":null} fails here with unexpectedNull, while {} gets
        // through the loop and fails later with missingProperty.
        0 -> authorizationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorizationCode", "authorizationCode", reader)
        1 -> redirectUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUri", "redirectUri", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key seen twice keeps its last value, and a key never seen throws missingProperty here.
    return ModernAccountsLoginRepository.Service.Exchange(
        authorizationCode = authorizationCode ?: throw Util.missingProperty("authorizationCode", "authorizationCode", reader),
        redirectUri = redirectUri ?: throw Util.missingProperty("redirectUri", "redirectUri", reader),
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: ModernAccountsLoginRepository.Service.Exchange?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorizationCode")
    stringAdapter.toJson(writer, value.authorizationCode)
    writer.name("redirectUri")
    stringAdapter.toJson(writer, value.redirectUri)
    writer.endObject()
  }

  /**
   * The capacity 68 is 21 for "GeneratedJsonAdapter(", plus 46 for the qualified Exchange name,
   * plus 1 for ")".
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("ModernAccountsLoginRepository.Service.Exchange").append(')') }
}
