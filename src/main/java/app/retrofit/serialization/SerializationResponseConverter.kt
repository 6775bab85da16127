/*
 * Retrofit response converter that hands each body to ContentSerializer.deserialize, with the
 * strategy fixed at construction.
 */
package app.retrofit.serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

internal class SerializationResponseConverter<T : Any>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: ContentSerializer
) : Converter<ResponseBody, T?> {

    override fun convert(value: ResponseBody): T? =
        serializer.deserialize(loader, value)
}
