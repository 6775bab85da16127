/*
 * Merges an older live packet with a newer one and checks the result: it has the newer packet
 * number, every shot from both packets in arrival order at game and first-quarter level, and the
 * quarter's plays newest first. The helpers build packets that differ only in number, shots and
 * first-quarter plays.
 */
package app.viewmodel3

import app.model.ArticleModuleObject
import app.model.BasketballGameStats
import app.model.GameDetailsObject
import com.daltafen.domain.model.GameStatus
import com.daltafen.domain.model.PlayByPlayObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** The live game tracker merges each polled packet into the game it already shows. */
class GameDataMergerTest {

    /**
     * Shots differ only in x, which the assertions read to tell them apart.
     */
    private fun shot(quarter: Int, x: Float) = BasketballGameStats.ShotDetails(quarter, x, 1f, true, true)

    private fun play(text: String) = PlayByPlayObject.PlayObject("10:00", text, 1, 0, 0, false, 1)

    private fun packet(packetNum: Int, shots: List<BasketballGameStats.ShotDetails>, plays: List<PlayByPlayObject.Event>): GameDetailsObject {
        // The same shot list feeds quarter 1 and the game totals, so accumulation can be checked
        // at both levels.
        val quarter = BasketballGameStats.QuarterStats("1", "2", "0", "1", "3", "4", 1, 2, shots, true)
        return GameDetailsObject(
            "game", "", GameStatus.LIVE, packetNum, "2024", null, null, null, null, null,
            BasketballGameStats("GSW", "LAL", "1", "2", "0", "1", "3", "4", 1, 2, shots, mapOf(1 to quarter)),
            PlayByPlayObject(mapOf(1 to PlayByPlayObject.Quarter(plays))), null, null,
            ArticleModuleObject("", "", "", "", "", "", "", "", "", false, "", emptyList())
        )
    }

    @Test
    fun shotsAccumulateAndNewPlaysGoFirstNewestOnTop() {
        val old = packet(1, listOf(shot(1, 1f)), listOf(play("first")))
        val new = packet(2, listOf(shot(1, 2f)), listOf(play("second"), play("third")))

        val merged = GameDataMerger().mergeGameState(old, new)

        assertEquals(2, merged.packetNum)
        assertEquals(listOf(1f, 2f), merged.gameShotObject!!.shots.map { it.shotX })
        assertEquals(listOf(1f, 2f), merged.gameShotObject!!.quarters.getValue(1).shots.map { it.shotX })
        // New plays second and third plus old play first merge to third, second, first: the new
        // packet's plays reversed, placed above the old ones.
        assertEquals(
            listOf("third", "second", "first"),
            merged.playByPlayObject!!.quarters.getValue(1).events.map { (it as PlayByPlayObject.PlayObject).play }
        )
    }
}
