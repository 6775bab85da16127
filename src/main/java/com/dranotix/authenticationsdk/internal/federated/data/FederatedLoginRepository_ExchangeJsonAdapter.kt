/*
 * Reads and writes FederatedLoginRepository.Exchange as a JSON object with username, password and
 * service string fields. Reading walks the object once, matching each name to an index in the
 * options table. It fails on an explicit null value and on any of the three fields still missing
 * after the object closes. Unknown names are skipped. Writing emits the three fields in a fixed
 * order through one shared String adapter.
 */
package com.dranotix.authenticationsdk.internal.federated.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
internal class FederatedLoginRepository_ExchangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FederatedLoginRepository.Exchange>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is username, 1 is password
   * and 2 is service.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "service")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "username")

  override fun fromJson(reader: JsonReader): FederatedLoginRepository.Exchange {
    var username: String? = null
    var password: String? = null
    var service: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name that is not in options, which sends it to the skip
      // branch.
      when (reader.selectName(options)) {
        0 -> {
          username = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("username", "username", reader)
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("password", "password", reader)
        }
        2 -> {
          service = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("service", "service", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a name appears twice, each branch overwrites the variable, so the last value wins; for
    // example, two username entries "a" then "b" give "b".
    return FederatedLoginRepository.Exchange(
        username = username ?: throw Util.missingProperty("username", "username", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        service = service ?: throw Util.missingProperty("service", "service", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FederatedLoginRepository.Exchange?) {
    if (value_ == null) {
      // A null Exchange is rejected rather than written as JSON null, so nullable use needs the
      // nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("service")
    stringAdapter.toJson(writer, value_.service)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("FederatedLoginRepository.Exchange").append(')')
    }
}
