/*
 * Holds a ticket-holder content page's id, texts, hero image, tags and an untyped content list.
 */
package app.model

data class TicketHolderContentObject(
        val contentId: String,
        val title: String,
        val subtitle: String,
        val heroImage: String,
        val content: List<Any>,
        val tags: List<String>)
