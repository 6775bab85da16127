package app.mapper

import app.model2.PlayByPlayEntity
import app.model2.PlayByPlayEntity.Event
import app.model2.PlayByPlayEntity.Quarters
import com.daltafen.remote.utils.orZero
import com.daltafen.remote.model.gametracker.GamePlaysResponse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class GamePlaysMapper @Inject constructor() {

    /**
     * A scoring play is any play with a positive scoring value. A null value counts as
     * non-scoring.
     */
    private fun mapPlay(item: GamePlaysResponse.Play): Event {
        return Event(
            evt = item.event.intOrZero(),
            cl = item.gameClock.stringOrEmpty(),
            de = item.description.stringOrEmpty(),
            etype = item.eventType.intOrZero(),
            hs = item.homeScore.intOrZero(),
            vs = item.visitorScore.intOrZero(),
            scoringPlay = item.scoring.intOrZero() > 0,
            teamID = item.teamId.intOrZero()
        )
    }

    /**
     * Groups plays by zero-based period index, creating an entry for every period up to the highest one played
     *
     * @param response The game plays response
     * @return Map of period index to Quarters, with each period containing its plays
     */
    private fun groupPlaysByPeriod(response: GamePlaysResponse): Map<Int, Quarters> {
        // The period count is the highest quarter number present. Null or empty plays give 0 and
        // an empty map. For example, a highest quarter of 5 creates indices 0 through 4.
        val periodCount = response.plays?.maxByOrNull { it?.quarter.orZero() }?.quarter.numberOrZero().toInt()
        // Only these pre-created indices can receive plays, because the adds below use safe calls
        // and silently drop a play whose index has no entry.
        val periodMap = mutableMapOf<Int, Quarters>().apply {
            (0..periodCount-1).forEach { index ->
                put(index, Quarters())
            }
        }

        response.plays.orEmpty().forEach { item ->
            val periodIndex = item?.quarter?.minus(1) ?: return@forEach
            when (periodIndex) {
                // plays of period index 11 are filed under index 11
                11 -> {
                    // Index 11 exists whenever some play has quarter 12 or higher, so
                    // these plays are kept.
                    periodMap[11]?.events?.add(mapPlay(item))
                }

                in 0..13 -> {
                    // Indices above 13, or below 0 (from quarter 0 or less), reach the else branch
                    // and are ignored.
                    periodMap[periodIndex]?.events?.add(mapPlay(item))
                }

                else -> return@forEach
            }
        }

        return periodMap
    }

    fun map(model: GamePlaysResponse): PlayByPlayEntity {
        return PlayByPlayEntity(
            quarters = groupPlaysByPeriod(model)
        )
    }
}
