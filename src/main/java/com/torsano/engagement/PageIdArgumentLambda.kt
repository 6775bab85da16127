/*
 * Reads the page id string from the owner's arguments; a missing ARG_PAGE_ID entry makes
 * requireNotNull throw IllegalArgumentException.
 */
package com.torsano.engagement

internal class PageIdArgumentLambda(private val owner: StoryPageFragment) : Function0<String> {
    override fun invoke(): String {
        val bundle = owner.requireArguments()
        return requireNotNull(bundle.getString("ARG_PAGE_ID")) {
            "Bundle missing required extra: [pageId] ARG_PAGE_ID"
        }
    }
}
