/*
 * Wraps ActionTypeDto's generated serializer in a no-argument function; the companion holds one
 * shared instance.
 */
package com.torsano.serializers

import com.torsano.remote.dtos.ActionTypeDto

import kotlinx.serialization.KSerializer

internal class ActionTypeSerializerProvider : Function0<KSerializer<ActionTypeDto>> {
    override fun invoke() = ActionTypeDto.serializer()

    companion object {
        val instance = ActionTypeSerializerProvider()
    }
}
