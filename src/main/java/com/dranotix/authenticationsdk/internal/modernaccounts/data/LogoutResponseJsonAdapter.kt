/*
 * Reads and writes LogoutResponse by hand for Moshi. fromJson matches each key against a fixed
 * options table and hands the value to a nullable String or Int adapter, leaving any field it
 * never sees as null. toJson writes both fields in a fixed order.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LogoutResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogoutResponse>() {
  /**
   * The index order here must match the when branches below: selectName returns 0 for statusCode,
   * 1 for statusCodeValue and -1 for anything else.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("statusCode", "statusCodeValue")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "statusCode")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "statusCodeValue")

  public override fun fromJson(reader: JsonReader): LogoutResponse {
    var statusCode: String? = null
    var statusCodeValue: Int? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = stringAdapter.fromJson(reader)
        1 -> statusCodeValue = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, so an unknown nested object or array is passed
          // over in one step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LogoutResponse(
        statusCode = statusCode,
        statusCodeValue = statusCodeValue,
    )
  }

  public override fun toJson(writer: JsonWriter, value: LogoutResponse?) {
    // Only a null top-level value is rejected; null fields are handed to the field adapters as
    // they are.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    stringAdapter.toJson(writer, value.statusCode)
    writer.name("statusCodeValue")
    integerAdapter.toJson(writer, value.statusCodeValue)
    writer.endObject()
  }

  /**
   * The capacity 36 is the exact length of "GeneratedJsonAdapter(" (21), "LogoutResponse" (14) and
   * ")" (1).
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LogoutResponse").append(')') }
}
