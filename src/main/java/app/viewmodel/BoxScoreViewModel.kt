/*
 * Turns a loaded box score into flat string lists for a stats table: one list of player names
 * (leftRows), one grid of stat cells (rightRows), a list of players who did not play, and
 * visibility flags for the surrounding views. setBoxScore decides which team is left and which is
 * right from homeMainTeam, then posts the resource and the live flag. The mediator sources on
 * refreshTrigger rebuild every list whenever the resource, the live flag or awayToggle changes,
 * and each rebuild reads the current values of the other inputs. The sort listener rebuilds the
 * name and stat lists at once for the chosen column. leftTeam and rightTeam must be set before any
 * builder sees non-null data, and refreshTrigger needs an active observer for its sources to run.
 */
package app.viewmodel

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.BoxScore
import app.model.BoxScore.Player2
import app.model.BoxScore.UnplayedPlayer
import app.ui.adapter.BaseStatsTableAdapter
import app.util.booleanOrFalse
import javax.inject.Inject
import model.BaseViewModel

class BoxScoreViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Set only in setBoxScore, to home or visitor depending on homeMainTeam, and read by every
     * builder; reading it before the first successful load with data throws
     * UninitializedPropertyAccessException.
     */
    lateinit var leftTeam : BoxScore.Team
    lateinit var rightTeam : BoxScore.Team

    /**
     * True puts the home team in leftTeam and the visitor in rightTeam; false swaps them. It is
     * read only when setBoxScore runs, so a change applies from the next load.
     */
    var homeMainTeam = false
    /**
     * Shortens the stat grid to four columns and keeps the DNP list visible while the game is
     * live.
     */
    var gameMode = false

    /**
     * Holds the column index and a descending flag, starting at column 0 (last name) ascending. It
     * is not a mediator source, so a change alone rebuilds nothing; onSort rebuilds the rows
     * itself.
     */
    private val sortColumn  = MutableLiveData<Pair<Int, Boolean>>(0 to false)
    private val isLive = MutableLiveData<Boolean>()
    private val boxScore = MutableLiveData<Resource<BoxScore>>()
    /**
     * Never emits a value of its own. It exists to host the sources below, which only run while it
     * has an active observer.
     */
    val refreshTrigger = MediatorLiveData<Unit>()

    /**
     * Follows leftRows and is never below 1.
     */
    val rowCount = MediatorLiveData<Int>()
    val leftRows = MutableLiveData<List<String>>()
    val rightRows = MutableLiveData<List<String>>()
    /**
     * True selects leftTeam's data for every list and false selects rightTeam's, whichever of home
     * or visitor that is.
     */
    val awayToggle = MutableLiveData(true)
    val dnpRows = MutableLiveData<List<String>>()
    /**
     * Starters plus two when data is present, or -1 when there is none (see countRows).
     */
    val leftRowCount = MutableLiveData<Int>()

    val benchVisibility = MutableLiveData<Int>()
    val emptyVisibility = MutableLiveData<Int>()
    /**
     * Hidden until setBoxScore runs, and hidden again whenever the game is live.
     */
    val tableVisibility = MutableLiveData(View.GONE)

    init {
        refreshTrigger.apply {
            // On the first load the isLive value posted right after this may not have arrived yet,
            // so the builders return empty lists here; the isLive source then fills them in when
            // that value is delivered.
            addSource(boxScore) {
                leftRows.postValue(
                    buildStartersRows(
                        it,
                        sortColumn.value,
                        isLive.value,
                        awayToggle.value.booleanOrFalse()
                    )
                )
                rightRows.postValue(
                    buildStatRows(
                        it,
                        sortColumn.value,
                        isLive.value,
                        awayToggle.value.booleanOrFalse()
                    )
                )
                leftRowCount.postValue(
                    countRows(
                        it,
                        awayToggle.value.booleanOrFalse()
                    )
                )
                dnpRows.postValue(unplayedRows(it, awayToggle.value.booleanOrFalse()))
            }
            // Reuses the current resource with the new live flag; a null flag makes both row
            // builders return empty lists.
            addSource(isLive) {
                leftRows.postValue(
                    buildStartersRows(
                        boxScore.value,
                        sortColumn.value,
                        it,
                        awayToggle.value.booleanOrFalse()
                    )
                )
                rightRows.postValue(
                    buildStatRows(
                        boxScore.value,
                        sortColumn.value,
                        it,
                        awayToggle.value.booleanOrFalse()
                    )
                )
                leftRowCount.postValue(
                    countRows(
                        boxScore.value,
                        awayToggle.value.booleanOrFalse()
                    )
                )
                dnpRows.postValue(unplayedRows(boxScore.value, awayToggle.value.booleanOrFalse()))
            }
            // Switching teams changes every list, including the DNP rows and the starter count.
            addSource(awayToggle) {
                leftRows.postValue(
                    buildStartersRows(
                        boxScore.value,
                        sortColumn.value,
                        isLive.value,
                        it
                    )
                )
                rightRows.postValue(
                    buildStatRows(
                        boxScore.value,
                        sortColumn.value,
                        isLive.value,
                        it
                    )
                )
                leftRowCount.postValue(
                    countRows(
                        boxScore.value,
                        it
                    )
                )
                dnpRows.postValue(unplayedRows(boxScore.value, it))
            }
        }

        rowCount.apply {
            addSource(leftRows) {
                // An empty leftRows (no data, or a null input) still reports 1. For example, 5
                // starters and 3 bench players give 11 rows.
                postValue(it.size.coerceAtLeast(1))
            }
        }
    }

    /**
     * Nothing needs to start; all the work is driven by the LiveData sources and setBoxScore.
     */
    override fun start() = Unit

    /**
     * The order of the cases matters. The gameMode cases come first, so in gameMode the DNP list
     * appears even during a live game. Outside gameMode a live game gives an empty list. With no
     * data the result is also empty, and the team fields are not touched.
     */
    private fun unplayedRows(
        boxScore: Resource<BoxScore>?,
        awayHomeToggle: Boolean
    ) = when {
        boxScore?.data != null -> when {
            awayHomeToggle && gameMode -> dnpRows(leftTeam.unplayed)
            !awayHomeToggle && gameMode -> dnpRows(rightTeam.unplayed)
            isLive.value.booleanOrFalse() -> listOf()
            awayHomeToggle -> dnpRows(leftTeam.unplayed)
            else -> dnpRows(rightTeam.unplayed)
        }
        else -> listOf()
    }

    /**
     * Counts the name rows up to and including the BENCH heading: the heading, each starter, then
     * BENCH. So 5 starters give 7, and missing data gives -1.
     */
    private fun countRows(
        boxScore: Resource<BoxScore>?,
        isAwayTeam: Boolean
    ) = when (boxScore?.data) {
        null -> -1
        else -> when (isAwayTeam) {
            true -> leftTeam.starters.size + 2
            else -> rightTeam.starters.size + 2
        }
    }

    /**
     * Sorts starters and bench separately with the same column, so sorting never moves a player
     * between the two groups. Any null input yields an empty list.
     */
    private fun buildStartersRows(
        boxScore: Resource<BoxScore>?,
        column: Pair<Int, Boolean>?,
        isLive: Boolean?,
        isAwayTeam: Boolean
    ) = when {
        boxScore?.data == null || column == null || isLive == null -> listOf()
        else -> when (isAwayTeam) {
            true -> buildNameRows(
                isLive,
                leftTeam.starters.sortPlayers(column.first, column.second),
                leftTeam.bench.sortPlayers(column.first, column.second)
            )
            else -> buildNameRows(
                isLive,
                rightTeam.starters.sortPlayers(column.first, column.second),
                rightTeam.bench.sortPlayers(column.first, column.second)
            )
        }
    }

    /**
     * Uses the same null guard and per-group sorting as buildStartersRows, so both lists have the
     * same player order row for row. The totals row is passed through unsorted.
     */
    private fun buildStatRows(
        boxScore: Resource<BoxScore>?,
        column: Pair<Int, Boolean>?,
        isLive: Boolean?,
        isAwayTeam: Boolean
    ) = when {
        boxScore?.data == null || column == null || isLive == null -> listOf()
        else -> when (isAwayTeam) {
            true -> buildStatTableRows(
                isLive,
                gameMode,
                leftTeam.starters.sortPlayers(column.first, column.second),
                leftTeam.bench.sortPlayers(column.first, column.second),
                leftTeam.totals
            )
            else -> buildStatTableRows(
                isLive,
                gameMode,
                rightTeam.starters.sortPlayers(column.first, column.second),
                rightTeam.bench.sortPlayers(column.first, column.second),
                rightTeam.totals
            )
        }
    }

    /**
     * Column 0 compares last names with String.compareTo, which is case-sensitive and orders by
     * character code. Columns 1 to 12 compare one numeric stat each through the field's own
     * compareTo.
     */
    class Column0Ascending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o1.lastName.compareTo(o2.lastName)
    }

    class Column1Ascending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o1.minutes.compareTo(o2.minutes)
    }

    class Column2Ascending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o1.points.compareTo(o2.points)
    }

    class Column3Ascending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o1.assists.compareTo(o2.assists)
    }

    class Column4Ascending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o1.rebounds.compareTo(o2.rebounds)
    }

    class Column5Ascending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o1.twoPointersMade.compareTo(o2.twoPointersMade)
    }

    class Column6Ascending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o1.threePointersMade.compareTo(o2.threePointersMade)
    }

    class Column7Ascending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o1.fouls.compareTo(o2.fouls)
    }

    class Column8Ascending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o1.blocks.compareTo(o2.blocks)
    }

    class Column9Ascending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o1.steals.compareTo(o2.steals)
    }

    class Column10Ascending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o1.freeThrowsMade.compareTo(o2.freeThrowsMade)
    }

    class Column11Ascending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o1.turnovers.compareTo(o2.turnovers)
    }

    class Column12Ascending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o1.plusMinus.compareTo(o2.plusMinus)
    }

    /**
     * The descending comparators swap the arguments instead of negating the result.
     */
    class Column0Descending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o2.lastName.compareTo(o1.lastName)
    }

    class Column1Descending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o2.minutes.compareTo(o1.minutes)
    }

    class Column2Descending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o2.points.compareTo(o1.points)
    }

    class Column3Descending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o2.assists.compareTo(o1.assists)
    }

    class Column4Descending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o2.rebounds.compareTo(o1.rebounds)
    }

    class Column5Descending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o2.twoPointersMade.compareTo(o1.twoPointersMade)
    }

    class Column6Descending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o2.threePointersMade.compareTo(o1.threePointersMade)
    }

    class Column7Descending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o2.fouls.compareTo(o1.fouls)
    }

    class Column8Descending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o2.blocks.compareTo(o1.blocks)
    }

    class Column9Descending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o2.steals.compareTo(o1.steals)
    }

    class Column10Descending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o2.freeThrowsMade.compareTo(o1.freeThrowsMade)
    }

    class Column11Descending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o2.turnovers.compareTo(o1.turnovers)
    }

    class Column12Descending : Comparator<Player2> {
        override fun compare(o1: Player2, o2: Player2): Int =
            o2.plusMinus.compareTo(o1.plusMinus)
    }

    /**
     * sortedWith returns a new list using a stable sort, so players with equal values keep their
     * incoming order. A column index outside 0 to 12 returns the list unchanged.
     */
    private fun List<Player2>.sortPlayers(column: Int, descendingOrder: Boolean) = when(column) {
        0 -> when (descendingOrder) {
            true -> sortedWith(Column0Descending())
            else -> sortedWith(Column0Ascending())
        }
        1 -> when (descendingOrder) {
            true -> sortedWith(Column1Descending())
            else -> sortedWith(Column1Ascending())
        }
        2 -> when (descendingOrder) {
            true -> sortedWith(Column2Descending())
            else -> sortedWith(Column2Ascending())
        }
        3 -> when (descendingOrder) {
            true -> sortedWith(Column3Descending())
            else -> sortedWith(Column3Ascending())
        }
        4 -> when (descendingOrder) {
            true -> sortedWith(Column4Descending())
            else -> sortedWith(Column4Ascending())
        }
        5 -> when (descendingOrder) {
            true -> sortedWith(Column5Descending())
            else -> sortedWith(Column5Ascending())
        }
        6 -> when (descendingOrder) {
            true -> sortedWith(Column6Descending())
            else -> sortedWith(Column6Ascending())
        }
        7 -> when (descendingOrder) {
            true -> sortedWith(Column7Descending())
            else -> sortedWith(Column7Ascending())
        }
        8 -> when (descendingOrder) {
            true -> sortedWith(Column8Descending())
            else -> sortedWith(Column8Ascending())
        }
        9 -> when (descendingOrder) {
            true -> sortedWith(Column9Descending())
            else -> sortedWith(Column9Ascending())
        }
        10 -> when (descendingOrder) {
            true -> sortedWith(Column10Descending())
            else -> sortedWith(Column10Ascending())
        }
        11 -> when (descendingOrder) {
            true -> sortedWith(Column11Descending())
            else -> sortedWith(Column11Ascending())
        }
        12 -> when (descendingOrder) {
            true -> sortedWith(Column12Descending())
            else -> sortedWith(Column12Ascending())
        }
        else -> this
    }

    /**
     * An empty input gives an empty list with no "DNP" heading. Otherwise the heading comes first,
     * followed by each player as the first letter of the first name, a period and the last name.
     */
    private fun dnpRows(unplayed: List<UnplayedPlayer>) = when {
        unplayed.isEmpty() -> listOf()
        else -> mutableListOf("DNP").also {
            it.addAll(unplayed.map {
                "${it.firstName[0]}. ${it.lastName}"
            })
        }
    }

    /**
     * Builds the heading (HTML bold, "Starters", or "On Court" when live), the starters, the BENCH
     * heading, the bench and "Team Total". That is starters + bench + 3 rows, which must equal
     * colSize in buildStatTableRows so the name list and the grid line up.
     */
    private fun buildNameRows(
        isLive: Boolean,
        starters: List<Player2>,
        bench: List<Player2>
    ): List<String> {
        val rows = mutableListOf<String>()
        when (isLive) {
            false ->  rows.add("<b>Starters</b>")
            else -> rows.add("<b>On Court</b>")
        }
        starters.forEach {
            rows.add("${it.firstName[0]}. ${it.lastName}")
        }
        rows.add("<b>BENCH</b>")
        bench.map {
            "${it.firstName[0]}. ${it.lastName}"
        }.forEach {
            rows.add(it)
        }
        rows.add("Team Total")
        return rows
    }

    /**
     * Appends one chunk of cells per table row, in order: the header labels, each starter, a blank
     * separator, each bench player, then the totals. Each chunk has 12 cells, or 4 in gameMode.
     * The cells are then regrouped so that each stat column's cells come out together.
     */
    private fun buildStatTableRows(
        isLive: Boolean,
        gameMode: Boolean,
        starters: List<Player2>,
        bench: List<Player2>,
        totals: Player2
    ): List<String> {
        val colRows = mutableListOf<String>()
        val orderedRows = mutableListOf<String>()
        // These labels form the header chunk. Their positions match the cell order in every stats
        // list below.
        when (gameMode) {
            false -> colRows.addAll(
                listOf(
                    "MIN",
                    "PTS",
                    "AST",
                    "REB",
                    "FG",
                    "3FG",
                    "PF",
                    "BLK",
                    "STL",
                    "FT",
                    "TO",
                    "+/-"
                )
            )
            else -> colRows.addAll(listOf("PTS", "AST", "REB", "FG"))
        }
        starters.forEach {
            val stats = when (gameMode) {
                // FG joins made and attempted for twos and threes together. For example, 4 of 7
                // twos plus 2 of 5 threes gives "6-12".
                false -> listOf(
                    it.minutes.toString(),
                    it.points.toString(),
                    it.assists.toString(),
                    it.rebounds.toString(),
                    "${it.twoPointersMade + it.threePointersMade}-${it.twoPointersAttempted + it.threePointersAttempted}",
                    "${it.threePointersMade}-${it.threePointersAttempted}",
                    it.fouls.toString(),
                    it.blocks.toString(),
                    it.steals.toString(),
                    "${it.freeThrowsMade}-${it.freeThrowsAttempted}",
                    it.turnovers.toString(),
                    it.plusMinus.toString()
                )
                else -> listOf(
                    it.points.toString(),
                    it.assists.toString(),
                    it.rebounds.toString(),
                    "${it.twoPointersMade + it.threePointersMade}-${it.twoPointersAttempted + it.threePointersAttempted}"
                )
            }
            colRows.addAll(stats)
        }
        when (gameMode) {
            // The blank chunk sits in the grid row opposite the BENCH heading in the name list.
            false -> colRows.addAll(listOf("", "", "", "", "", "", "", "", "", "", "", ""))
            else -> colRows.addAll(listOf("", "", "", ""))
        }
        bench.forEach {
            val stats = when (gameMode) {
                false -> listOf(
                    it.minutes.toString(),
                    it.points.toString(),
                    it.assists.toString(),
                    it.rebounds.toString(),
                    "${it.twoPointersMade + it.threePointersMade}-${it.twoPointersAttempted + it.threePointersAttempted}",
                    "${it.threePointersMade}-${it.threePointersAttempted}",
                    it.fouls.toString(),
                    it.blocks.toString(),
                    it.steals.toString(),
                    "${it.freeThrowsMade}-${it.freeThrowsAttempted}",
                    it.turnovers.toString(),
                    it.plusMinus.toString()
                )
                else -> listOf(
                    it.points.toString(),
                    it.assists.toString(),
                    it.rebounds.toString(),
                    "${it.twoPointersMade + it.threePointersMade}-${it.twoPointersAttempted + it.threePointersAttempted}"
                )
            }
            colRows.addAll(stats)
        }
        // The totals row shows "-" for minutes and otherwise uses the same format as a player row.
        val totalStats = when (gameMode) {
            false -> listOf(
                "-",
                totals.points.toString(),
                totals.assists.toString(),
                totals.rebounds.toString(),
                "${totals.twoPointersMade + totals.threePointersMade}-${totals.twoPointersAttempted + totals.threePointersAttempted}",
                "${totals.threePointersMade}-${totals.threePointersAttempted}",
                totals.fouls.toString(),
                totals.blocks.toString(),
                totals.steals.toString(),
                "${totals.freeThrowsMade}-${totals.freeThrowsAttempted}",
                totals.turnovers.toString(),
                totals.plusMinus.toString()
            )
            else -> listOf(
                totals.points.toString(),
                totals.assists.toString(),
                totals.rebounds.toString(),
                "${totals.twoPointersMade + totals.threePointersMade}-${totals.twoPointersAttempted + totals.threePointersAttempted}"
            )
        }
        colRows.addAll(totalStats)
        // header row + starters + separator row + bench + totals row, transposed from column-major order
        val colSize = starters.size + bench.size + 3
        // The division is exact because every chunk has the same length. For example, in gameMode
        // with 2 starters and 1 bench player, colSize is 6, colRows holds 24 cells and rowSize is
        // 4.
        val rowSize = colRows.size / colSize
        for(j in 0 until rowSize) {
            for(i in 0 until colSize) {
                // Cell j of table row i sits at index j + i * rowSize. In the example above, the
                // first six outputs are "PTS", both starters' points, "", the bench player's
                // points and the total points.
                orderedRows.add(colRows[j + (i * rowSize)])
            }
        }
        return orderedRows
    }

    /**
     * Only a successful resource is posted to the row pipeline. Loading hides both the bench view
     * and the empty view, and any other state, including null, shows the empty view. A null isLive
     * counts as not live for the table's visibility.
     */
    fun setBoxScore(
        boxScore: Resource<BoxScore>?,
        isLive: Boolean?
    ) {
        tableVisibility.postValue(if (isLive.booleanOrFalse()) View.GONE else View.VISIBLE)
        when {
            boxScore?.isSuccess.booleanOrFalse() -> {
                // postValue delivers later on the main thread, so the team fields assigned below
                // are already set when the mediator sources read them.
                this.boxScore.postValue(boxScore)
                this.isLive.postValue(isLive)
                // A success with null data posts the resource but keeps the teams from the
                // previous load. The builders then still return empty lists, because they check
                // the resource's data.
                val initialDataLoad = boxScore?.data
                when (homeMainTeam) {
                    true -> {
                        if (initialDataLoad != null) {
                            leftTeam = initialDataLoad.home
                        }
                        if (initialDataLoad != null) {
                            rightTeam = initialDataLoad.visitor
                        }
                    }
                    else -> {
                        if (initialDataLoad != null) {
                            rightTeam = initialDataLoad.home
                        }
                        if (initialDataLoad != null) {
                            leftTeam = initialDataLoad.visitor
                        }
                    }
                }
                // The bench view shows only when both home and visitor have at least one starter;
                // an empty side shows the empty view instead.
                if (initialDataLoad?.home?.starters?.isNotEmpty().booleanOrFalse() &&
                    initialDataLoad?.visitor?.starters?.isNotEmpty().booleanOrFalse()) {
                    benchVisibility.postValue(View.VISIBLE)
                    emptyVisibility.postValue(View.GONE)
                } else {
                    benchVisibility.postValue(View.GONE)
                    emptyVisibility.postValue(View.VISIBLE)
                }
            }
            boxScore?.isLoading.booleanOrFalse() -> {
                benchVisibility.postValue(View.GONE)
                emptyVisibility.postValue(View.GONE)
            }
            else -> {
                benchVisibility.postValue(View.GONE)
                emptyVisibility.postValue(View.VISIBLE)
            }
        }
    }

    /**
     * sortColumn is posted so that later rebuilds triggered by the resource, the live flag or the
     * toggle keep this sort. leftRows and rightRows are set at once with setValue, which must be
     * called on the main thread. The DNP rows and the starter count are not rebuilt, because
     * sorting does not change them.
     */
    fun createSortListener(): BaseStatsTableAdapter.SortListener = object : BaseStatsTableAdapter.SortListener {
        override fun onSort(column: Int, descendingOrder: Boolean) {
            sortColumn.postValue(column to descendingOrder)
            leftRows.value = buildStartersRows(
                boxScore.value,
                column to descendingOrder,
                isLive.value,
                awayToggle.value.booleanOrFalse()
            )
            rightRows.value = buildStatRows(
                boxScore.value,
                column to descendingOrder,
                isLive.value,
                awayToggle.value.booleanOrFalse()
            )
        }
    }
}
