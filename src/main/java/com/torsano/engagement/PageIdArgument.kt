/*
 * Reads the required page id from fragment arguments; throws IllegalArgumentException when absent.
 */
package com.torsano.engagement

class PageIdArgument(private val fragment: ImagePageFragment) : () -> String {
    override fun invoke(): String = requireNotNull(fragment.requireArguments().getString("ARG_PAGE_ID")) { "Bundle missing required extra: [pageId] ARG_PAGE_ID" }
}
