/*
 * An immutable BaseHolder pairing an in-app link with a story flag, compared by value.
 */
package app.inject

data class UserSwipedUpToApp(
    val inAppLink: String,
    val isStory: Boolean
) : BaseHolder
