package app.model

/**
 * The interests a user picks, each marked whether it is picked.
 */
data class InterestsObject(
    val interests: List<Interest>
) {
    data class Interest(
        val id: String,
        val isSelected: Boolean
    )
}
