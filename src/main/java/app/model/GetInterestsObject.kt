/*
 * Models interest categories, each holding its own labelled interests with explicit flags.
 */
package app.model

data class InterestsObject2(
    val categories: List<Category2>
) {
    data class Category2(
        val id: String,
        val label: String,
        val interests: List<Interest>
    )

    /**
     * Weight is a Number, so integral and fractional values both fit.
     */
    data class Interest(
        val id: String,
        val label: String,
        val isExplicit: Boolean,
        val weight: Number
    )
}
