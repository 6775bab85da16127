/*
 * Builds the polymorphic serializer for the sealed StoryAdsConfiguration hierarchy, covering the
 * BetweenStories object and the BetweenStoriesAndPages class. The BetweenStories entry uses the
 * same serial name and instance as the one BetweenStoriesSerializer builds, so both encode that
 * object alike. invoke returns Any, so callers must cast the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.torsano.domain.settings.entities2

/** Creates the serializer for StoryAdsConfiguration. */
class StoryAdsConfigurationSerializer : () -> Any {

    override fun invoke(): Any {
        // Decoding reads the type tag and uses the serializer at the same index as the matching
        // class. An unknown tag fails with a SerializationException.
        return kotlinx.serialization.SealedClassSerializer<com.torsano.domain.settings.entities.StoryAdsConfiguration>(
                "com.torsano.domain.settings.entities.StoryAdsConfiguration",
                com.torsano.domain.settings.entities.StoryAdsConfiguration::class,
                arrayOf(
                        com.torsano.domain.settings.entities.StoryAdsConfiguration
                                .BetweenStories::class,
                        com.torsano.domain.settings.entities.StoryAdsConfiguration
                                .BetweenStoriesAndPages::class),
                arrayOf<kotlinx.serialization.KSerializer<out com.torsano.domain.settings.entities.StoryAdsConfiguration>>(
                        kotlinx.serialization.internal.ObjectSerializer(
                                "com.torsano.domain.settings.entities.StoryAdsConfiguration.BetweenStories",
                                com.torsano.domain.settings.entities.StoryAdsConfiguration
                                        .BetweenStories,
                                emptyArray()),
                        com.torsano.domain.settings.entities.StoryAdsConfiguration
                                .BetweenStoriesAndPages.serializer()),
                emptyArray())
    }

    companion object {
        val INSTANCE = StoryAdsConfigurationSerializer()
    }
}
