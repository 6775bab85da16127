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

    /**
     * mapValues keeps every quarter key and its position. Only the event lists are converted.
     */
    private fun Map<Int, PlayByPlayEntity.Quarters>.mapPeriods(): Map<Int, PlayByPlayObject.Quarter> {
        return mapValues { (_, quarter) ->
            PlayByPlayObject.Quarter(events = quarter.events.reversed().mapPlays())
        }.toMap()
    }

    private fun List<PlayByPlayEntity.Event2>.mapPlays(): List<PlayByPlayObject.Event2> {
        return map {
            // Event types 12 and 13 become header rows; everything else is a play
            when (it.eventType) {
                // Only event types 12 and 13 produce header objects, with a third argument of 1
                // and 2 respectively.
                12 -> PlayByPlayObject.HeaderObject(clock = it.clock, description = it.description, 1)

                13 -> PlayByPlayObject.HeaderObject(clock = it.clock, description = it.description, 2)

                else -> {
                    val play = PlayByPlayObject.PlayObject(
                        clock = it.clock,
                        description = it.description,
                        eventType = it.eventType,
                        homeScore = it.homeScore,
                        visitorScore = it.visitorScore,
                        scoringPlay = it.scoringPlay,
                        teamID = it.teamId
                    )
                    play
                }
            }
        }.toList()
    }
}
