/*
 * Wraps ClipAdsStrategyDto's generated serializer in a no-argument function; the companion keeps
 * one shared instance for reuse.
 */
package com.torsano.serializers

import com.torsano.remote.dtos.ClipAdsStrategyDto

import kotlinx.serialization.KSerializer

internal class ClipAdsStrategySerializerProvider : Function0<KSerializer<ClipAdsStrategyDto>> {
    override fun invoke() = ClipAdsStrategyDto.serializer()

    companion object {
        val instance = ClipAdsStrategySerializerProvider()
    }
}
