/*
 * Exposes one read-only string property holding already formatted content.
 */
package app.ui.inject

interface HtmlContentNavigation {
    val formattedContent: String
}
