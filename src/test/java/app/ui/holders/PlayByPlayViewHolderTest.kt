/*
 * Checks that PlayByPlayViewHolder restores the play text's style when a holder that just showed a
 * scoring play is rebound to an ordinary play, as a recycled row would be.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import app.viewmodel.PlayByPlayViewModel
import com.belravel.nba.warriors.R
import com.daltafen.domain.model.PlayByPlayObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A play-by-play row: its play text takes the header style for a scoring play only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayByPlayViewHolderTest {
    /**
     * Builds a play whose only varying input is the scoring flag, passed sixth to PlayObject.
     */
    private fun play(scoring: Boolean) = PlayByPlayViewModel(
        PlayByPlayObject.PlayObject("11:41", "Curry 26' 3PT Jump Shot", 1, 3, 0, scoring, 1), true, "", "", 1, 2, "GSW", "LAL"
    )

    @Test
    fun aScoringRowBoundAgainToAnOrdinaryPlayGetsItsOwnStyleBack() {
        // The row is inflated with the app theme so its themed attributes resolve to the layout's
        // real size and color.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.item_row_play_by_play_content, FrameLayout(context), false)
        val title = view.findViewById<TextView>(R.id.pbp_play)
        // Size and color are read before any bind, as the layout's own style, and are the values
        // expected at the end.
        val size = title.textSize
        val color = title.currentTextColor
        val holder = PlayByPlayViewHolder(view)
        holder.bind(play(scoring = true))
        holder.bind(play(scoring = false))
        assertEquals(size, title.textSize)
        assertEquals(color, title.currentTextColor)
    }
}
