package app.model

data class GetInterestsObject(
    val categories: List<Category>
) {
    data class Category(
        val id: String,
        val label: String,
        val interests: List<Interest>
    )

    /**
     * weight is a Number, so equality also compares the boxed type: Int 1 and Double 1.0 differ.
     */
    data class Interest(
        val id: String,
        val label: String,
        val explicit: Boolean,
        val weight: Number
    )
}
