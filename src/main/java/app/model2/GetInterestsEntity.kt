/*
 * Groups interests under categories, and each interest carries an isExplicit flag and a Number
 * weight.
 */
package app.model2

import androidx.annotation.Keep

@Keep
data class InterestsEntity(
    val categories: List<Category2>
) {
    @Keep
    data class Category2(
        val id: String,
        val label: String,
        val interests: List<Interest>
    )

    @Keep
    data class Interest(
        val id: String,
        val label: String,
        val isExplicit: Boolean,
        val weight: Number
    )
}
