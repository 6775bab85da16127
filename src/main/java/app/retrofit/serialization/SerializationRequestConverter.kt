/*
 * Retrofit request converter that passes each value to ContentSerializer.serialize, with the
 * content type and strategy fixed at construction.
 */
package app.retrofit.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

internal class SerializationRequestConverter<T : Any>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: ContentSerializer
) : Converter<T, RequestBody?> {
    override fun convert(value: T): RequestBody? = serializer.serialize(contentType, saver, value)
}
