/*
 * Wraps a month calendar widget with its own previous/next buttons, a month label and a
 * calendar/list toggle. setEventsData groups events by day, numbers each distinct day, and
 * rebuilds the day decorators, with calendarType choosing game-style text and decorations or plain
 * schedule marks. Tapping a date reports that day's number to a callback, and a month change
 * updates currentMonth and the label before passing the old and new month on. Months are converted
 * between the widget's 0-based form and LocalDate's 1-based form by the two extension functions.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleObserver
import app.decorator.DefaultDayDecorator
import app.decorator.EventDayDecorator
import app.decorator.GameDayDecorator
import app.decorator.ScheduleDayDecorator
import app.decorator.TodayDecorator
import logging.Logger
import app.data3.intOrZero
import app.model.Event
import app.model.ChaseEventGameObject
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.utils.parseDateTime
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.format.DayFormatter
import com.belravel.nba.warriors.R
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * Month calendar with navigation buttons, a calendar/list toggle and event day decorations.
 */
class GSWCalendar(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), LifecycleObserver {


    /**
     * This class only ever sets it to true, on each toggle click, including the click made during
     * construction.
     */
    var changingView: Boolean = false
    /**
     * Read only inside setEventsData, so a change takes effect on the next call to it.
     */
    var calendarType: Boolean = false
    /**
     * Starts true, but the click made in bindViews flips it, so the calendar starts hidden.
     */
    private var calendarVisible: Boolean = true

    private lateinit var imageButtonToggleView: ImageButton
    private lateinit var calendarButton: ImageButton
    private lateinit var imageButtonPreviousMonth: ImageButton
    private lateinit var imageButtonNextMonth: ImageButton
    private lateinit var textViewMonth: TextView
    private lateinit var calendarView: MaterialCalendarView

    /**
     * Updated only by the listener from setOnMonthChangedListener; until that is installed,
     * getDate keeps returning today's date.
     */
    private var currentMonth: CalendarDay = CalendarDay.today()
    /**
     * Values are always created with mutableListOf, which lets setEventsData cast them back and
     * append.
     */
    private val eventsList = ArrayMap<CalendarDay, List<Event>>()
    /**
     * Day to its 0-based order of first appearance in the input; events on the 5th, 2nd and 5th
     * give 5th→0 and 2nd→1.
     */
    private val eventIndexes = ArrayMap<CalendarDay, Int>()

    init {
        initView(context)
    }

    /**
     * A home game shows the visitor's name and an away game shows "@" plus the home team; the
     * second line is the result once the game is over, else the start time such as "7:30 PM".
     */
    private fun formatEvent(event: ChaseEventGameObject): String {
        val isHome = event.isHomeGame

        val team = if (isHome) {
            event.visitorMapTeam.name
        } else {
            event.homeMapTeam.name
        }

        val time = if (event.isPost) {
            event.result
        } else {
            parseDateTime(event.eventDate).formatDate("h:mm a")
        }

        val prefix = if(isHome) "" else "@"

        return prefix + "$team\n$time"
    }

    private fun initView(context: Context){
        // The layout must be inflated before bindViews, because findViewById searches these
        // inflated children.
        View.inflate(context, R.layout.custom_gsw_calendar, this)
        bindViews()
        // Hidden because this view draws its own month label and navigation buttons.
        calendarView.setTopbarVisible(false)
        calendarView.currentDate = currentMonth
        // CalendarDay months count from 0, as the array indexes do.
        textViewMonth.text = context.resources.getStringArray(R.array.months)[calendarView.currentDate.month]
    }



    private fun bindViews(){

        calendarButton = findViewById(R.id.imageButtonCalendar)

        imageButtonPreviousMonth = findViewById(R.id.imageButtonPreviousMonth)
        imageButtonNextMonth = findViewById(R.id.imageButtonNextMonth)
        textViewMonth = findViewById(R.id.textViewCalendarMonth)
        calendarView = findViewById(R.id.calendarViewTeamSchedule)
        imageButtonPreviousMonth.setOnClickListener {
            calendarView.goToPrevious()
        }

        imageButtonNextMonth.setOnClickListener {
            calendarView.goToNext()
        }

        imageButtonToggleView = findViewById(R.id.imageButtonSearch)
        imageButtonToggleView.setOnClickListener{
            changingView = true
            calendarVisible = !calendarVisible
            if(!calendarVisible){
                calendarView.visibility = GONE
                imageButtonToggleView.setImageResource(R.drawable.ic_calendar_view)
            }else{
                calendarView.visibility = VISIBLE
                imageButtonToggleView.setImageResource(R.drawable.ic_list_view)
            }
        }
        // Runs the toggle once, leaving the calendar GONE and the button showing the calendar
        // icon.
        imageButtonToggleView.performClick()
    }


