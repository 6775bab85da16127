/*
 * Shows an English month name between previous and next buttons, and keeps the shown month in one
 * Calendar field. A button click first calls dispatchMonthChange with the step. That hands
 * monthChangeCallback a start day, an end day and a LocalDate, all built from the month being
 * left, and only then moves the Calendar and redraws the label. The shown month, a selected
 * CalendarDate and the visibility of a legend view are saved as strings in SavedState. On restore
 * they are read back, which replaces the Calendar and refreshes the label.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import app.model.CalendarDate
import app.util.createDateFormat
import com.daltafen.ui.utils.parseDateTime
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.belravel.nba.warriors.R
import org.joda.time.DateTime
import org.threeten.bp.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * GSWCalendarHeader - Calendar header component
 * 
 * Features:
 * - Month navigation with previous/next buttons
 * - Month name display
 * - Integration with MaterialCalendarView
 * - State saving and restoration
 */
class GSWCalendarHeader(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), LifecycleObserver {
    /**
     * Starts at the current date and time in the default time zone. It is the single source for
     * the label and for the ranges sent on a month change, and onRestoreInstanceState swaps in a
     * new instance.
     */
    private var calendar:Calendar= Calendar.getInstance()

    /**
     * Must be assigned, directly or through setMonthChangeCallback, before either button is
     * clicked, because reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var monthChangeCallback:((CalendarDay,CalendarDay,LocalDate)->Unit)
    private lateinit var imageButtonPreviousMonth: ImageButton
    private lateinit var imageButtonNextMonth: ImageButton
    private lateinit var textViewMonth: TextView
    /**
     * Set only by onRestoreInstanceState here. onSaveInstanceState stores its formattedDate, which
     * restore parses as dd/MM/yyyy.
     */
    var eventSelected: CalendarDate?=null
    /**
     * Runs before viewCache below is initialized, since Kotlin runs initializers in declaration
     * order, so nothing reached from inflateLayout may call findCachedView.
     */
    init {
        inflateLayout(context)
    }



    private fun goToNextMonth(){
        // The range is computed before the Calendar moves, so its start lies in the month being
        // left.
        dispatchMonthChange(1)
        // Calendar.add clamps the day, so 31 January plus one month gives the last day of
        // February.
        calendar.add(Calendar.MONTH,1)
        textViewMonth.text = getMonthForInt()

    }

    private fun  goToPreviousMonth(){
        dispatchMonthChange(-1)
        calendar.add(Calendar.MONTH,-1)
        textViewMonth.text = getMonthForInt()

    }

    private fun inflateLayout(context: Context) {
        inflate(context, R.layout.custom_gsw_calendar_header, this)
        bindViews()

    }



    private fun bindViews() {
        imageButtonPreviousMonth = findViewById(R.id.imageButtonPreviousMonth)
        imageButtonNextMonth = findViewById(R.id.imageButtonNextMonth)

        imageButtonPreviousMonth.setOnClickListener { view ->
            goToPreviousMonth()
        }
        imageButtonNextMonth.setOnClickListener {
            goToNextMonth()
        }
        textViewMonth = findViewById(R.id.textViewCalendarMonth)
        textViewMonth.text = getMonthForInt()
    }

