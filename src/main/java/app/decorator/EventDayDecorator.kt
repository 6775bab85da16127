/*
 * Sets a flat event-coloured background on each day in the given set: the calendar checks every
 * day with shouldDecorate and applies decorate to the matching ones.
 */
package app.decorator

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.belravel.nba.warriors.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/** Tints the days that have an event; game days are drawn over by GameDayDecorator. */
class EventDayDecorator(private val context: Context, private val days: HashSet<CalendarDay>) : DayViewDecorator {

    /**
     * Matching relies on CalendarDay equality, and an empty set matches no day.
     */
    override fun shouldDecorate(day: CalendarDay): Boolean = days.contains(day)

    override fun decorate(view: DayViewFacade) {
        view.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.calendarEventColor)))
    }
}
