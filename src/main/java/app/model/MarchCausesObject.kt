/*
 * Lists causes, each with separate Android and iOS links and a private rank.
 */
package app.model

data class MarchCauses(
    val causes: List<Cause>
) {
    data class Cause(
        val androidCauseURL: String,
        val cause: String,
        val causeId: String,
        val iosCauseURL: String,
        private val rank: Int
    )
}
