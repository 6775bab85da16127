/*
 * Converts TMMemberInfo.Country to and from a JSON object with the keys country_id and name, both
 * nullable Strings decoded by one shared String adapter.
 */
package com.dranotix.authenticationsdk

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class TMMemberInfo_CountryJsonAdapter(moshi: Moshi) : JsonAdapter<TMMemberInfo.Country>() {
    private val options: JsonReader.Options = JsonReader.Options.of("country_id", "name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "countryId")

    /**
     * A missing key and a JSON null both leave null, so no field is required and no defaults
     * constructor or mask is needed. Unknown keys are skipped, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): TMMemberInfo.Country {
        var countryId: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> countryId = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TMMemberInfo.Country(countryId, name)
    }

    /**
     * Rejects a null value, then writes both keys in options order. A null String still goes to
     * the writer, whose serializeNulls setting decides whether it appears.
     */
    override fun toJson(writer: JsonWriter, value: TMMemberInfo.Country?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country_id")
        stringAdapter.toJson(writer, value.countryId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * Capacity 42 equals the length of GeneratedJsonAdapter(TMMemberInfo.Country).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TMMemberInfo.Country").append(')') }

}
