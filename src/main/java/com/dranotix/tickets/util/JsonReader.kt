/*
 * Reads a raw resource into a String.
 */
package com.dranotix.tickets.util

import android.content.Context
import androidx.annotation.RawRes
import java.io.IOException

class JsonReader(private val context: Context) {
    fun loadJSONFromAsset(@RawRes resource: Int): String {
        // An IOException is printed and turns into an empty string. A missing resource id is not
        // caught here.
        return try {
            context.resources.openRawResource(resource).bufferedReader().use { it.readText() }
        } catch (ex: IOException) {
            ex.printStackTrace()
            ""
        }
    }
}
