package app.model

/**
 * The steps a user donates: the distance walked, their zip code and the steps given to each cause.
 */
data class DonateStepsParams(
    val distance: String,
    val zipCode: String,
    val causes: List<DonateCause>
) {
    data class DonateCause(
        val causeId: String,
        val steps: String
    )
}