    private fun dispatchMonthChange(move:Int){

        val startListDate= calendar.clone() as Calendar

        startListDate.set(Calendar.DAY_OF_MONTH,1)
        // Joda months run 1 to 12, hence the +1 on the zero-based Calendar month; hour and minute
        // carry over from the current time.
        val startDate = DateTime(startListDate.get(Calendar.YEAR),startListDate.get(Calendar.MONTH)+1,
            startListDate.get(Calendar.DAY_OF_MONTH),startListDate.get(Calendar.HOUR_OF_DAY),startListDate.get(Calendar.MINUTE))


        val endListDate= calendar.clone() as Calendar

        // Example from 15 March: a step of 1 gives 15 April, and the else branch moves it to 30
        // April. A step of -1 gives 15 February, moved to 1 February and then eight hours later,
        // which passes into 2 February when the kept hour is 16 or more.
        endListDate.add(Calendar.MONTH,move)
        if(move == -1){
            endListDate.set(Calendar.DAY_OF_MONTH,1)
            endListDate.add(Calendar.HOUR_OF_DAY,8)
        }else{
            endListDate.set(Calendar.DAY_OF_MONTH, endListDate.getActualMaximum(Calendar.DAY_OF_MONTH))
        }

        val endDate = DateTime(endListDate.get(Calendar.YEAR),endListDate.get(Calendar.MONTH)+1,
            endListDate.get(Calendar.DAY_OF_MONTH),endListDate.get(Calendar.HOUR_OF_DAY),endListDate.get(Calendar.MINUTE))

        val startMonth = if (startDate.monthOfYear == 0) 12 else startDate.monthOfYear
        val endMonth = if (endDate.monthOfYear == 0) 12 else endDate.monthOfYear

        // The month given to CalendarDay.from is one less than the Joda month, so 1 March 2024
        // becomes CalendarDay.from(2024, 2, 1).
        val _startDate = CalendarDay.from(startDate.year,startMonth - 1,startDate.dayOfMonth)
        val _endDate = CalendarDay.from(endDate.year,endMonth - 1,endDate.dayOfMonth)
        // The third callback argument comes from the end Calendar, formatted down to the minute
        // and read back through parseDateTime.
        val sdf = createDateFormat("yyyy-MM-dd'T'HH:mm")

        val monthRequest = sdf.format(endListDate.time)

        monthChangeCallback.invoke(_startDate,_endDate,parseDateTime(monthRequest).toLocalDate())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast throws ClassCastException for any state that is not a SavedState.
        val savedState = state as SavedState
        super.onRestoreInstanceState(state)
        savedState.currentDate?.let {
            // dd/MM/yyyy holds only the date, so the time of day the Calendar had when saved is
            // not restored.
            val sdf = createDateFormat("dd/MM/yyyy")
            val parsedDate = sdf.parse(it)
            parsedDate?.let {pd->
                val c = Calendar.getInstance()
                c.setTime(pd)
                calendar = c
            }
        }

        savedState.eventDate?.let {
            val sdf = createDateFormat("dd/MM/yyyy")
            val parsedDate = sdf.parse(it)


            parsedDate?.let {parsedDate->

                val c = Calendar.getInstance()
                c.timeZone = TimeZone.getDefault()
                c.time = parsedDate
                val eventSelectedDateTime = DateTime(c.get(Calendar.YEAR),c.get(Calendar.MONTH)+1,
                    c.get(Calendar.DAY_OF_MONTH),c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.MINUTE))


                // CalendarDate receives the Date plus day, 1-based month and year read through
                // Joda, e.g. 05/07/2024 gives 5, 7, 2024, and true.
                eventSelected = CalendarDate(c.time,eventSelectedDateTime.dayOfMonth,eventSelectedDateTime.monthOfYear,eventSelectedDateTime.year,true)
            }
        }

        savedState.legendVisibility?.let {
            // Any value other than "true" hides the legend, and when no legendLayout view is found
            // neither branch changes anything.
            if(it=="true"){
                findCachedView(R.id.legendLayout).let {
                    it as LinearLayout?
                }.apply {
                    this?.visibility = View.VISIBLE
                }
            }else{
                findCachedView(R.id.legendLayout).let {
                    it as LinearLayout?
                }?.apply {
                    visibility = View.GONE
                }
            }

        }
        // The Calendar may have been replaced above, so the label is redrawn from it.
        textViewMonth.text = getMonthForInt()
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()


        val state = SavedState(superState)

        val sdf = createDateFormat("dd/MM/yyyy")


        // Only day, month and year are kept, e.g. 15/03/2024.
        state.currentDate = sdf.format(calendar.time)
        state.eventDate= eventSelected?.formattedDate

        findCachedView(R.id.legendLayout).let {
            it as LinearLayout?
        }.let {
            // Stores "false" both when the legend is hidden and when no legendLayout view is
            // found.
            state.legendVisibility = (it?.visibility == View.VISIBLE).toString()
        }

        return state
    }

    private fun getMonthForInt(): String? {
        // Always English because Locale.US is fixed, e.g. "March", whatever the device locale.
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US)
    }

    // region Helper for findViewById with caching
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Only found views are cached, so a missing id is looked up again on every call, and a cached
     * view is returned even after it leaves the hierarchy.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }



    /**
     * The JVM name avoids a clash with the setter generated for the public monthChangeCallback
     * property, which has the same name and parameter type.
     */
    @JvmName("updateMonthChangeCallback")
    fun setMonthChangeCallback(callback:(CalendarDay,CalendarDay,LocalDate)->Unit){
        monthChangeCallback = callback
    }

    /** The shown month, the selected day and whether the legend is shown, kept as text. */
    class SavedState : BaseSavedState {
        var currentDate: String? = null
        var eventDate: String? = null
        var legendVisibility: String? = null

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Must read the strings in the same order writeToParcel writes them.
         */
        private constructor(source: Parcel) : super(source) {
            currentDate = source.readString()
            eventDate = source.readString()
            legendVisibility = source.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(currentDate)
            out.writeString(eventDate)
            out.writeString(legendVisibility)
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
