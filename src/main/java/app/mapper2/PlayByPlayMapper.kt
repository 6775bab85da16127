/*
 * Converts play-by-play data per quarter, keeping each quarter key and turning that quarter's
 * events into header rows or plays.
 */
package app.mapper2

import app.model2.PlayByPlayEntity
import com.daltafen.domain.model.PlayByPlayObject
import javax.inject.Inject

class PlayByPlayMapper @Inject constructor() {
    fun map(entity: PlayByPlayEntity): PlayByPlayObject {
        return PlayByPlayObject(
            quarters = entity.quarters.mapPeriods()
        )
    }

    private fun Map<Int, PlayByPlayEntity.Quarters>.mapPeriods(): Map<Int, PlayByPlayObject.Quarter> {
        return mapValues { (_, quarter) ->
            PlayByPlayObject.Quarter(events = quarter.events.reversed().mapPlays())
        }.toMap()
    }

    private fun List<PlayByPlayEntity.Event>.mapPlays(): List<PlayByPlayObject.Event> {
        return map {
            // Event types 12 and 13 become header rows; everything else is a play
            when (it.etype) {
                // Both header kinds take cl as the title and de as the message; they differ only
                // in the third argument, which is 1 for type 12 and 2 for type 13.
                12 -> PlayByPlayObject.HeaderObject(title = it.cl, message = it.de, 1)

                13 -> PlayByPlayObject.HeaderObject(title = it.cl, message = it.de, 2)

                else -> {
                    val play = PlayByPlayObject.PlayObject(
                        time = it.cl,
                        play = it.de,
                        etype = it.etype,
                        hs = it.hs,
                        vs = it.vs,
                        scoringPlay = it.scoringPlay,
                        teamID = it.teamID
                    )
                    play
                }
            }
        }.toList()
    }
}
