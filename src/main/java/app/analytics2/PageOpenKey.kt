/*
 * Identifies one page opening by its story, page and opened reason, so equal keys can be matched
 * against each other. Equality and hashing cover all three fields.
 */
package app.analytics2

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

data class PageOpenKey(
    val story: Story,
    val page: Page,
    val reason: OpenedReason,
) {

    /**
     * This is computed once at construction and is true if either the story or the page is the
     * empty instance.
     */
    val isEmpty: Boolean = story == Story.EMPTY || page == Page.EMPTY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageOpenKey) return false
        if (this.story != other.story) return false
        if (this.page != other.page) return false
        if (this.reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        return (story.hashCode() * 31 + page.hashCode()) * 31 + reason.hashCode()
    }

    override fun toString(): String {
        // indexOf gives -1 when the page is not in the story, which prints as #0; the first page
        // prints as #1.
        val number = story.pages.indexOf(page) + 1
        return "${story.titles.internal}; page #$number; $reason"
    }
}
