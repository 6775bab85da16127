/*
 * Reads the required page id argument. A missing key raises IllegalArgumentException.
 */
package com.torsano.engagement

class QuizPageIdArgument(
    val fragment: QuizFragment
) : () -> String {
    override fun invoke(): String {
        return fragment.requireArguments().getString("ARG_PAGE_ID")
            ?: throw IllegalArgumentException("Bundle missing required extra: [pageId] ARG_PAGE_ID")
    }
}
