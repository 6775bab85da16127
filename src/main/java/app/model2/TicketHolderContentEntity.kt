/*
 * Holds a content page whose body is typed as EmptyPlaceholder, so it can mix subclasses such as
 * player spotlight modules.
 */
package app.model2

import androidx.annotation.Keep

@Keep
data class TicketHolderContentEntity(
    val contentId: String,
    val title: String,
    val subtitle: String,
    val heroImage: String,
    val content: List<EmptyPlaceholder>,
    val tags: List<String>
)
