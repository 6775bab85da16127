package app.model2

import androidx.annotation.Keep

@Keep
data class GetInterestsEntity(
    val categories: List<Category>
) {
    /**
     * Keep is repeated here because keep rules match each nested class separately.
     */
    @Keep
    data class Category(
        val id: String,
        val label: String,
        val interests: List<Interest>
    )

    @Keep
    data class Interest(
        val id: String,
        val label: String,
        val explicit: Boolean,
        val weight: Number
    )
}
