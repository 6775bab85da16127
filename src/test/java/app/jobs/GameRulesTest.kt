package app.jobs

import app.start.StandInServerRule
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import java.net.URL

/** The schedule's rule on the stand-in server: GET /events answers the stored games in the asked range and of the asked teams. */
class GameRulesTest {

    @get:Rule
    val server = StandInServerRule("games")

    private fun eventIds(query: String) =
        JsonParser.parseString(URL("http://localhost:8080/events?$query").readText())
            .asJsonObject.getAsJsonObject("response").getAsJsonArray("data").map { it.asJsonObject["eventId"].asString }

    @Test
    fun eventsAnswerTheGamesInTheRangeAndOfTheTeamsAsked() {
        assertEquals(listOf("ev-live", "ev-pre"), eventIds("from=2026-12-15&to=2026-12-20&type=gsw&key=K"))
        assertEquals(listOf("ev-post"), eventIds("from=2026-12-01&to=2026-12-10&type=cce,gsw&key=K"))
        assertEquals(emptyList<String>(), eventIds("from=2026-12-01&to=2026-12-31&type=cce,lwn&key=K"))
        // Another caller's query, without a range, gets the stored collection.
        assertEquals(3, eventIds("categoryId=c1&key=K").size)
    }
}
