/*
 * Bridges kotlinx.serialization formats and OkHttp bodies for Retrofit converters. Subclasses
 * supply the format. The shown FormatSerializer wraps a StringFormat: it decodes a response by
 * reading it fully as text and encodes a request value into a text body of the given media type.
 * serializerFor resolves a serializer for a reflective Type through the same format's module.
 */
package app.retrofit.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.lang.reflect.Type

sealed class ContentSerializer {

    abstract fun <T : Any> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T?

    abstract fun <T : Any> serialize(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody?

    protected abstract val serializer: SerialFormat

    fun serializerFor(type: Type): KSerializer<Any> {
        return serializer.serializersModule.serializer(type)
    }

    internal class FormatSerializer(format: StringFormat) : ContentSerializer() {

        override fun <T : Any> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T? {
            // string() reads the whole body into memory and consumes it, so the body cannot be
            // read again.
            return body.string().let {
                serializer.decodeFromString(loader, it)
            }
        }

        override fun <T : Any> serialize(
            contentType: MediaType,
            saver: SerializationStrategy<T>,
            value: T
        ): RequestBody = RequestBody.create(contentType, serializer.encodeToString(saver, value))

        override val serializer: StringFormat = format
    }
}
