/*
 * Builds a serializer for the BetweenStories object: ObjectSerializer writes it as an empty
 * structure and decodes back to that same instance. The file-level suppression lets the code reach
 * this library-internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.domain.settings.entities2

/** Creates the serializer for StoryAdsConfiguration.BetweenStories. */
class BetweenStoriesSerializer : () -> Any {

    override fun invoke(): Any {
        return kotlinx.serialization.internal.ObjectSerializer(
                "com.torsano.domain.settings.entities.StoryAdsConfiguration.BetweenStories",
                com.torsano.domain.settings.entities.StoryAdsConfiguration.BetweenStories,
                emptyArray())
    }

    companion object {
        val INSTANCE = BetweenStoriesSerializer()
    }
}
