/*
 * Builds the polymorphic serializer for the sealed ClipAdsConfiguration hierarchy, pairing each
 * subclass with its own serializer: BetweenClips uses its own serializer() and the NoAds object an
 * ObjectSerializer. invoke returns Any, so callers must cast the result. Each call builds a new
 * serializer, while INSTANCE only shares one factory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.torsano.domain.settings.entities2

/** Creates the serializer for ClipAdsConfiguration. */
class ClipAdsConfigurationSerializer : () -> Any {

    override fun invoke(): Any {
        // The subclass and serializer arrays are matched by index and must be the same length,
        // else the constructor throws IllegalArgumentException. Each subclass's serial name
        // becomes its type tag when encoded.
        return kotlinx.serialization.SealedClassSerializer<com.torsano.domain.settings.entities.ClipAdsConfiguration>(
                "com.torsano.domain.settings.entities.ClipAdsConfiguration",
                com.torsano.domain.settings.entities.ClipAdsConfiguration::class,
                arrayOf(
                        com.torsano.domain.settings.entities.ClipAdsConfiguration.BetweenClips::class,
                        com.torsano.domain.settings.entities.ClipAdsConfiguration.NoAds::class),
                arrayOf<kotlinx.serialization.KSerializer<out com.torsano.domain.settings.entities.ClipAdsConfiguration>>(
                        com.torsano.domain.settings.entities.ClipAdsConfiguration.BetweenClips
                                .serializer(),
                        kotlinx.serialization.internal.ObjectSerializer(
                                "com.torsano.domain.settings.entities.ClipAdsConfiguration.NoAds",
                                com.torsano.domain.settings.entities.ClipAdsConfiguration.NoAds,
                                emptyArray())),
                emptyArray())
    }

    companion object {
        val INSTANCE = ClipAdsConfigurationSerializer()
    }
}
