package com.torsano.engagement

// Starts playback of the emitted uri, or resets the saved position when it is cleared.
internal class PlayCardUriCollector(
    private val fragment: EngagementFragment
) : suspend (String?) -> Unit {
    override suspend fun invoke(value: String?) {
        when {
            // A cleared answer resets the position, so the next answer's video starts from zero.
            value == null -> fragment.savedPosition = 0L
            else -> fragment.startPlayback(
                value,
                fragment.storytellerPlayer
            )
        }
    }
}