    fun setEventsData(events: List<Event>){
        eventIndexes.clear()
        eventsList.clear()
        var todayEvent: Event? = null
        events.forEach { e ->
            try {
                val date = parseDateTime(e.eventDate).toLocalDate()
                val calendarDay = date.toCalendarDay()
                var list = mutableListOf<Event>()
                // A day gets an index only when it is first seen; later events on it are appended
                // to the existing list.
                if(eventsList[calendarDay] != null){
                    list = eventsList[calendarDay] as MutableList<Event>
                }else{
                    if(!eventIndexes.containsKey(calendarDay)){
                        eventIndexes[calendarDay] = eventIndexes.size
                    }
                }
                list.add(e)
                eventsList[calendarDay] = list
                // When several events fall on today, the last one in input order is kept.
                if(calendarDay == CalendarDay.today()) {
                    todayEvent = e
                }
            }catch (ex: Exception){
                // Events whose date cannot be parsed are skipped and get no list entry or index.
                Logger.log("Failure parsing date ${e.eventDate}")
            }
        }
        val decoList = ArrayList<DayViewDecorator>()

        if (calendarType) {
            calendarView.setDayFormatter(EventDayFormatter())
            decoList.add(DefaultDayDecorator(context))
        }

        val todayGame = todayEvent
        // isToday is true only when today has at least one event; the home-game flag needs a game
        // object in game mode.
        TodayDecorator(
            context,
            isToday = eventsList.containsKey(CalendarDay.today()),
            hasEvent = calendarType && todayGame is ChaseEventGameObject,
            isHomeGame = calendarType && todayGame is ChaseEventGameObject && todayGame.isHomeGame
        ).apply {
            decoList.add(this)
        }

        if (calendarType) {
            decoList.add(EventDayDecorator(context, eventsList.keys.toHashSet()))
            // Both game decorators receive the same days and lists and differ only in their final
            // flag.
            decoList.add(GameDayDecorator(context, eventsList.keys.toHashSet(), eventsList, true))
            decoList.add(GameDayDecorator(context, eventsList.keys.toHashSet(), eventsList, false))

        } else {
            decoList.add(ScheduleDayDecorator(context, eventsList.keys.toHashSet()))
        }

        // Clearing first makes repeated calls replace the decorations instead of stacking them.
        calendarView.removeDecorators()
        val iterator = decoList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            calendarView.addDecorator(item)
        }
    }

    fun getDate(): LocalDate{
        return currentMonth.toLocalDate()
    }


    fun setOnDateSelectedListener(callback: (Int) -> Unit){
        calendarView.setOnDateChangedListener { widget, date, selected ->
            callback(eventIndexes[date].intOrZero())
        }
    }

    fun setOnMonthChangedListener(callback: (oldMonth: CalendarDay, newMonth: CalendarDay, localDate: LocalDate) -> Unit) {
        calendarView.setOnMonthChangedListener { widget, date ->
            val oldMonth = currentMonth
            currentMonth = date
            // Uses the full month name in the default language and country.
            val text = date.toLocalDate()
                .month.getDisplayName(
                    TextStyle.FULL,
                    Locale(Locale.getDefault().language, Locale.getDefault().country)
                )
            textViewMonth.text = text.capitalize()
            // The third argument is read from the widget, not from the date passed to the
            // listener.
            callback(oldMonth, date, calendarView.currentDate.toLocalDate())
        }
    }

    /**
     * Shows the opponent and start time or result on days with a game, otherwise the day number.
     */
    inner class EventDayFormatter : DayFormatter {
        /**
         * Only the day's first event is shown; if it is not a game, or there are no events, the
         * two-digit day is used, so 7 gives "07".
         */
        override fun format(calendarDay: CalendarDay): String {
            val list = eventsList[calendarDay]
            if(list != null){
                (list[0] as? ChaseEventGameObject)?.let { e ->
                    formatEvent(e).apply {
                        return this
                    }
                }
            }
            return String.format("%02d", calendarDay.day)
        }
    }

    fun setSelectedDate(zoneDate: ZonedDateTime) {
        // Only the local date part of the zoned time is used; its zone and clock time are ignored.
        calendarView.setDateSelected(zoneDate.toLocalDate().toCalendarDay(), true)
    }

    fun setOnCalendarClickListener(listener: OnClickListener){
        // Looks up the same button held in calendarButton and replaces any listener set on it
        // before.
        findViewById<AppCompatImageButton>(R.id.imageButtonCalendar).setOnClickListener(listener)
    }
}

// material-calendarview counts months from 0, LocalDate from 1.
private fun LocalDate.toCalendarDay(): CalendarDay = CalendarDay.from(year, monthValue - 1, dayOfMonth)

/**
 * Reverses toCalendarDay, so a CalendarDay with month 2 becomes a LocalDate in March.
 */
private fun CalendarDay.toLocalDate(): LocalDate = LocalDate.of(year, month + 1, day)
