/*
 * Supplies the generated kotlinx.serialization serializer for UserActivity.EventType through one
 * shared function-object instance, on every invocation.
 */
package com.torsano.domain.entities

import kotlinx.serialization.KSerializer

class EventTypeSerializerProvider : () -> KSerializer<UserActivity.EventType> {
    companion object {
        @JvmField
        val instance: EventTypeSerializerProvider = EventTypeSerializerProvider()
    }

    override fun invoke(): KSerializer<UserActivity.EventType> {
        return UserActivity.EventType.serializer()
    }
}
