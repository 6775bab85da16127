/*
 * Lays out a schedule list that mixes month titles, section titles, game and event rows, and "no
 * event" rows. setData filters and reorders the incoming ListItems, diffs them against the current
 * rows and dispatches the changes. getItemViewType maps each row's class, and for games their pre,
 * live or post state, to a view type constant. onCreateViewHolder turns that constant into a
 * layout and holder, and onBindViewHolder casts the row to the model that holder expects. Game and
 * event holders receive the constructor callback, and stable ids come from each ListItem's itemId.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.Event
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.menu.EventButtonViewModel
import app.menu.ResourceViewModel
import app.menu.StringViewModel
import app.menu.TitleViewModel
import app.ui.DiffCallback
import app.ui.holders.BaseBindingViewHolder
import app.ui.holders.DetailViewHolder
import app.ui.holders.EventButtonsHolder
import app.ui.holders.GameEventViewHolder
import app.ui.holders.DetailCardViewHolder
import app.ui.holders.ImageViewHolder
import app.ui.holders.NoEventButtonHolder
import app.ui.holders.PlaceholderHolder
import app.ui.holders.PriceHolder
import app.ui.holders.TitleHolder
import com.belravel.nba.warriors.R
import javax.inject.Inject
import logging.Logger2
import model.ListItem

class ScheduleAdapter3 @Inject constructor(
    private val isWarriorsSchedule: Boolean,
    private val callBack: (Event?, Boolean, String) -> Unit
): RecyclerView.Adapter<BaseBindingViewHolder<*>>(), DataReceiver<List<ListItem>>
{
    var events = arrayListOf<ListItem>()
        private set

    init {
        // With stable ids, RecyclerView matches rows by getItemId, so every itemId in the list
        // must be unique.
        setHasStableIds(true)
    }

    companion object {
        /**
         * These are the view type codes returned by getItemViewType. A value of -1 marks a row
         * that no branch recognises, and onCreateViewHolder turns it into a placeholder.
         */
        const val PAST_EVENT = 1
        const val NOW_EVENT = 3
        const val FUTURE_EVENT = 5
        const val SCHEDULED_EVENT = 6
        const val TITLE = 7
        const val NO_EVENT = 8
        const val MONTH_TITLE = 9

        /**
         * These are sort keys for a row's data.detail, and lower values come first. Within a run,
         * "gsw" rows precede "cce" rows, which precede "lwn" rows.
         */
        private const val GSW_PRIORITY = 0
        private const val CCE_PRIORITY = 1
        private const val LWN_PRIORITY = 2
    }

    override fun onBindViewHolder(contentHolder: BaseBindingViewHolder<*>, position: Int) {
        // Each cast relies on getItemViewType having picked this holder for the row's class. A
        // PlaceholderHolder matches no branch and stays unbound.
        when (contentHolder) {
            is GameEventViewHolder -> contentHolder.bind(events[position] as EventButtonViewModel)
            is DetailCardViewHolder -> contentHolder.bind(events[position] as EventButtonViewModel)
            is EventButtonsHolder -> contentHolder.bind(events[position] as EventButtonViewModel)
            is DetailViewHolder -> contentHolder.bind(events[position] as EventButtonViewModel)
            is PriceHolder -> contentHolder.bind(events[position] as TitleViewModel)
            is NoEventButtonHolder -> contentHolder.bind(events[position] as ResourceViewModel)
            is ImageViewHolder -> contentHolder.bind(events[position] as ResourceViewModel)
            is TitleHolder -> contentHolder.bind(events[position] as StringViewModel)
        }

        // A recycled holder keeps its last visibility, so the separator is reset before the check
        // below.
        val sep = contentHolder.itemView.findViewById<View>(R.id.ROW_SEPARATOR)
        sep?.visibility = View.GONE

        // The separator shows after the last row or before any non-game row, which closes each
        // block. Example: for [month, game, game, month], it is hidden on rows 0 and 1 and shown
        // on rows 2 and 3.
        if (events.getOrNull(position + 1) == null || events.getOrNull(position + 1) !is EventButtonViewModel) {
            contentHolder.itemView.findViewById<View>(R.id.ROW_SEPARATOR)?.visibility = View.VISIBLE
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<*> {

        return when(viewType) {
            PAST_EVENT -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_row_scheduled_game_past,
                    parent,
                    false
                )

                DetailCardViewHolder(view, callBack)
            }
            NOW_EVENT -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_row_scheduled_game_now,
                    parent,
                    false
                )

                GameEventViewHolder(view, callBack)
            }
            FUTURE_EVENT -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_row_scheduled_game_future,
                    parent,
                    false
                )

                EventButtonsHolder(view, callBack)
            }
            SCHEDULED_EVENT -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_row_scheduled_event,
                    parent,
                    false
                )

                DetailViewHolder(view, callBack)
            }
            TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_section_title_one_line,
                    parent,
                    false
                )

                PriceHolder(view)
            }
            NO_EVENT -> {
                // The boolean constructor flag chooses both the layout and the holder, and only
                // the first variant gets the callback. Both holders bind a ResourceViewModel.
                val vh: BaseBindingViewHolder<*>
                if (isWarriorsSchedule) {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_row_no_games_in_month,
                        parent,
                        false
                    )
                    vh = NoEventButtonHolder(view, callBack)
                } else {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_row_no_event_in_month,
                        parent,
                        false
                    )
                    vh =ImageViewHolder(view)
                }
                vh
            }
            MONTH_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_row_month,
                    parent,
                    false
                )
                TitleHolder(view)
            }
            else -> {
                // This branch is reached when getItemViewType returns -1 for an unrecognised row.
                Logger2.e("Unable to identify viewType: $viewType. Returning a header.")
                val headerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_section_title_one_line,
                    parent,
                    false
                )
                // Return a header placeholder so something is shown
                PlaceholderHolder(headerView)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        return when(events[position]) {
            is TitleViewModel -> TITLE
            is EventButtonViewModel -> {
                val result: Int

                val eventButtonViewModel = events[position] as EventButtonViewModel
                val item = eventButtonViewModel.data

                result = when {
                    item is ChaseEventObject -> {
                            SCHEDULED_EVENT
                    }
                    item is ChaseEventGameObject -> {
                            // isPost is tested before isLive and isPre, so a game with several
                            // flags set becomes PAST_EVENT. A game with none of them set gets -1.
                            if ((eventButtonViewModel.data as ChaseEventGameObject).isPost) {
                                    PAST_EVENT
                            } else if (eventButtonViewModel.data.isLive) {
                                    NOW_EVENT
                            } else if (eventButtonViewModel.data.isPre){
                                    FUTURE_EVENT
                            } else {
                                    -1
                            }

                    }

                    else -> -1
                }

                result
            }
            is ResourceViewModel -> NO_EVENT
            is StringViewModel -> MONTH_TITLE
            else -> -1
        }
    }

    override fun getItemCount() = events.size

    override fun getItemId(position: Int): Long {
        return events[position].itemId
    }

    override fun setData(data: List<ListItem>?) {
        if (data != null) {
            // ResourceViewModel rows are dropped whenever anything else is present and kept only
            // when the input holds nothing else. Example: [month, resource] becomes [month], while
            // [resource] stays as it is and produces a NO_EVENT row.
            val empty = arrayListOf<ListItem>()
            for (piece in data) {
                when (piece) {
                    is ResourceViewModel -> {
                    }

                    else -> empty.add(piece)
                }
            }

            val dataSafe = when {
                empty.isNotEmpty() -> empty
                else -> data
            }


            val eventPriority = hashMapOf(
                "gsw" to GSW_PRIORITY,
                "cce" to CCE_PRIORITY,
                "lwn" to LWN_PRIORITY
            )

            // Orders game and event rows by the priority of their data.detail, using
            // compareByPriority.
            val comparator = Comparator<EventButtonViewModel> { b1, b2 ->
                compareByPriority(
                    eventPriority = eventPriority,
                    b1,
                    b2
                )
            }

            // Keep every row; each run of game and event rows is ordered by event priority
            val kept = arrayListOf<ListItem>()
            // Consecutive EventButtonViewModel rows collect in run. Each non-game row flushes the
            // run in sorted order and is then appended itself, and the final addAll catches a
            // trailing run. Example: [month, lwn game, gsw game, month, cce event] becomes [month,
            // gsw game, lwn game, month, cce event]. sortedWith is stable, so rows with equal
            // priority keep their input order.
            val run = arrayListOf<EventButtonViewModel>()
            for (piece in dataSafe) {
                if (piece is EventButtonViewModel) {
                    run.add(piece)
                } else {
                    kept.addAll(run.sortedWith(comparator))
                    run.clear()
                    kept.add(piece)
                }
            }
            kept.addAll(run.sortedWith(comparator))
            // The diff is computed while events still holds the old rows, so it must run before
            // clear and addAll. dispatchUpdatesTo then sends per-row notifications for the new
            // contents.
            val diffResult = DiffUtil.calculateDiff(DiffCallback(this.events, kept))
            this.events.clear()
            this.events.addAll(kept)
            diffResult.dispatchUpdatesTo(this)


        }
    }

    /**
     * Returns the difference of the two priorities, which is negative when o1 sorts first. Both
     * lookups use !!, so every game or event row's data.detail must be one of the map's keys, or
     * this throws.
     */
    private fun compareByPriority(eventPriority: HashMap<String, Int>, o1: EventButtonViewModel, o2: EventButtonViewModel): Int {
        val int1 = eventPriority[o1.data.detail]!!
        val int2 = eventPriority[o2.data.detail]!!
        val result = int1.minus( int2)

        return result
    }

}
