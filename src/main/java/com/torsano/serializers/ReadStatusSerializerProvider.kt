/*
 * Wraps ReadStatus's generated serializer in a no-argument function; the companion holds one
 * shared instance.
 */
package com.torsano.serializers

import com.torsano.remote.dtos.ReadStatus

import kotlinx.serialization.KSerializer

internal class ReadStatusSerializerProvider : Function0<KSerializer<ReadStatus>> {
    override fun invoke() = ReadStatus.serializer()

    companion object {
        val instance = ReadStatusSerializerProvider()
    }
}
