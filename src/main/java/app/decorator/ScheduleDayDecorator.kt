/*
 * Adds an event-coloured dot span to each day in the given set, without touching the cell
 * background.
 */
package app.decorator

import android.content.Context
import androidx.core.content.ContextCompat
import com.belravel.nba.warriors.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan

/** Puts a dot under each day that has something scheduled. */
class ScheduleDayDecorator(private val context: Context, private val days: HashSet<CalendarDay>) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean = days.contains(day)

    override fun decorate(view: DayViewFacade) {
        // DotSpan takes a radius of 5 pixels and the same colour resource that EventDayDecorator
        // uses for its background.
        view.addSpan(DotSpan(5f, ContextCompat.getColor(context, R.color.calendarEventColor)))
    }
}
