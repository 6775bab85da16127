/*
 * A view model that loads a player's profile through PlayerStatsUseCase and turns it into text
 * cells for two stat tables (recent games and seasons), a list of games for a chart, and labels
 * for the selected chart point. load stores the player, season and summer-league flag and starts
 * the request; start posts loading and repeats the request from the stored values.
 * StatsCallback.onSuccess publishes the profile, sorts game and season rows by their first column
 * and fills the table LiveData and the games list, and the sort listeners later re-sort the data
 * held in statsResource. The chart and mode listeners share selectedGame and statMode to rebuild
 * the primary and secondary labels, and the two flags forward their changes into event LiveData.
 */
package app.viewmodel

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.location.SingleEventLiveData
import app.model.PlayerProfile
import app.ui.adapter.BaseStatsTableAdapter
import app.util.formatDecimal
import app.util.formatNumber
import com.daltafen.ui.state.ResourceState
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import model.BaseViewModel
import usecase2.PlayerStatsUseCase
import usecase2.SeasonsUseCase
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import io.reactivex.observers.DisposableSingleObserver

/**
 * Values for statMode. The mode picks which of points, assists or rebounds of the selected game
 * becomes primaryStatText; the other two form secondaryStatText.
 */
private const val MODE_POINTS = 1

private const val MODE_ASSISTS = 2

private const val MODE_REBOUNDS = 3


