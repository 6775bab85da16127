/*
 * Lazily reads the required story id string from the fragment's arguments under the ARG_STORY_ID
 * key.
 */
package com.torsano.engagement

internal class EngagementStoryIdArgumentLambda(val f: EngagementFragment) : () -> String {
    override fun invoke(): String {
        val args = f.requireArguments()
        val key = "ARG_STORY_ID"
        val bundle = args.getString(key)
        // A missing key or null value fails here with the key named, instead of returning null.
        bundle ?: throw IllegalArgumentException("Bundle missing required extra: [storyId] $key")
        return bundle
    }
}
