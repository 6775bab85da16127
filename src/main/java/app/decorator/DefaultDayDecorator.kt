package app.decorator

import android.content.Context
import androidx.core.content.ContextCompat
import com.belravel.nba.warriors.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/** Gives every day the plain white cell; the decorators added after it restyle the days they match. */
class DefaultDayDecorator(private val context: Context) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean = true

    override fun decorate(view: DayViewFacade) {
        ContextCompat.getDrawable(context, R.drawable.background_calendar_white)?.let { view.setBackgroundDrawable(it) }
    }
}
