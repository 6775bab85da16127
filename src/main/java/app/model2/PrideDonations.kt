package app.model2

/**
 * The user's pride march donations: one entry per cause with the steps walked for it.
 */
data class PrideDonations(
    val causes: List<Cause>
) {
    data class Cause(
        val prideLocationId: String,
        val name: String,
        val steps: Int,
        val causeId: String,
        val distance: String,
        val zipCode: String,
        val date: String
    )
}
