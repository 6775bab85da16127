/*
 * Wraps a StringFormat in FormatSerializer and hands it, with the content type, to
 * SerializationConverterFactory for Retrofit.
 */
package app.retrofit.serialization

import app.retrofit.serialization.ContentSerializer.FormatSerializer
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import retrofit2.Converter

@JvmName("create")
public fun StringFormat.asConverterFactory(contentType: MediaType): Converter.Factory {
    return SerializationConverterFactory(contentType, FormatSerializer(this))
}
