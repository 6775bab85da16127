/*
 * Builds a finished game's header timed near a year's end and checks that the overview's date text
 * ends with that calendar year.
 */
package app.viewmodel2

import app.model.GameHeader
import com.daltafen.domain.model.GameStatus
import app.ui.AppConfigState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The game overview's banner texts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameOverviewViewModelTest {

    @Test
    fun aFinalGameInTheLastDaysOfDecemberShowsItsOwnYear() {
        val header = GameHeader(
            "Warriors", "GSW", "110", 0, 20, 10, "", "", "", "Lakers", "LAL", "100", 0, 15, 15, "", "", "",
            "2025-12-29T12:00:00Z", "", "", "", "", 4, "", "", GameStatus.POST, emptyList(), emptyList()
        )
        val text = GameOverviewViewModel(false, header, false, appConfig = AppConfigState()).getDateText()
        // Such days can fall in the next year's first week, so a week-based year would fail here;
        // the text doubles as the failure message.
        assertTrue(text, text.endsWith(", 2025"))
    }
}
