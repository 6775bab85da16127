package app.decorator

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.model.ChaseEventGameObject
import app.model.Event
import com.belravel.nba.warriors.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Marks the days whose first event is a game played at home (homeGames true: yellow cell, black
 * text) or away (false: blue cell, white text); past games get the grey past cell.
 */
class GameDayDecorator(
    private val context: Context,
    private val days: HashSet<CalendarDay>,
    private val events: Map<CalendarDay, List<Event>>,
    private val homeGames: Boolean
) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean {
        if (!days.contains(day)) return false
        val game = events[day]?.firstOrNull() as? ChaseEventGameObject ?: return false
        return game.isHomeGame == homeGames
    }

    override fun decorate(view: DayViewFacade) {
        val background = if (homeGames) R.drawable.background_calendar_yellow else R.drawable.background_calendar_blue
        ContextCompat.getDrawable(context, background)?.let { view.setBackgroundDrawable(it) }
        val text = if (homeGames) com.dranotix.tickets.R.color.black else com.dranotix.tickets.R.color.white
        view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, text)))
    }
}
