/*
 * Turns a loaded PlayByPlayObject into the flat list of events a list screen shows, and maps list
 * positions to quarters. onPlayByPlayLoaded stores the data and the live flag, then calls
 * updateItems. updateItems flattens the quarters into playItems and rebuilds quarterSizes.
 * sumQuartersBefore and quarterForPosition both read quarterSizes, so their results only hold
 * after the latest updateItems. Live games list quarters and events newest first, and finished
 * games list them oldest first with each quarter's header merged into its first play.
 */
package app.viewmodel

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.Resource
import app.ui.AppConfigState
import com.daltafen.domain.model.PlayByPlayObject
import com.daltafen.ui.state.ResourceState
import java.util.AbstractMap
import javax.inject.Inject

class PlayByPlayListViewModel
    @Inject
    constructor() : ViewModel() {
        @Inject
        lateinit var repository: AppConfigState
        // Set only by onPlayByPlayLoaded, and it decides both the list order and how the quarter
        // lookups read quarterSizes.
        var isGameLive: Boolean = false
            private set
        var expanded: Boolean = false
        var selectedQuarter: Int = 0
        var selectedPosition: Int = 0
        // Tab 0 shows every event of a quarter; any other value shows only filteredEvents.
        private val selectedTab = ObservableInt(0)
        val playByPlayState: MutableLiveData<Resource<PlayByPlayObject>> = MutableLiveData<Resource<PlayByPlayObject>>()
        private var playByPlay: PlayByPlayObject = PlayByPlayObject()
        val playItems: MutableLiveData<List<PlayByPlayObject.Event>> = MutableLiveData<List<PlayByPlayObject.Event>>()
        // Maps each quarter key to its item count, in the order the quarters appear in playItems.
        private val quarterSizes: MutableMap<Int, Int> = mutableMapOf()
        // Starts at (1, 5); after a load it holds the quarter count and the greater of that count
        // and 4.
        val quarterRange: MutableLiveData<Pair<Int, Int>> = MutableLiveData(Pair(1, 5))
        var startLabel = ""
        var centerLabel = ""
        var endLabel = ""
        var footerLabel = ""

        init {
            // postValue is asynchronous, so a resource set directly by onPlayByPlayLoaded can
            // still be replaced by this LOADING value.
            playByPlayState.postValue(Resource(ResourceState.LOADING, null, null))
        }

        // Merges a leading header with the first play of each quarter
        private fun reorderEntries(entries: Set<Map.Entry<Int, PlayByPlayObject.Quarter>>): Set<Map.Entry<Int, PlayByPlayObject.Quarter>> {
            val newEntries = mutableSetOf<Map.Entry<Int, PlayByPlayObject.Quarter>>()
            entries.forEach { entry ->
                val playEvents = ArrayList<PlayByPlayObject.Event>()
                var header = ""
                for ((index, play) in entry.value.events.withIndex()) {
                    // A header at index 0 is dropped and its text kept; the play at index 1 is
                    // wrapped together with it. For example, [Header("Q1"), Play(a), Play(b)]
                    // becomes [StartingHeader("Q1", a), Play(b)]. Without a leading header every
                    // event is kept and nothing is merged.
                    if (index == 0 && play is PlayByPlayObject.HeaderObject) {
                        header = play.message
                    } else if (index == 1 && play is PlayByPlayObject.PlayObject) {
                        playEvents.add(PlayByPlayObject.StartingHeaderObject(header, play.play))
                    } else {
                        playEvents.add(play)
                    }
                }
                // Keeps the original quarter key, so quarterSizes stays keyed by quarter number.
                newEntries.add(AbstractMap.SimpleEntry<Int, PlayByPlayObject.Quarter>(entry.key, PlayByPlayObject.Quarter(playEvents)))
            }
            return newEntries
        }

        private fun updateItems() {
            val data = mutableListOf<PlayByPlayObject.Event>()
            // Nothing is rebuilt until playByPlayState holds a value.
            playByPlayState.value?.let { state ->
                quarterSizes.clear()
                when {
                    selectedTab.get() == 0 ->
                        if (isGameLive) {
                            // Reverses both the quarter order and the events within each quarter,
                            // so the newest play comes first.
                            playByPlay.quarters.entries.toList().reversed().forEach { quarter ->
                                data.addAll(quarter.value.events.reversed())
                                // quarterSizes is rebuilt on each update, and quarterForPosition
                                // walks it in insertion order.
                                quarterSizes[quarter.key] = quarter.value.events.size
                            }
                        } else {
                            reorderEntries(playByPlay.quarters.entries).forEach { quarter ->
                                data.addAll(quarter.value.events)
                                quarterSizes[quarter.key] = quarter.value.events.size
                            }
                        }
                    isGameLive ->
                        playByPlay.quarters.entries.toList().reversed().forEach { quarter ->
                            data.addAll(quarter.value.filteredEvents.reversed())
                            quarterSizes[quarter.key] = quarter.value.filteredEvents.size
                        }
                    else ->
                        reorderEntries(playByPlay.quarters.entries).forEach { quarter ->
                            data.addAll(quarter.value.filteredEvents)
                            quarterSizes[quarter.key] = quarter.value.filteredEvents.size
                        }
                }
                // Posts a copy, so later changes to data do not reach observers.
                playItems.postValue(data.toList())
            }
        }

        // Counts the list items that come before the given quarter; for a finished game with sizes
        // {1:10, 2:12}, quarter 2 gives 10.
        fun sumQuartersBefore(quarter: Int): Int {
            var sumQuarters = 0
            // Live games list quarters newest first, so the later quarters come before
            quarterSizes.forEach { (qtr, size) ->
                if (if (isGameLive) qtr > quarter else qtr < quarter) {
                    sumQuarters += size
                }
            }

            // Returns 0 outright for quarter 0 when not live, and for the quarter whose number
            // equals the quarter count minus one when live.
            return if (if (isGameLive) quarter == quarterSizes.size - 1 else quarter == 0) 0 else sumQuarters
        }

        fun quarterForPosition(position: Int): Int {
            var prev = 0
            var quarter = 0
            // For example, with sizes {1:10, 2:12}, position 9 gives 1, position 10 gives 2, and
            // a position of 22 or more gives 0.
            for ((qtr, size) in quarterSizes) {
                prev += size
                if (prev > position) {
                    quarter = qtr
                    break
                }
            }
            return quarter
        }

        fun onPlayByPlayLoaded(
            resource: Resource<PlayByPlayObject>?,
            isGameLive: Boolean,
        ) {
            this.isGameLive = isGameLive
            // setValue updates at once and must run on the main thread; updateItems needs this
            // value to be non-null before the posted SUCCESS arrives.
            playByPlayState.value = resource
            resource?.data?.let { plays ->
                playByPlayState.postValue(
                    Resource(
                        ResourceState.SUCCESS,
                        plays,
                        null,
                    ),
                )
                // Assigned before updateItems, which builds the list from playByPlay.
                playByPlay = plays
                updateItems()
                val totalNoOfQuarters = plays.quarters.size
                quarterRange.postValue(
                    Pair(
                        totalNoOfQuarters,
                        if (totalNoOfQuarters <= 4) {
                            // For example, 3 quarters give (3, 4) and 6 quarters give (6, 6).
                            4
                        } else {
                            totalNoOfQuarters
                        },
                    ),
                )
            }
        }
    }
