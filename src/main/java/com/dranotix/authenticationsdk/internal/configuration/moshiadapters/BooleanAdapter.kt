/*
 * Moshi adapter that reads a JSON string as true only when it is exactly "true"; anything else,
 * including null, reads as false.
 */
package com.dranotix.authenticationsdk.internal.configuration.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class BooleanAdapter {

    @FromJson
    internal fun fromJson(value: String?): Boolean {
        return value == "true"
    }

    @ToJson
    internal fun toJson(value: Boolean?): String {
        return value.toString()
    }
}