class PlayerStatsViewModel @Inject constructor(
    private val nbaSeasons: SeasonsUseCase,
    private val playerStats: PlayerStatsUseCase

) : BaseViewModel(){

    /**
     * Current mode, one of the MODE_ constants. It starts on points and only
     * createModeClickListener changes it.
     */
    val statMode = ObservableInt(MODE_POINTS)
    /**
     * Number of season table rows including the header row. onSuccess sets it to seasons + 1, so
     * four seasons give 5.
     */
    val rowCount = ObservableInt(1)

    private val headerText = ObservableField<String>("")

    val primaryStatText = ObservableField<String>("")
    val secondaryStatText = ObservableField<String>("")

    /**
     * Together with season and summerLeague, stored by load so that start can repeat the request.
     * start reloads only when both playerId and season are non-null.
     */
    private var playerId: Int? = null
    private var season: Int? = null
    private var summerLeague = false



    /**
     * Builds the secondary line from the two stats that are not the current mode, joined by " • ".
     * In MODE_ASSISTS, for example, it reads pointsLabel • reboundsLabel. With no selected game or
     * an unknown mode it returns an empty string.
     */
    private fun buildSelectedSummary(): String {
        if (selectedGame.value == null) return ""

        return when (statMode.get()) {
            MODE_POINTS -> selectedGame.value?.assistsLabel + " • " + selectedGame.value?.reboundsLabel
            MODE_ASSISTS -> selectedGame.value?.pointsLabel + " • " + selectedGame.value?.reboundsLabel
            MODE_REBOUNDS -> selectedGame.value?.pointsLabel + " • " + selectedGame.value?.assistsLabel
            else -> ""
        }
    }

    /**
     * Picks the label of the stat the current mode names, and an unknown mode falls back to
     * points. When no game is selected, the elvis returns an empty string from the whole function.
     */
    private fun buildSelectedValue(): String {
        return when (statMode.get()) {
            MODE_POINTS -> selectedGame.value?.pointsLabel ?: return ""
            MODE_ASSISTS -> selectedGame.value?.assistsLabel ?: return ""
            MODE_REBOUNDS -> selectedGame.value?.reboundsLabel ?: return ""
            else -> selectedGame.value?.pointsLabel ?: return ""
        }
    }

    /**
     * Maps a season table column to a comparator: 0 seasonYear, 1 teamAbbreviation, 2 minutes, 3
     * points, 4 assists, 5 rebounds, 6 fieldGoals, 7 blocks, 8 steals, 9 freeThrows, 10 turnovers,
     * 11 fouls. This is the two info columns followed by the stat headers of buildSeasonStatRows.
     * sortedWith returns a new list and is stable, so equal values keep their previous order, and
     * any other column returns the rows unsorted.
     */
    private fun sortSeasonRows(rows: List<PlayerProfile.SeasonStats>, column: Int, descending: Boolean): List<PlayerProfile.SeasonStats> {
        return when (column) {
            0 -> if (descending) rows.sortedWith(SeasonSortBySeasonDesc()) else rows.sortedWith(SeasonSortBySeasonAsc())
            1 -> if (descending) rows.sortedWith(SeasonSortByGamesDesc()) else rows.sortedWith(SeasonSortByGamesAsc())
            2 -> if (descending) rows.sortedWith(SeasonSortByMinutesDesc()) else rows.sortedWith(SeasonSortByMinutesAsc())
            3 -> if (descending) rows.sortedWith(SeasonSortByPointsDesc()) else rows.sortedWith(SeasonSortByPointsAsc())
            4 -> if (descending) rows.sortedWith(SeasonSortByAssistsDesc()) else rows.sortedWith(SeasonSortByAssistsAsc())
            5 -> if (descending) rows.sortedWith(SeasonSortByReboundsDesc()) else rows.sortedWith(SeasonSortByReboundsAsc())
            6 -> if (descending) rows.sortedWith(SeasonSortByFieldGoalPctDesc()) else rows.sortedWith(SeasonSortByFieldGoalPctAsc())
            7 -> if (descending) rows.sortedWith(SeasonSortByBlocksDesc()) else rows.sortedWith(SeasonSortByBlocksAsc())
            8 -> if (descending) rows.sortedWith(SeasonSortByStealsDesc()) else rows.sortedWith(SeasonSortByStealsAsc())
            9 -> if (descending) rows.sortedWith(SeasonSortByFreeThrowPctDesc()) else rows.sortedWith(SeasonSortByFreeThrowPctAsc())
            10 -> if (descending) rows.sortedWith(SeasonSortByTurnoversDesc()) else rows.sortedWith(SeasonSortByTurnoversAsc())
            11 -> if (descending) rows.sortedWith(SeasonSortByPersonalFoulsDesc()) else rows.sortedWith(SeasonSortByPersonalFoulsAsc())
            else -> rows
        }
    }

    /**
     * Game column mapping: 0 gameDate, 1 matchup, 2 minutes, 3 points, 4 assists, 5 rebounds, 6
     * fieldGoals, 7 threePointers, 8 personalFouls, 9 blocks, 10 steals, 11 freeThrows, 12
     * turnOvers, 13 plusMinus. This lines up with Date and Game followed by the headers of
     * buildGameStatRows. Comparator class names do not always match the field they compare, so
     * read the comparator body before changing a column.
     */
    private fun sortGameRows(rows: List<PlayerProfile.GameLog>, column: Int, descending: Boolean): List<PlayerProfile.GameLog> {
        return when (column) {
            0 -> if (descending) rows.sortedWith(GameSortByDateDesc()) else rows.sortedWith(GameSortByExtraAsc())
            1 -> if (descending) rows.sortedWith(GameSortByExtraDesc()) else rows.sortedWith(GameSortByExtraDescAsc())
            2 -> if (descending) rows.sortedWith(GameSortByTeamDesc()) else rows.sortedWith(GameSortByTeamAsc())
            3 -> if (descending) rows.sortedWith(GameSortByPointsDesc()) else rows.sortedWith(GameSortByMinutesAsc())
            4 -> if (descending) rows.sortedWith(GameSortByAssistsDesc()) else rows.sortedWith(GameSortByAssistsAsc())
            5 -> if (descending) rows.sortedWith(GameSortByReboundsDesc()) else rows.sortedWith(GameSortByRebounds2Asc())
            6 -> if (descending) rows.sortedWith(GameSortByFieldGoalsDesc()) else rows.sortedWith(GameSortByFieldGoalsAsc())
            7 -> if (descending) rows.sortedWith(GameSortByPlusMinusDesc()) else rows.sortedWith(GameSortByThreePointersAsc())
            8 -> if (descending) rows.sortedWith(GameSortByPersonalFoulsDesc()) else rows.sortedWith(GameSortByPersonalFoulsAsc())
            9 -> if (descending) rows.sortedWith(GameSortByBlocksDesc()) else rows.sortedWith(GameSortByBlocksAsc())
            10 -> if (descending) rows.sortedWith(GameSortByStealsDesc()) else rows.sortedWith(GameSortBySecondaryStealsAsc())
            11 -> if (descending) rows.sortedWith(GameSortByFreeThrowsDesc()) else rows.sortedWith(GameSortByFreeThrowsAsc())
            12 -> if (descending) rows.sortedWith(GameSortByTurnoversDesc2()) else rows.sortedWith(GameSortByTurnoversDesc())
            13 -> if (descending) rows.sortedWith(GameSortByMinutesDesc()) else rows.sortedWith(GameSortByPlusMinusAsc())
            else -> rows
        }
    }

    /**
     * Produces the season stat cells. Ten headers come first, then ten formatted values per season
     * in the same order, so columns holds 10 × (seasons + 1) strings before it is reordered.
     */
    private fun buildSeasonStatRows(profiles: List<PlayerProfile.SeasonStats>): List<String> {
        val rows = ArrayList<String>()
        val columns = mutableListOf("MIN", "PTS", "AST", "REB", "FGP", "BLK", "STL", "FT", "TO", "PF")

        // The pattern keeps at most one fraction digit, and FLOOR truncates instead of rounding,
        // so 47.68 becomes "47.6" and 48.0 becomes "48". US symbols force a dot as the separator
        // whatever the device locale.
        var df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
        df.roundingMode = RoundingMode.FLOOR
        profiles.forEach {
           // Slot order must match the header order in columns, because the reordering below pairs
           // headers and values by position.
           val values = arrayOf("", "", "", "", "", "", "", "", "", "")
            values[0] = it.minutes.toString()
            values[1] = it.points.toString()
            values[2] = it.assists.toString()
            values[3] = it.rebounds.toString()
            values[4] = df.format(it.fieldGoals).formatDecimal(  "%.1f")
            values[5] = it.blocks.toString()
            values[6] = it.steals.toString()
            values[7] = df.format(it.freeThrows).formatDecimal( "%.1f")
            values[8] = it.turnovers.toString()
            values[9] = it.fouls.toString()

            columns.addAll(values.asList())
        }
        // This local shadows the rowCount field. It is the number of stat columns, always 10 here
        // because columns grows by exactly ten per season. An empty profile list gives 10 / 1 = 10
        // and an output of only the headers.
        val rowCount = columns.size / (profiles.size + 1)

        // values are grouped per season; emit them row by row instead
        for (i in 0 until rowCount) {
            // Index j * rowCount + i takes stat i from block j, where block 0 holds the headers.
            // With two seasons the output starts "MIN", season 1 minutes, season 2 minutes, "PTS",
            // and so on, 30 cells in all.
            for (j in 0 until  profiles.size + 1) {
                rows.add(columns[(j * rowCount + i)])
            }
        }
        return rows
    }

    /**
     * Season info cells in list order: the two headers, then year and team for each season. n
     * seasons give 2n + 2 strings, ordered like the stat cells built from the same sorted list.
     */
    private fun buildSeasonInfoRows(profiles: List<PlayerProfile.SeasonStats>): List<String> {
        val rows = mutableListOf<String>()
        // The headers are wrapped in HTML bold tags, while the value cells are plain text.
        rows.addAll(listOf("<b>Season</b>", "<b>Team</b>"))

        profiles.forEach {
            rows.addAll(listOf(it.seasonYear, it.teamAbbreviation))
        }
        return rows
    }

    /**
     * Same layout as buildSeasonStatRows with twelve columns. Headers come first, then twelve
     * values per game, and the result is reordered so that each run is one statistic followed by
     * its value in every game.
     */
    private fun buildGameStatRows(games: List<PlayerProfile.GameLog>): List<String> {
        val rows = ArrayList<String>()
        // Header order must stay aligned with the listOf below and with columns 2 to 13 of
        // sortGameRows.
        val columns = mutableListOf("MIN", "PTS", "AST", "REB", "FG", "3PT", "PF", "BLK", "STL", "FT", "TO", "+/-")
        games.forEach {
            columns.addAll(listOf(it.minutes.toString(),
                it.points.toString(),
                it.assists.toString(),
                it.rebounds.toString(),
                it.fieldGoals.formatNumber("%.1f"),
                it.threePointers.toString(),
                it.personalFouls.toString(),
                it.blocks.toString(),
                it.steals.toString(),
                it.freeThrows.formatNumber("%.1f"),
                it.turnOvers.toString(),
                it.plusMinus.toString()))
        }
        // Local value, always 12. One game gives 24 cells, and 24 / 2 = 12.
        val rowCount = columns.size / (games.size + 1)

        // values are grouped per game; emit them row by row instead
        for (i in 0 until rowCount) {
            // With three games each run holds four cells, the header plus three values, for 48
            // cells in total.
            for (j in 0 until  games.size + 1) {
                rows.add(columns[(j * rowCount + i)])
            }
        }
        return rows
    }


    /**
     * Game info cells: two headers, then the display date and matchup from each game's nested game
     * object, in the order of the sorted list.
     */
    private fun buildGameInfoRows(games: List<PlayerProfile.GameLog>): List<String> {

        var rows = mutableListOf<String>()
        rows.addAll(listOf("<b>Date</b>", "<b>Game</b>"))
        games.forEach {
            rows.addAll(listOf(it.game.displayDate, it.game.matchup))
        }
        return rows
    }

    /**
     * Recent games for the chart, in reversed recentGames order. Chart entry x values are used as
     * indices into this list, so they must stay within its size.
     */
    val games = ObservableArrayList<PlayerProfile.GameLog>()

    /**
     * Game picked on the chart, or null when the selection carries no entry. Both label builders
     * read it.
     */
    val selectedGame = MutableLiveData<PlayerProfile.GameLog>()


    val gameInfoRows = MutableLiveData<List<String>>()
    val gameStatRows = MutableLiveData<List<String>>()

    /**
     * Posted by onSuccess with the next page number when fewer games than GridSpans.compactSpan
     * came back.
     */
    val nextPageNumber = SingleEventLiveData<Int>()

    val seasonInfoRows = MutableLiveData<List<String>>()
    val seasonStatRows = MutableLiveData<List<String>>()

    /**
     * Latest load state. The sort listeners take their data from here, so sorting does nothing
     * until a successful result has been applied.
     */
    val statsResource = MutableLiveData<Resource<PlayerProfile>>()

    /**
     * Flags whose changes the init block forwards to regularSeasonChanged and playoffChanged.
     */
    val regularSeasonFlag = ObservableBoolean(false)
    val playoffFlag = ObservableBoolean(false)


    /**
     * Stores the arguments for start, then requests the profile unless it is summer league, in
     * which case no request is made and statsResource is left as it is. A null season posts idle
     * instead. The request uses the stored playerId, which may be null, and sends the season as
     * its decimal string.
     */
    fun load( playerID: Int?, nbaYear: Int?, isSummerLeague: Boolean) {
        this.playerId = playerID
        this.season = nbaYear
        this.summerLeague = isSummerLeague
        if (!isSummerLeague) {

            nbaYear?.let {
                playerStats.execute(StatsCallback(), PlayerStatsUseCase.Params.create(playerID = playerId, season = it.toString()))
            } ?: statsResource.postValue(Resource.idle())
        }
    }


    /**
     * Returns a new listener on each call. On sort it rebuilds both season cell lists from the
     * same sorted list so info and stat cells stay in step, and it ignores the event while no
     * season data is loaded.
     */
    fun createSeasonSortListener() = object : BaseStatsTableAdapter.SortListener {
        override fun onSort(column: Int, descending: Boolean) {
            // Reads the value already applied to statsResource. Because onSuccess posts it, a sort
            // that arrives before that post runs sees the previous data.
            val rows = statsResource.value?.data?.seasonStats ?: listOf()

            if (rows.isNotEmpty()) {

                val sorted = sortSeasonRows(rows, column, descending)
                seasonInfoRows.value = buildSeasonInfoRows(sorted)
                seasonStatRows.value = buildSeasonStatRows(sorted)
            }
        }
    }

    /**
     * Same pattern for the game tables, sorting lastFiveGames. Assigning value means onSort must
     * run on the main thread.
     */
    fun createGameSortListener() = object : BaseStatsTableAdapter.SortListener {
        override fun onSort(column: Int, descending: Boolean) {
            val rows = statsResource.value?.data?.lastFiveGames ?: listOf()

            if (rows.isNotEmpty()) {

                val sorted = sortGameRows(rows, column, descending)

                gameInfoRows.value = buildGameInfoRows(sorted)
                gameStatRows.value = buildGameStatRows(sorted)

            }
        }
    }

    fun createChartListener() = object : OnChartValueSelectedListener {

        override fun onValueSelected(entry: Entry?, highlight: Highlight?) {

            selectedGame.value = entry?.let {
                // x is truncated to an index into games, so x = 2.0 selects the third element of
                // the reversed list. An x outside the list throws.
                return@let games[it.x.toInt()]
            }


            // The labels are rebuilt only after selectedGame is assigned, because both builders
            // read it.
            primaryStatText.set(buildSelectedValue())
            secondaryStatText.set(buildSelectedSummary())
        }

        // Keeps the last selection and labels in place.
        override fun onNothingSelected() {
        }
    }

    /**
     * Switches statMode to the given id and rebuilds the labels for the currently selected game.
     * Ids other than the MODE_ constants show points with an empty summary.
     */
    fun createModeClickListener(id: Int) = View.OnClickListener {
        statMode.set(id)
        primaryStatText.set(buildSelectedValue())
        secondaryStatText.set(buildSelectedSummary())
    }

    /**
     * Posts loading first, then reloads only when load has already stored both a season and a
     * player id. Before any load call it leaves only the loading state.
     */
    override fun start() {
        statsResource.postValue(Resource.loading())
        if (season != null && playerId != null) {
            load(playerId, season, summerLeague)
        }
    }

    /**
     * Receives the use case result. onSuccess assigns several LiveData through value, which
     * LiveData allows only on the main thread, so the result must be delivered there.
     */
    inner class StatsCallback : DisposableSingleObserver<PlayerProfile>() {

        override fun onSuccess(data: PlayerProfile) {
            // Posted rather than set, so it takes effect after the table LiveData assigned below.
            statsResource.postValue(Resource(ResourceState.SUCCESS, data, null))
            // Column 0 ascending orders the games by gameDate, oldest first.
            val sorted = sortGameRows(data.lastFiveGames, 0, false)
            gameInfoRows.value = buildGameInfoRows(sorted)
            gameStatRows.value = buildGameStatRows(sorted)
            // For example, three games with a larger compactSpan post page 4.
            if (data.lastFiveGames.size < GridSpans.compactSpan) {
                nextPageNumber.postValue(data.lastFiveGames.size + 1)
            }
            // Cleared before refilling so that repeated loads replace the list instead of
            // appending to it. recentGames [a, b, c] becomes [c, b, a], so chart index 0 maps to
            // c.
            games.clear()
            games.addAll(data.recentGames.reversed())

            // Seasons start ordered by seasonYear ascending.
            val sSorted = sortSeasonRows(data.seasonStats, 0, false)
            seasonInfoRows.value = buildSeasonInfoRows(sSorted)
            seasonStatRows.value = buildSeasonStatRows(sSorted)

           // Header row plus one row per season.
           rowCount.set(sSorted.size +1 )
        }

        /**
         * Only statsResource changes on error. The table cells, games and labels keep their
         * previous content.
         */
        override fun onError(throwable: Throwable) {
            statsResource.postValue(Resource(ResourceState.ERROR, null, throwable))
        }
    }

    val regularSeasonChanged = SingleEventLiveData<Boolean>()

    val playoffChanged = SingleEventLiveData<Boolean>()


    /**
     * One callback serves both flags, and anything other than regularSeasonFlag is treated as
     * playoffFlag. ObservableBoolean notifies only when set changes the value, so each event
     * reflects a real change. Because value is assigned, the flags must be set on the main thread.
     */
    init {
       val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                if (observable == regularSeasonFlag) {
                    regularSeasonChanged.value = regularSeasonFlag.get()

                } else {
                    playoffChanged.value = playoffFlag.get()
                }
            }
        }
        regularSeasonFlag.addOnPropertyChangedCallback(callback)
        playoffFlag.addOnPropertyChangedCallback(callback)
    }


    /**
     * Each comparator casts both arguments to the record type in its cast, so it can only sort
     * lists of that type; T is inferred from the list given to sortedWith. Desc variants pass b
     * before a to compareValues, which reverses the natural order, and compareValues places nulls
     * before non-null values.
     */
    class SeasonSortByFieldGoalPctDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.SeasonStats).fieldGoals, (a as PlayerProfile.SeasonStats).fieldGoals)
    }

    class GameSortByAssistsDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).assists, (a as PlayerProfile.GameLog).assists)
    }

    class SeasonSortByBlocksDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.SeasonStats).blocks, (a as PlayerProfile.SeasonStats).blocks)
    }

    class GameSortByReboundsDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).rebounds, (a as PlayerProfile.GameLog).rebounds)
    }

    class SeasonSortByStealsDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.SeasonStats).steals, (a as PlayerProfile.SeasonStats).steals)
    }

    class GameSortByFieldGoalsDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).fieldGoals, (a as PlayerProfile.GameLog).fieldGoals)
    }

    class GameSortByBlocksAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).blocks, (b as PlayerProfile.GameLog).blocks)
    }

    class GameSortByPlusMinusDesc<T> : Comparator<T> {
        /**
         * Compares threePointers, largest first, and serves as the descending order of game column
         * 7.
         */
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).threePointers, (a as PlayerProfile.GameLog).threePointers)
    }

    class GameSortBySecondaryStealsAsc<T> : Comparator<T> {
        /**
         * Compares steals in ascending order for game column 10.
         */
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).steals, (b as PlayerProfile.GameLog).steals)
    }

    class GameSortByPersonalFoulsDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).personalFouls, (a as PlayerProfile.GameLog).personalFouls)
    }

    class SeasonSortByFreeThrowPctAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.SeasonStats).freeThrows, (b as PlayerProfile.SeasonStats).freeThrows)
    }

    class GameSortByFreeThrowsAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).freeThrows, (b as PlayerProfile.GameLog).freeThrows)
    }

    class SeasonSortByTurnoversAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.SeasonStats).turnovers, (b as PlayerProfile.SeasonStats).turnovers)
    }

    class GameSortByTurnoversDesc<T> : Comparator<T> {
        /**
         * Passes a before b, so it sorts turnOvers ascending; it serves as the ascending order of
         * game column 12.
         */
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).turnOvers, (b as PlayerProfile.GameLog).turnOvers)
    }

    class SeasonSortByPersonalFoulsAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.SeasonStats).fouls, (b as PlayerProfile.SeasonStats).fouls)
    }

    class GameSortByPlusMinusAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).plusMinus, (b as PlayerProfile.GameLog).plusMinus)
    }

    class SeasonSortBySeasonAsc<T> : Comparator<T> {
        /**
         * seasonYear is a String, since it goes into the String info list, so this ordering is
         * lexicographic.
         */
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.SeasonStats).seasonYear, (b as PlayerProfile.SeasonStats).seasonYear)
    }

    class GameSortByExtraAsc<T> : Comparator<T> {
        /**
         * Compares gameDate in ascending order for game column 0.
         */
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).gameDate, (b as PlayerProfile.GameLog).gameDate)
    }

    class SeasonSortByGamesAsc<T> : Comparator<T> {
        /**
         * Compares teamAbbreviation alphabetically for season column 1.
         */
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.SeasonStats).teamAbbreviation, (b as PlayerProfile.SeasonStats).teamAbbreviation)
    }

    class SeasonSortByMinutesAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.SeasonStats).minutes, (b as PlayerProfile.SeasonStats).minutes)
    }

    class SeasonSortByPointsAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.SeasonStats).points, (b as PlayerProfile.SeasonStats).points)
    }

    class SeasonSortByAssistsAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.SeasonStats).assists, (b as PlayerProfile.SeasonStats).assists)
    }

    class SeasonSortByReboundsAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.SeasonStats).rebounds, (b as PlayerProfile.SeasonStats).rebounds)
    }

    class SeasonSortByFieldGoalPctAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.SeasonStats).fieldGoals, (b as PlayerProfile.SeasonStats).fieldGoals)
    }

    class SeasonSortByBlocksAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.SeasonStats).blocks, (b as PlayerProfile.SeasonStats).blocks)
    }

    class SeasonSortByStealsAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.SeasonStats).steals, (b as PlayerProfile.SeasonStats).steals)
    }

    class SeasonSortByFreeThrowPctDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.SeasonStats).freeThrows, (a as PlayerProfile.SeasonStats).freeThrows)
    }

    class SeasonSortByTurnoversDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.SeasonStats).turnovers, (a as PlayerProfile.SeasonStats).turnovers)
    }

    class SeasonSortByPersonalFoulsDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.SeasonStats).fouls, (a as PlayerProfile.SeasonStats).fouls)
    }

    class SeasonSortBySeasonDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.SeasonStats).seasonYear, (a as PlayerProfile.SeasonStats).seasonYear)
    }

    class SeasonSortByGamesDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.SeasonStats).teamAbbreviation, (a as PlayerProfile.SeasonStats).teamAbbreviation)
    }

    class SeasonSortByMinutesDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.SeasonStats).minutes, (a as PlayerProfile.SeasonStats).minutes)
    }

    class SeasonSortByPointsDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.SeasonStats).points, (a as PlayerProfile.SeasonStats).points)
    }

    class SeasonSortByAssistsDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.SeasonStats).assists, (a as PlayerProfile.SeasonStats).assists)
    }

    class SeasonSortByReboundsDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.SeasonStats).rebounds, (a as PlayerProfile.SeasonStats).rebounds)
    }

    class GameSortByDateDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).gameDate, (a as PlayerProfile.GameLog).gameDate)
    }

    class GameSortByExtraDesc<T> : Comparator<T> {
        /**
         * Compares matchup in descending order for game column 1.
         */
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).matchup, (a as PlayerProfile.GameLog).matchup)
    }

    class GameSortByExtraDescAsc<T> : Comparator<T> {
        /**
         * Compares matchup in ascending order for game column 1.
         */
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).matchup, (b as PlayerProfile.GameLog).matchup)
    }

    class GameSortByTeamDesc<T> : Comparator<T> {
        /**
         * Compares minutes, largest first, for game column 2.
         */
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).minutes, (a as PlayerProfile.GameLog).minutes)
    }

    class GameSortByTeamAsc<T> : Comparator<T> {
        /**
         * Compares minutes in ascending order for game column 2.
         */
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).minutes, (b as PlayerProfile.GameLog).minutes)
    }

    class GameSortByMinutesAsc<T> : Comparator<T> {
        /**
         * Compares points in ascending order for game column 3.
         */
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).points, (b as PlayerProfile.GameLog).points)
    }

    class GameSortByAssistsAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).assists, (b as PlayerProfile.GameLog).assists)
    }

    class GameSortByRebounds2Asc<T> : Comparator<T> {
        /**
         * Compares rebounds in ascending order for game column 5.
         */
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).rebounds, (b as PlayerProfile.GameLog).rebounds)
    }

    class GameSortByFieldGoalsAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).fieldGoals, (b as PlayerProfile.GameLog).fieldGoals)
    }

    class GameSortByThreePointersAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).threePointers, (b as PlayerProfile.GameLog).threePointers)
    }

    class GameSortByPersonalFoulsAsc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PlayerProfile.GameLog).personalFouls, (b as PlayerProfile.GameLog).personalFouls)
    }

    class GameSortByBlocksDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).blocks, (a as PlayerProfile.GameLog).blocks)
    }

    class GameSortByStealsDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).steals, (a as PlayerProfile.GameLog).steals)
    }

    class GameSortByFreeThrowsDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).freeThrows, (a as PlayerProfile.GameLog).freeThrows)
    }

    class GameSortByTurnoversDesc2<T> : Comparator<T> {
        /**
         * Compares turnOvers, largest first, for game column 12.
         */
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).turnOvers, (a as PlayerProfile.GameLog).turnOvers)
    }

    class GameSortByMinutesDesc<T> : Comparator<T> {
        /**
         * Compares plusMinus, largest first, for game column 13.
         */
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).plusMinus, (a as PlayerProfile.GameLog).plusMinus)
    }

    class GameSortByPointsDesc<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((b as PlayerProfile.GameLog).points, (a as PlayerProfile.GameLog).points)
    }
}
