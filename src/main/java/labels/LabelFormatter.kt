package labels

fun buildLabel(
    title: String,
    isUnread: Boolean,
    isPinned: Boolean,
    isLive: Boolean,
    isStory: Boolean
): String {
    val prefix = if (isStory) {
        if (isUnread) "Unread " else "Red "
    } else {
        if (isUnread) "Unread " else ""
    }

    // Parts always come in the order unread, pinned, live, then type; e.g. unread pinned clip "X"
    // gives "Unread Pinned Clip X".
    val pinned = if (isPinned) "${prefix}Pinned " else prefix
    val live = if (isLive) "${pinned}Live " else "$pinned"

    val type = if (isStory) "Story " else "Clip "

    return live + type + title
}
