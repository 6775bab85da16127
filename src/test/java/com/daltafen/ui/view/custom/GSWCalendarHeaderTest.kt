package com.daltafen.ui.view.custom

import android.view.View
import androidx.activity.ComponentActivity
import com.belravel.nba.warriors.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GSWCalendarHeaderTest {

    // The next-month button hands on the range up to the last day of the next month, in the
    // calendar's months, which count from 0 as Calendar's do.
    @Test
    fun nextMonthEndsOnTheLastDayOfTheNextMonth() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val header = GSWCalendarHeader(activity, Robolectric.buildAttributeSet().build())
        var end: CalendarDay? = null
        header.setMonthChangeCallback { _, next, _ -> end = next }
        header.findViewById<View>(R.id.imageButtonNextMonth).performClick()
        val next = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }
        assertEquals(CalendarDay.from(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.getActualMaximum(Calendar.DAY_OF_MONTH)), end)
    }
}
