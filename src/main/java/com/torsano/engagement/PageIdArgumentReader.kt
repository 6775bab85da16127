/*
 * Reads the required page id from the fragment's arguments; a missing or null entry makes
 * requireNotNull throw IllegalArgumentException.
 */
package com.torsano.engagement

internal class PageIdArgumentReader(private val pageFragment: EngagementFragment): Function0<String> {
  override fun invoke(): String {
    return requireNotNull(pageFragment.requireArguments().getString("ARG_PAGE_ID")) {
      "Bundle missing required extra: [pageId] ARG_PAGE_ID"
    }
  }
}
