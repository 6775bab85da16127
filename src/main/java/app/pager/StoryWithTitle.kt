package app.pager

/**
 * A finish request: the index and id of the story being closed; title may be null.
 */
class StoryWithTitle(
    val index: Int,
    val storyId: String,
    val title: String?
)
