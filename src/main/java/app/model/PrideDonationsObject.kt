/*
 * Wraps a list of donation entries. causeId and date can be reassigned after construction, while
 * the other fields are fixed.
 */
package app.model

data class PrideDonationsObject (
    val donations: List<Donation>)
{
    data class Donation(
        val prideLocationId: String,
        val name: String,
        val steps: Int,
        var causeId: String,
        val distance: String,
        val zipCode: String,
        var date: String)
}
