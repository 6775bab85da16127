/*
 * Shows one month as a grid of day cells with previous and next buttons, marks the days that have
 * events, and reports month changes, day clicks and grid/list toggles to the host through
 * callbacks set from outside. The month-change, date-click and mode callbacks are lateinit, and
 * only restore checks them before use, so the host must set them before the user can trigger them.
 * setCalendarEvents fills eventMap, keyed by dd/MM/yyyy, and rebuilds the grid through
 * updateCalendar; otherwise the grid is rebuilt only on a month change. myCalendar holds the shown
 * month and eventSelected holds the selected day, and both survive recreation as text in
 * SavedState.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleObserver
import app.model.CalendarDate
import app.model.ChaseEventGameObject
import app.model.Event
import app.ui.adapter.CalendarDayAdapter
import app.util.createDateFormat
import app.util.getIsoDateFormat
import com.daltafen.ui.utils.parseDateTime
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.belravel.nba.warriors.R
import timezone.TimeZoneHelper
import org.joda.time.DateTime
import org.threeten.bp.LocalDate
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class CalendarView constructor(
  context: Context,
  attrs: AttributeSet
) : LinearLayout(context, attrs), LifecycleObserver
{

  // True while a month change runs; nextMonth and previousMonth set it and the end of
  // updateCalendar clears it, so arrow clicks in between are ignored.
  private var updating = false
  // When true, setCalendarEvents keeps only ChaseEventGameObject entries, and the flag is passed
  // to each new CalendarDayAdapter.
  private var warriorsCalendar = false
  // Today's date as dd/MM/yyyy, fixed when the view is set up and handed to every adapter.
  private lateinit var currentDateString: String
  private lateinit var monthChangeCallback: (CalendarDay, CalendarDay, LocalDate) -> Unit
  private lateinit var dateClickCallback: (LocalDate) -> Unit
  private lateinit var calendarViewModeCallback: (Boolean) -> Unit
  private lateinit var imageButtonPreviousMonth: AppCompatImageButton
  private lateinit var imageButtonNextMonth: AppCompatImageButton
  private lateinit var imageButtonSearch: AppCompatImageButton
  private lateinit var imageButtonCalendar: AppCompatImageButton
  private lateinit var calendarViewLayout: LinearLayout
  var eventSelected: CalendarDate? = null
  // Any date inside the shown month; its day of month carries across month steps, clamped by
  // Calendar.add, so 31 January plus one month gives the last day of February.
  private var myCalendar: Calendar = Calendar.getInstance()
  // Keys are dd/MM/yyyy day strings; each value is the first Event found for that day.
  private val eventMap = ArrayMap<String, Any>()

  init {
    initViews(context)
  }

  // changeMonth runs before myCalendar moves, so it measures from the month still on screen and
  // applies the offset itself.
  private fun nextMonth() {
    updating = true
    changeMonth(1)
    myCalendar.add(Calendar.MONTH, 1)
    updateCalendar()
  }

  private fun previousMonth() {
    updating = true
    changeMonth(-1)
    myCalendar.add(Calendar.MONTH, -1)
    updateCalendar()
  }

  private fun initViews(context: Context) {
    TimeZoneHelper.init(context)
    // Inflates calendar_layout into this view, so the lookups below find its children.
    inflate(context, R.layout.calendar_layout, this)
    imageButtonPreviousMonth = findViewById(R.id.imageButtonPreviousMonth)
    imageButtonNextMonth = findViewById(R.id.imageButtonNextMonth)
    imageButtonSearch = findViewById(R.id.imageButtonSearch)
    imageButtonCalendar = findViewById(R.id.imageButtonCalendar)
    calendarViewLayout = findViewById(R.id.calendarViewLayout)
    setupViews()
  }

  private fun setupViews() {
    myCalendar.timeZone = TimeZone.getDefault()
    val todaysDate = Calendar.getInstance()
    todaysDate.timeZone = TimeZone.getDefault()
    currentDateString = createDateFormat("dd/MM/yyyy").format(todaysDate.time)

    imageButtonPreviousMonth.setOnClickListener { onPreviousMonthClick(it) }
    imageButtonNextMonth.setOnClickListener { onNextMonthClick(it) }

    // The grid starts visible, so the condition below picks ic_list_view, the same icon
    // toggleCalendarView sets for the visible state.
    calendarViewLayout.visibility = View.VISIBLE
    imageButtonSearch.setImageResource(if (calendarViewLayout.visibility == View.VISIBLE) {
      R.drawable.ic_list_view
    } else {
      R.drawable.ic_calendar_view
    })
    imageButtonSearch.setOnClickListener { toggleCalendarView(it) }
  }

  // Any visibility other than GONE, INVISIBLE included, switches to GONE; the host is then told
  // whether the grid is now visible, so setModeCallback must have been called.
  private fun toggleCalendarView(view: View) {
    when (calendarViewLayout.visibility) {
      View.GONE -> {
        calendarViewLayout.visibility = View.VISIBLE
        imageButtonSearch.setImageResource(R.drawable.ic_list_view)
      }
      else -> {
        calendarViewLayout.visibility = View.GONE
        imageButtonSearch.setImageResource(R.drawable.ic_calendar_view)
      }
    }
    calendarViewModeCallback(calendarViewLayout.visibility == View.VISIBLE)
  }

  // Clears the selection and passes a start, an end and a date to monthChangeCallback, all worked
  // out from myCalendar before it moves. The start is the 1st of the shown month. For amount -1
  // the end is the 1st of the previous month plus 8 hours; otherwise it is the last day of the
  // month amount steps ahead. Example: with March 2024 shown, amount 1 gives 1 March to 30 April
  // 2024, and amount -1 gives an end of 1 February 2024.
  private fun changeMonth(amount: Int) {
    eventSelected = null

    val historyCal1 = myCalendar.clone() as Calendar
    historyCal1.set(Calendar.DAY_OF_MONTH, 1)
    // Joda months run from 1 to 12, hence the +1 on Calendar's zero-based month; the hour and
    // minute come from myCalendar.
    val startOfMonth = DateTime(
      historyCal1.get(Calendar.YEAR),
      historyCal1.get(Calendar.MONTH) + 1,
      historyCal1.get(Calendar.DAY_OF_MONTH),
      historyCal1.get(Calendar.HOUR_OF_DAY),
      historyCal1.get(Calendar.MINUTE)
    )
    val historyCal2 = myCalendar.clone() as Calendar
    historyCal2.add(Calendar.MONTH, amount)
    if (amount == -1) {
      historyCal2.set(Calendar.DAY_OF_MONTH, 1)
      historyCal2.add(Calendar.HOUR_OF_DAY, 8)
    } else {
      historyCal2.set(Calendar.DAY_OF_MONTH, historyCal2.getActualMaximum(Calendar.DAY_OF_MONTH))
    }
    val endOfMonth = DateTime(
      historyCal2.get(Calendar.YEAR),
      historyCal2.get(Calendar.MONTH) + 1,
      historyCal2.get(Calendar.DAY_OF_MONTH),
      historyCal2.get(Calendar.HOUR_OF_DAY),
      historyCal2.get(Calendar.MINUTE)
    )
    val startMonth = if (startOfMonth.monthOfYear == 0) 12 else startOfMonth.monthOfYear
    val endMonth = if (endOfMonth.monthOfYear == 0) 12 else endOfMonth.monthOfYear
    // Subtracting 1 turns the one-based Joda month back into the form CalendarDay.from takes.
    val startCalendarDay =
      CalendarDay.from(startOfMonth.year, startMonth - 1, startOfMonth.dayOfMonth)
    val calendarEndDay =
      CalendarDay.from(endOfMonth.year, endMonth - 1, endOfMonth.dayOfMonth)
    // The reported date is the end date's day, formatted to text at minute precision and parsed
    // back to a LocalDate.
    val dateString = createDateFormat("yyyy-MM-dd'T'HH:mm").format(historyCal2.time)
    val selectedDate = parseDateTime(dateString).toLocalDate()

    monthChangeCallback(startCalendarDay, calendarEndDay, selectedDate)
  }

  // Builds one cell per day, starting in the Sunday-based weekday column of the 1st and filling
  // the columns before it with days of the previous month, then installs a new adapter.
  private fun updateCalendar() {
    val cells = ArrayList<CalendarDate>()
    val calendar = myCalendar.clone() as Calendar
    calendar.timeZone = TimeZone.getDefault()
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    // DAY_OF_WEEK is 1 for Sunday, so this counts the leading cells: 0 when the month starts on a
    // Sunday, 6 when it starts on a Saturday.
    val firstDayOfMonth = calendar.get(Calendar.DAY_OF_WEEK) - 1
    calendar.add(Calendar.DAY_OF_MONTH, -firstDayOfMonth)
    // The bound is re-read from the moving calendar, so it uses the length of whatever month the
    // calendar is in and can overshoot. Example: February 2023 starts on a Wednesday, giving 3
    // January cells; the loop stops at 34 cells, ending with 1 to 3 March, which the trimming
    // below removes. For March 2024 it stops at exactly 5 + 31 = 36 cells.
    while (cells.size < firstDayOfMonth + calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
      val epoch = calendar.time
      val date = DateTime(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE)
      )
      val calendarCell =CalendarDate(date = epoch, day = date.dayOfMonth, month = date.monthOfYear, year = date.year)
      // Keeps the selection across rebuilds such as setCalendarEvents or a restore; changeMonth
      // clears eventSelected, so no selection carries into a new month.
      if (eventSelected?.formattedDate == calendarCell.formattedDate) {
        calendarCell.isEventSelected = eventSelected?.isEventSelected ?: false
      }
      cells.add(calendarCell)
      calendar.add(Calendar.DAY_OF_MONTH, 1)
    }

    // The calendar now sits in the following month, so its zero-based month is the shown month's one-based number
    var currentMonthNumber = calendar.get(Calendar.MONTH)
    // December leaves the calendar in January, whose zero-based month 0 is mapped to 12.
    currentMonthNumber = if (currentMonthNumber == 0) 12 else calendar[Calendar.MONTH]
    // Drop trailing cells that do not belong to the shown month
    var index = cells.size - 1
    var needsIteration = true
    // Walks back from the last cell, removing cells until it reaches one of the shown month.
    while (needsIteration) {
      if (cells.getOrNull(index)?.month == currentMonthNumber) {
        needsIteration = cells.getOrNull(index) == null
      } else {
        cells.removeAt(index)
        needsIteration = true
      }
      index--
    }
    // A new adapter is made on every rebuild and bound to this cells list, so the click handler
    // below edits the same objects the grid draws.
    findViewById<GridView>(R.id.gridViewCalendar).adapter =
        CalendarDayAdapter(context, cells, eventMap, currentMonthNumber, currentDateString, warriorsCalendar) cellClick@{
          if (it == null) return@cellClick
          // Only one cell is flagged at a time; eventSelected takes the cell from this list, not
          // the clicked object.
          cells.filter { it.isEventSelected }.forEach { it.isEventSelected = false }
          cells.firstOrNull { cell -> cell.formattedDate == it.formattedDate }?.isEventSelected = true
          eventSelected = cells.firstOrNull { cell -> cell.formattedDate == it.formattedDate }
          ((findViewById<GridView>(R.id.gridViewCalendar).adapter as CalendarDayAdapter)).notifyDataSetChanged()
          val monthNumber = if (it.month == 0) 12 else it.month
          // Only days with an entry in eventMap reach dateClickCallback, which means formattedDate
          // must equal one of the dd/MM/yyyy keys written by setCalendarEvents.
          if (eventMap[it.formattedDate] != null) {
            // CalendarDay counts months from 0.
            val calDay = CalendarDay.from(it.year, monthNumber - 1, it.day)
            dateClickCallback(LocalDate.of(calDay.year, calDay.month + 1, calDay.day))
          }
        }
    // The month title is always the US English name, whatever the device locale.
    findViewById<TextView>(R.id.textViewMonth).text =
        myCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US)
        // Re-enables the month arrows.
        updating = false
      }

  // Restores the month, the selection and the view mode but does not rebuild the grid; the next
  // updateCalendar picks up eventSelected by matching formattedDate.
  public override fun onRestoreInstanceState(state: Parcelable?) {
    val savedState = state as SavedState
    super.onRestoreInstanceState(savedState.superState)
    savedState.calendarDateToSave?.let { createDateFormat("dd/MM/yyyy").parse(it) }?.let {
      // Only the day was saved, so the hour and minute myCalendar had are not restored.
      myCalendar = Calendar.getInstance()
      myCalendar.time = it
    }
    savedState.eventDateToSave?.let { createDateFormat("dd/MM/yyyy").parse(it) }?.let {
      val date = Calendar.getInstance()
      date.timeZone = TimeZone.getDefault()
      date.time = it
      val dateTime = DateTime(
        date.get(Calendar.YEAR),
        date.get(Calendar.MONTH) + 1,
        date.get(Calendar.DAY_OF_MONTH),
        date.get(Calendar.HOUR_OF_DAY),
        date.get(Calendar.MINUTE)
      )
      eventSelected = CalendarDate(date.time, dateTime.dayOfMonth, dateTime.monthOfYear, dateTime.year, true)
    }
    savedState.calendarViewVisibility?.let {
      if (it == "true") {
        calendarViewLayout.visibility = View.VISIBLE
        imageButtonSearch.setImageResource(R.drawable.ic_list_view)
      } else {
        calendarViewLayout.visibility = View.GONE
        imageButtonSearch.setImageResource(R.drawable.ic_calendar_view)
      }
      // Restore can run before the host sets the mode callback, so the callback is called only
      // once it is initialized.
      if (::calendarViewModeCallback.isInitialized) {
        calendarViewModeCallback(calendarViewLayout.visibility == View.VISIBLE)
      }
    }
  }

  // All three values are stored as text; visibility becomes "true" or "false", and restore
  // compares it with "true".
  public override fun onSaveInstanceState(): Parcelable {
    val bundle = SavedState(super.onSaveInstanceState())
    bundle.calendarDateToSave = createDateFormat("dd/MM/yyyy").format(myCalendar.time)
    bundle.eventDateToSave = eventSelected?.formattedDate
    bundle.calendarViewVisibility = (calendarViewLayout.visibility == View.VISIBLE).toString()
    return bundle
  }

  // Replaces all day markers and rebuilds the grid; setCalendarType must be called first for both
  // the filter and the adapter flag to take effect.
  fun setCalendarEvents(events: List<Event>) {
    val allEvents = if (warriorsCalendar) {
      events.filterIsInstance<ChaseEventGameObject>()
    } else events
    eventMap.clear()
    val alreadyAdded = HashMap<String, String>()
    allEvents.forEach {
      // Events with an empty date are skipped.
      if (it.eventDate.isNotEmpty()) {
        val eventDate = getIsoDateFormat().parse(it.eventDate)
        val isAnEventGame = it is ChaseEventGameObject
        if (isAnEventGame) {
          (it as ChaseEventGameObject).isPreviousGame = eventDate?.before(Calendar.getInstance().time) ?: false
        }
        if (eventDate != null) {
          val formattedDate = createDateFormat("dd/MM/yyyy").format(eventDate)
          // The map keeps the first event of each day, and later events on that day only change
          // that stored event. Example: a game followed by an event on one day leaves the game
          // stored with label EVENT, isSelected false and isExpanded true; two games give label
          // GAME and isSelected true.
          if (!eventMap.containsKey(formattedDate)) {
            eventMap[formattedDate] = it
            alreadyAdded[formattedDate] = if (isAnEventGame) {
              "GAME"
            } else {
              "EVENT"
            }
          } else {
            val newLabel = if (isAnEventGame) {
              "GAME"
            } else {
              "EVENT"
            }
            // alreadyAdded holds the type of each day's first event, which later events compare
            // against.
            val label = alreadyAdded[formattedDate]
            (eventMap[formattedDate] as Event).label = newLabel
            (eventMap[formattedDate] as Event).isSelected = newLabel == label
            (eventMap[formattedDate] as Event).isExpanded = true
          }
        }
      }
    }
    updateCalendar()
  }

  private fun onPreviousMonthClick(view: View) {
    if (!updating) previousMonth()
  }

  private fun onNextMonthClick(view: View) {
    if (!updating) nextMonth()
  }

  fun setDateClickCallback(event: (LocalDate) -> Unit) {
    dateClickCallback = event
  }

  // Today's date, formatted to text at minute precision and parsed back.
  fun getDate(): LocalDate {
    val dateString = createDateFormat("yyyy-MM-dd'T'HH:mm").format(Calendar.getInstance().time)
    return parseDateTime(dateString).toLocalDate()
  }

  // The date held by myCalendar, which is a day in the shown month and not the clicked cell; the
  // clicked cell is eventSelected.
  fun getSelectedDate(): LocalDate {
    val dateString = createDateFormat("yyyy-MM-dd'T'HH:mm").format(myCalendar.time)
    return parseDateTime(dateString).toLocalDate()
  }

  // The month name in US English and the year as digits.
  fun getSelectedMonthAndYear(): Pair<String, String> {
    val month = myCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US)
    val year = myCalendar.get(Calendar.YEAR).toString()
    return Pair(month, year)
  }

  fun setMonthChangeCallback(event: (CalendarDay, CalendarDay, LocalDate) -> Unit) {
    monthChangeCallback = event
  }

  fun setModeCallback(event: (Boolean) -> Unit) {
    calendarViewModeCallback = event
  }

  fun isCalendarVisible(): Boolean {
    return calendarViewLayout.visibility == View.VISIBLE
  }

  fun setCalendarType(warriors: Boolean) {
    warriorsCalendar = warriors
  }

  // This view gives the calendar button no behaviour of its own; the host supplies it.
  fun setCalendarButtonClickListener(onClickListener: OnClickListener) {
    imageButtonCalendar.setOnClickListener(onClickListener)
  }

  /** The shown month, the selected day and whether the grid is shown, kept as text. */
  class SavedState : BaseSavedState {
    var calendarDateToSave: String? = null
    var eventDateToSave: String? = null
    var calendarViewVisibility: String? = null

    constructor(superState: Parcelable?) : super(superState)

    /**
     * Reads the three strings in the order writeToParcel writes them, so the two must change
     * together.
     */
    private constructor(source: Parcel) : super(source) {
      calendarDateToSave = source.readString()
      eventDateToSave = source.readString()
      calendarViewVisibility = source.readString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      super.writeToParcel(out, flags)
      out.writeString(calendarDateToSave)
      out.writeString(eventDateToSave)
      out.writeString(calendarViewVisibility)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<SavedState> {
        override fun createFromParcel(source: Parcel) = SavedState(source)
        override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
      }
    }
  }
}
