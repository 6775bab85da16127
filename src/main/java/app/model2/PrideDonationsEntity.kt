/*
 * Holds a list of causes; each cause carries ids, a step count, and distance and date kept as
 * text.
 */
package app.model2

data class PrideDonationsEntity(
    val causes: List<Cause>
){
    data class Cause(
        val prideLocationId: String,
        val name: String,
        val steps: Int,
        val causeId: String,
        val distance: String,
        val zipCode: String,
        val date: String,
    )
}
