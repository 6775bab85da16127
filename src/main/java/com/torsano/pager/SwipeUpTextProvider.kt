package com.torsano.pager

import com.torsano.domain.entities.pages.Page

/**
 * Returns the page's swipe-up text when the flag is set, otherwise null.
 */
class SwipeUpTextProvider {
    /**
     * Null whenever not embedded, even if the page has swipe-up text.
     */
    suspend operator fun invoke(isEmbedded: Boolean, page: Page): String? =
        if (isEmbedded) page.swipeUpText else null
}
