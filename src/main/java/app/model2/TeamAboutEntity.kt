/*
 * Holds team about-page data: facts, an EmptyPlaceholder content list and a hero image string.
 */
package app.model2

data class TeamAboutEntity(
    val facts: List<Fact>,
    val content: List<EmptyPlaceholder>,
    val heroImage: String
) {
    /**
     * Each fact pairs a title and value with a description and image string.
     */
    data class Fact(
        val title: String,
        val value: String,
        val description: String,
        val image: String
    )
}
