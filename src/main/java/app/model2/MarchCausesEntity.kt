/*
 * Holds ranked causes, each with separate Android and iOS URLs and an integer rank.
 */
package app.model2

data class MarchCausesEntity(
        val causes: List<Cause>
)
{
    data class Cause(
            val androidCauseURL: String,
            val cause: String,
            val causeId: String,
            val iosCauseURL: String,
            val rank: Int
    )
}
