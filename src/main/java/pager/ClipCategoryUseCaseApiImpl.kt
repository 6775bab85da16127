package pager

/**
 * One category choice under a clip: its external id, the title shown for it, and whether it can be
 * picked (the category the viewer is already in can't).
 */
data class ClipCategoryUseCaseApiImpl(
    val id: String,
    val title: String,
    val isSelected: Boolean,
)
