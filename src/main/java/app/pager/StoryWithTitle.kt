package app.pager

/**
 * index and storyId go to CategoryItem unchanged; title may be null.
 */
class StoryWithTitle(
    index: Int,
    storyId: String,
    val title: String?
): CategoryItem(index, storyId)
