/*
 * Reads the whole settings object through Moshi's untyped adapter and wraps the resulting map in a
 * response. Writing sends the map back out through the same adapter.
 */
package com.dranotix.authenticationsdk.internal.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads the keys object as a whole into [ApigeeService.ApigeeResponse]. */
class ApigeeService_ApigeeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApigeeService.ApigeeResponse>() {

    private val mapAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    override fun fromJson(reader: JsonReader): ApigeeService.ApigeeResponse? {
        // JSON null, or a top level that is not an object, such as an array or a string, fails the
        // cast and gives null instead of a response.
        @Suppress("UNCHECKED_CAST")
        val values = mapAdapter.fromJson(reader) as? Map<String, Any?> ?: return null
        return ApigeeService.ApigeeResponse(values)
    }

    override fun toJson(writer: JsonWriter, value: ApigeeService.ApigeeResponse?) {
        // A null response is written as JSON null.
        mapAdapter.toJson(writer, value?.values)
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApigeeService.ApigeeResponse)"
}
