/*
 * Binds each cell of a month calendar grid built from CalendarDate items, styling it against
 * today's date in currentDateString and any entry eventDays holds for that day. getView hands
 * every position to buildDayView. buildDayView inflates a new cell, hides days outside
 * monthSelected and applies a base past, today or future look. For days with an entry it then
 * layers bindGameDayStyle (game calendar) or bindEventDayStyle (event calendar) over that look.
 * Every date comparison parses a dd/MM/yyyy string with LocalDate, so currentDateString and each
 * formattedDate must use that form or the parse throws. Tapping a cell sends its CalendarDate to
 * callBack.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.model.CalendarDate
import app.model.ChaseEventGameObject
import app.model.Event
import app.util.booleanOrFalse
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.utils.parseDateTime
import com.belravel.nba.warriors.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Month-grid adapter. eventDays is keyed by CalendarDate.formattedDate in
 * day/month/four-digit-year form. Its values are ChaseEventGameObject on the game calendar
 * (calendarTypeWarriors) or Event on the event calendar.
 */
class CalendarDayAdapter(
    context: Context,
    days: ArrayList<CalendarDate>,
    private val eventDays: ArrayMap<String, Any>,
    private val monthSelected: Int,
    private val currentDateString: String?,
    private val calendarTypeWarriors: Boolean,
    private val callBack: (CalendarDate?) -> Unit
) : ArrayAdapter<CalendarDate>(context, R.layout.custom_calendar_day, days) {

    /**
     * Styles an event-calendar cell that has an entry. Whether the entry is an expanded Event
     * decides between one icon and two. Past-day icons are tinted white when isEventSelected and
     * light gray otherwise. The background and text colour are replaced for today and later days,
     * while past days keep what buildDayView set. Selection is applied last, so it overrides the
     * date-based background.
     */
    private fun bindEventDayStyle(calendarObject: CalendarDate, view: View) {
        // A null or differently formatted currentDateString makes LocalDate.parse throw, so the
        // adapter needs a valid one on every bind.
        val currentDate =
            LocalDate.parse(currentDateString, DateTimeFormatter.ofPattern("dd/MM/yyyy"))

        val iterationDate = LocalDate.parse(
            calendarObject.formattedDate,
            DateTimeFormatter.ofPattern("dd/MM/yyyy")
        )

        // Only an expanded Event shows the two-icon row. Any other value, or no entry, takes the
        // single-icon branch below.
        if ((eventDays[calendarObject.formattedDate] as? Event)?.isExpanded.booleanOrFalse()) {
            // An expanded Event swaps the single dayIcon for the eventIconsLayout row, which holds
            // a game icon and an event icon.
            view.findViewById<ConstraintLayout>(R.id.eventIconsLayout)?.visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.dayIcon)?.visibility = View.GONE
            (eventDays[calendarObject.formattedDate] as? Event)?.label

            view.findViewById<ConstraintLayout>(R.id.eventIconsLayout)?.findViewById<ImageView>(R.id.gameIcon)
                ?.setImageResource(R.drawable.ic_warriors_game)
            view.findViewById<ConstraintLayout>(R.id.eventIconsLayout)?.findViewById<ImageView>(R.id.eventIcon)
                ?.setImageResource(R.drawable.ic_event)

            // A selected expanded Event falls back to the single icon: the row becomes INVISIBLE,
            // keeping its space, and dayIcon is set and shown.
            if ((eventDays[calendarObject.formattedDate] as? Event)?.isSelected.booleanOrFalse()) {
                view.findViewById<ConstraintLayout>(R.id.eventIconsLayout)?.visibility = View.INVISIBLE
                // The image is set before tinting, so DrawableCompat.wrap below works on the new
                // drawable and not the layout's previous one.
                view.findViewById<ImageView>(R.id.dayIcon)
                    ?.setImageResource(dayIconResource(calendarObject))

                // Tinting applies only to days before today. Without braces, the else belongs to
                // the inner isEventSelected check: a past selected day turns white, a past
                // unselected day light gray, and today or later is left untinted.
                if (iterationDate.isBefore(currentDate))
                    if (calendarObject.isEventSelected)
                        DrawableCompat.setTint(
                            DrawableCompat.wrap(view.findViewById<ImageView>(R.id.dayIcon).drawable),
                            context.getColor(com.dranotix.tickets.R.color.white)
                        )
                    else
                        DrawableCompat.setTint(
                            DrawableCompat.wrap(view.findViewById<ImageView>(R.id.dayIcon).drawable),
                            context.getColor(R.color.textLightGrayColor)
                        )
                view.findViewById<ImageView>(R.id.dayIcon)?.visibility = View.VISIBLE
            }

            // Both row icons get the same past-day tint, even when the row was just hidden by the
            // selection branch above.
            if (iterationDate.isBefore(currentDate)) {
                if (calendarObject.isEventSelected)
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(view.findViewById<ImageView>(R.id.gameIcon).drawable),
                        context.getColor(com.dranotix.tickets.R.color.white)
                    )
                else
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(view.findViewById<ImageView>(R.id.gameIcon).drawable),
                        context.getColor(R.color.textLightGrayColor)
                    )

                if (calendarObject.isEventSelected)
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(view.findViewById<ImageView>(R.id.eventIcon).drawable),
                        context.getColor(com.dranotix.tickets.R.color.white)
                    )
                else
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(view.findViewById<ImageView>(R.id.eventIcon).drawable),
                        context.getColor(R.color.textLightGrayColor)
                    )
            }
        } else {
            // Collapsed or non-Event entries show one icon, chosen by dayIconResource.
            view.findViewById<ConstraintLayout>(R.id.eventIconsLayout)?.visibility = View.INVISIBLE
            // Same order as the expanded branch: set the icon first, then tint its drawable for
            // past days only.
            view.findViewById<ImageView>(R.id.dayIcon)
                ?.setImageResource(dayIconResource(calendarObject))

            if (iterationDate.isBefore(currentDate))
                if (calendarObject.isEventSelected)
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(view.findViewById<ImageView>(R.id.dayIcon).drawable),
                        context.getColor(com.dranotix.tickets.R.color.white)
                    )
                else
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(view.findViewById<ImageView>(R.id.dayIcon).drawable),
                        context.getColor(R.color.textLightGrayColor)
                    )
            view.findViewById<ImageView>(R.id.dayIcon)?.visibility = View.VISIBLE
        }

        // Today gets the black today background and later days plain black, both with white text.
        // Earlier days keep buildDayView's past background and gray text.
        if (iterationDate.isEqual(currentDate)) {
            view.findViewById<ConstraintLayout>(R.id.dayLayout)
                ?.setBackgroundResource(R.drawable.background_calendar_black_today)
            (view.findViewById<TextView>(R.id.dayText))
                .setTextColor(context.getColor(com.dranotix.tickets.R.color.white))
        } else if (!iterationDate.isBefore(currentDate)) {
            view.findViewById<ConstraintLayout>(R.id.dayLayout)
                ?.setBackgroundColor(context.getColor(com.dranotix.tickets.R.color.black))
            (view.findViewById<TextView>(R.id.dayText))
                .setTextColor(context.getColor(com.dranotix.tickets.R.color.white))
        }

        // Selection overrides the date styling. The selected drawable set first is replaced right
        // away: today ends with the clear blue today background, and any other day with
        // calendarEventColor as a plain colour.
        if (calendarObject.isEventSelected) {
            view.findViewById<ConstraintLayout>(R.id.dayLayout)
                .setBackgroundResource(R.drawable.background_calendar_selected)
            if (iterationDate.isEqual(currentDate)) {
                view.findViewById<ConstraintLayout>(R.id.dayLayout)
                    ?.setBackgroundResource(R.drawable.background_calendar_clear_blue_today)
            } else {
                view.findViewById<ConstraintLayout>(R.id.dayLayout)
                    ?.setBackgroundColor(context.getColor(R.color.calendarEventColor))
            }
        }
    }

    /**
     * Styles a game-calendar cell only when its entry is a ChaseEventGameObject; any other entry
     * leaves buildDayView's base style. Branches are checked in order: selected, finished and not
     * live, away game, home game. textColorId follows the day text colour chosen, so the versus,
     * opponent and game info lines match it.
     */
    private fun bindGameDayStyle(item: CalendarDate, view: View) {
        if (eventDays[item.formattedDate] is ChaseEventGameObject) {
            val currentDate =
                LocalDate.parse(currentDateString, DateTimeFormatter.ofPattern("dd/MM/yyyy"))

            val iterationDate = LocalDate.parse(
                item.formattedDate,
                DateTimeFormatter.ofPattern("dd/MM/yyyy")
            )

            val eventDay = eventDays[item.formattedDate] as ChaseEventGameObject

            // Starts white, which is the colour the away branch keeps, since that branch never
            // reassigns it.
            var textColorId = com.dranotix.tickets.R.color.white

            if (item.isEventSelected) {
                view.findViewById<ConstraintLayout>(R.id.dayLayout)
                    .setBackgroundResource(R.drawable.background_calendar_selected)
                view.findViewById<TextView>(R.id.dayText)
                    .setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.dranotix.tickets.R.color.black
                        )
                    )
                textColorId = com.dranotix.tickets.R.color.black
            } else if ((eventDay.isPost || eventDay.isPreviousGame) && !eventDay.isLive) {
                // A game that is post or previous and not live gets the past look whatever its
                // date, because this branch does not compare with today.
                view.findViewById<ConstraintLayout>(R.id.dayLayout)
                    .setBackgroundResource(R.drawable.background_calendar_past)
                view.findViewById<TextView>(R.id.dayText)
                    .setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.textLightGrayColor
                        )
                    )
                textColorId = R.color.textLightGrayColor
            } else if (!eventDay.isHomeGame) {
                view.findViewById<TextView>(R.id.dayText)
                    .setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.dranotix.tickets.R.color.white
                        )
                    )
                // Away games get a blue background only today or later. A past away game keeps
                // buildDayView's past background but now has white text.
                if (iterationDate.isAfter(currentDate)) {
                    view.findViewById<ConstraintLayout>(R.id.dayLayout)
                        .setBackgroundResource(R.drawable.background_calendar_blue)
                } else if (iterationDate.isEqual(currentDate)) {
                    view.findViewById<ConstraintLayout>(R.id.dayLayout)
                        .setBackgroundResource(R.drawable.background_calendar_blue_today)
                }
            } else {
                view.findViewById<TextView>(R.id.dayText)
                    .setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.dranotix.tickets.R.color.black
                        )
                    )
                // Home games use yellow today or later, with black text. A past home game keeps
                // the past background but gets black text.
                if (iterationDate.isAfter(currentDate)) {
                    view.findViewById<ConstraintLayout>(R.id.dayLayout)
                        .setBackgroundResource(R.drawable.background_calendar_yellow)
                } else if (iterationDate.isEqual(currentDate)) {
                    view.findViewById<ConstraintLayout>(R.id.dayLayout)
                        .setBackgroundResource(R.drawable.background_calendar_yellow_today)
                }
                textColorId = com.dranotix.tickets.R.color.black
            }

            // A home game shows vs with visitorMapTeam.name as the opponent line; an away game
            // shows @ with homeMapTeam.name.
            view.findViewById<TextView>(R.id.versusText).apply {
                text = if (eventDay.isHomeGame) {
                    "vs"
                } else {
                    "@"
                }
                setTextColor(ContextCompat.getColor(context, textColorId))
            }

            view.findViewById<TextView>(R.id.opponentText).apply {
                text = if (eventDay.isHomeGame) {
                    eventDay.visitorMapTeam.name
                } else {
                    eventDay.homeMapTeam.name
                }
                setTextColor(ContextCompat.getColor(context, textColorId))
            }

            view.findViewById<TextView>(R.id.gameInfoText).apply {
                // Games with isPost show the result text. Any other game shows its start time,
                // taken from eventDate and formatted with the h:mma pattern.
                text = if (eventDay.isPost) {
                    eventDay.result
                } else {
                    parseDateTime(eventDay.eventDate).formatDate("h:mma")
                }
                setTextColor(ContextCompat.getColor(context, textColorId))
            }
        }
    }

    /**
     * Builds one cell, inflating a new view on every call from the game or event layout depending
     * on calendarTypeWarriors. The base style compares the day with today: today gets the white
     * today background and later days plain white, both with black text; earlier days get the past
     * background with light gray text. Type-specific styling runs afterwards and overrides this,
     * so it must stay after this block.
     */
    private fun buildDayView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = if (calendarTypeWarriors)
            LayoutInflater.from(context).inflate(R.layout.custom_calendar_day, parent, false)
        else
            LayoutInflater.from(context).inflate(R.layout.custom_calendar_event_day, parent, false)

        val item = getItem(position)

        val currentDate =
            LocalDate.parse(currentDateString, DateTimeFormatter.ofPattern("dd/MM/yyyy"))

        val iterationDate = LocalDate.parse(
            item?.formattedDate,
            DateTimeFormatter.ofPattern("dd/MM/yyyy")
        )

        // Days of other months are still inflated and styled, but their cell is hidden with GONE.
        if (item?.month != monthSelected) {
            view.visibility = View.GONE
        }

        view.findViewById<TextView>(R.id.dayText).text = item?.day.toString()

        if (iterationDate.isEqual(currentDate)) {
            view.findViewById<ConstraintLayout>(R.id.dayLayout)
                .setBackgroundResource(R.drawable.background_calendar_white_today)
            view.findViewById<TextView>(R.id.dayText)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.dranotix.tickets.R.color.black
                    )
                )
        } else if (iterationDate.isAfter(currentDate)) {
            view.findViewById<ConstraintLayout>(R.id.dayLayout)
                .setBackgroundResource(R.drawable.background_calendar_white)
            view.findViewById<TextView>(R.id.dayText)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.dranotix.tickets.R.color.black
                    )
                )
        } else if (iterationDate.isBefore(currentDate)) {
            view.findViewById<ConstraintLayout>(R.id.dayLayout)
                .setBackgroundResource(R.drawable.background_calendar_past)
            view.findViewById<TextView>(R.id.dayText)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.textLightGrayColor
                    )
                )
        }

        val dayItem = getItem(position)

        // Only days whose formattedDate is a key in eventDays get type-specific styling, so the
        // key format must match formattedDate exactly.
        if (dayItem != null && eventDays.keys.contains(dayItem.formattedDate)) {
            if (calendarTypeWarriors)
                bindGameDayStyle(dayItem, view)
            else bindEventDayStyle(dayItem, view)
        }

        // The item is read by position at tap time and handed to callBack.
        view.setOnClickListener {
            callBack(getItem(position))
        }

        return view
    }

    /**
     * Game entries get the game icon. Anything else, including Event or no entry, gets the event
     * icon.
     */
    private fun dayIconResource(item: CalendarDate): Int {
        // Called by bindEventDayStyle just before the dayIcon drawable is tinted.
        return if (eventDays[item.formattedDate] is ChaseEventGameObject) {
            R.drawable.ic_warriors_game
        } else {
            R.drawable.ic_event
        }
    }

    /**
     * ArrayAdapter calls this for each grid position; all the work is done in buildDayView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        buildDayView(position, convertView, parent)
}
