package app.decorator

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.belravel.nba.warriors.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Marks today. A game today gets the game cell in its today form (yellow at home, blue away, as the
 * month grid draws them); any other day gets the black today cell with white text.
 */
class TodayDecorator(
    private val context: Context,
    private val isToday: Boolean,
    private val hasEvent: Boolean,
    private val isHomeGame: Boolean
) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean = day == CalendarDay.today()

    override fun decorate(view: DayViewFacade) {
        val background = when {
            hasEvent && isHomeGame -> R.drawable.background_calendar_yellow_today
            hasEvent -> R.drawable.background_calendar_blue_today
            isToday -> R.drawable.background_calendar_clear_blue_today
            else -> R.drawable.background_calendar_black_today
        }
        ContextCompat.getDrawable(context, background)?.let { view.setBackgroundDrawable(it) }
        val text = if (hasEvent && isHomeGame || isToday && !hasEvent) com.dranotix.tickets.R.color.black else com.dranotix.tickets.R.color.white
        view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, text)))
    }
}
