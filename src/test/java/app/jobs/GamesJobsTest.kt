package app.jobs

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.start.AppStarter
import app.start.StandInServerRule
import com.belravel.nba.warriors.R
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.dialog.GameModeLoginDialogFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.melmetix.engagementsdk.widget.view.WidgetView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/**
 * The team, players and games jobs (35–49), each from a signed-in start: the team tab's hub and its
 * pages, the player page from the roster, a game from the schedule (upcoming, live, final) with its
 * tabs and its watch and listen panels, and game mode from its push. The stand-in server answers
 * from src/test/resources/server/games, whose games are dated around 2026-12-15; the start moves
 * them around today, since the app asks for the current season and month.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GamesJobsTest {

    @get:Rule
    val server = StandInServerRule("games")

    private lateinit var activity: GSWActivity

    @Before
    fun dataAroundToday() {
        AppStarter.freshInstall()
        val today = LocalDate.now(ZoneOffset.UTC)
        val shift = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.of(2026, 12, 15), today)
        val days = listOf(10, 15, 20).associate { "2026-12-$it" to LocalDate.of(2026, 12, it).plusDays(shift).toString() }
        server.data.walk().filter { it.isFile }.forEach { file ->
            var text = file.readText()
            days.forEach { (from, to) -> text = text.replace(from, to) }
            file.writeText(text.replace("\"currentYear\":2026", "\"currentYear\":${today.year}"))
        }
        File(server.data, "nba/seasons/2026").renameTo(File(server.data, "nba/seasons/${today.year}"))
    }

    @After
    fun signOut() {
        // Leaving the screen ends game mode's PubNub subscriptions, which would outlive the test.
        AppStarter.stop()
        RxJavaPlugins.setComputationSchedulerHandler(null)
        FirebaseAuth.getInstance().signOut()
        AppStarter.freshInstall()
    }

    @Test
    fun teamTabOpensTheHubWithItsPagesAndOpensAgain() {
        start()
        activity.headerData.onTeamSpaceClick()
        idle()
        activity.headerData.onHomeClick()
        idle()
        activity.headerData.onTeamSpaceClick()
        idle()
        val hub = shown()
        assertEquals("TeamSpaceFragment", hub.javaClass.simpleName)
        assertEquals(4, hub.requireView().all<TabLayout>().first().tabCount)
        assertTrue(hub.childFragmentManager.fragments.map { it.javaClass.simpleName }
            .containsAll(listOf("CalendarScheduleFragment", "TeamFragment", "TeamStandingsFragment")))
    }

    @Test
    fun scheduleShowsTheMonthsGamesFromTheServer() {
        start()
        activity.headerData.onTeamSpaceClick()
        idle()
        // The list opens at the live game, the upcoming one below it and the final above.
        val schedule = shown().child("CalendarScheduleFragment").requireView()
        assertShows(schedule, "Live", "Suns")
        schedule.all<RecyclerView>().forEach { it.scrollToPosition(0) }
        assertShows(schedule, "Final", "Lakers")
        val asked = server.server.received().first { it.path == "events" }
        assertEquals("gsw", asked.param("type"))
        assertTrue(asked.param("from")!! < LocalDate.now(ZoneOffset.UTC).toString())
    }

    @Test
    fun rosterListsTheTeamsPlayers() {
        start()
        activity.headerData.onTeamSpaceClick()
        idle()
        val roster = shown().child("TeamRosterFragment").requireView()
        assertShows(roster, "Stephen Curry", "Draymond Green")
        assertFalse(roster.button(R.string.try_again).isShown)
    }

    @Test
    fun aRosterThatFailsToLoadOffersToTryAgain() {
        server.server.delete("nba/seasons/2026/teams/warriors/roster")
        start()
        activity.headerData.onTeamSpaceClick()
        idle()
        val roster = shown().child("TeamRosterFragment").requireView()
        assertTrue(roster.button(R.string.try_again).isShown)
        assertFalse(roster.shows("Stephen Curry"))
        tap(shown().requireView().all<TabLayout>().first().getTabAt(1)!!.view)
        png("roster-failed")
    }

    @Test
    fun standingsFromHomeShowBothConferencesAndTheTournamentsGroups() {
        start()
        activity.gswNavigator.openTeamStandings()
        idle()
        val standings = shown().child("TeamStandingsFragment").requireView()
        assertShows(standings, "Thunder", "Warriors", "Celtics")
        png("standings")
        tap(standings.button(R.string.games_ist))
        assertShows(standings, "West Group C", "East Group A")
        assertFalse(standings.shows("Thunder"))
        png("standings-ist")
        tap(standings.button(R.string.games_conference))
        assertShows(standings, "Western Conference", "Thunder")
    }

    @Test
    fun teamStatsFromHomeShowTheStatsAndLeaders() {
        start(settings = false)
        // Home's team leaders card, as the server's config enables it, shows the leaders; its
        // Stats button opens the team's stats.
        val card = shown().requireView().row("Stephen Curry")
        assertShows(card, "27.3", "PTS / Game", "Draymond Green", "6.8", "7.4")
        png("home-team-leaders")
        tap(card.button(R.string.stats))
        val stats = shown().child("TeamStatisticsFragment").requireView()
        assertShows(stats, "117.4", "Wednesday, December 09 | 01:00 AM", "99", "104")
        // The eight stats stand in rows of four, each whole within the screen's width, its words
        // readable on its band, as are the leaders' rows below them.
        val width = activity.window.decorView.width
        val readsOnItsBand = { row: View ->
            val band = (row.background as android.graphics.drawable.ColorDrawable).color
            row.all<TextView>().forEach { assertTrue("${it.text} can't be read on its band", androidx.core.graphics.ColorUtils.calculateContrast(it.currentTextColor, band) >= 4.5) }
        }
        listOf(R.string.statistics_label_points, R.string.statistics_label_fieldGoal, R.string.statistics_label_threePointers,
            R.string.statistics_label_freeThrowGoal, R.string.statistics_label_rebounds, R.string.statistics_label_assists,
            R.string.statistics_label_steals, R.string.statistics_label_blocks).map { stats.button(it) }.forEach { label ->
            val shown = Rect()
            assertTrue("${label.text} is cut off", label.getGlobalVisibleRect(shown) && shown.width() == label.width && shown.left >= 0 && shown.right <= width)
            readsOnItsBand(label.parent as View)
        }
        png("team-stats")
        // The recent games below them show each its date, both scores with the teams' logos beside
        // them (asked of the server) and its recap button, each whole on the screen and over no
        // other, and no web address; a short swipe, by what of the second stands below the screen,
        // brings it up.
        val games = listOf(listOf("Wednesday, December 09 | 01:00 AM", "99", "104"), listOf("Friday, December 04 | 03:00 AM", "110", "121")).map { game ->
            val row = stats.row(game[0])
            val list = Rect().also { (row.parent as View).getGlobalVisibleRect(it) }
            if (!onScreen(row)) swipeUp(row.parent as View, IntArray(2).also { row.getLocationInWindow(it) }[1] + row.height - list.bottom.toFloat())
            val texts = row.all<TextView>().filter { it.text.isNotEmpty() }
            assertEquals(game + "Recap", texts.map { it.text.toString() })
            val bounds = texts.map { Rect().apply { it.getGlobalVisibleRect(this) } }
            texts.forEachIndexed { i, text -> assertTrue("${text.text} is cut off or under another text", onScreen(text) && bounds.indices.none { it != i && Rect.intersects(bounds[i], bounds[it]) }) }
            row
        }
        assertFalse(stats.all<TextView>().any { "http" in it.text })
        assertTrue(server.server.received().map { it.path }.containsAll(listOf("img/logos/GSW.png", "img/logos/MIA.png", "img/logos/LAL.png")))
        png("recent-games")
        // The "Team leaders" heading below them shows on the screen, brought up by a short swipe if
        // it stands below: its words, cut out of its band, read against the band at its corner.
        var heading = stats.button(R.string.header_team_leaders)
        if (!onScreen(heading)) {
            swipeUp(games.last().parent as View, heading.height.toFloat())
            heading = stats.button(R.string.header_team_leaders)
        }
        val screen = activity.window.decorView.let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE); it.draw(Canvas(this)) } }
        val at = IntArray(2).also { heading.getLocationInWindow(it) }
        val pixels = (at[1] until at[1] + heading.height).flatMap { y -> (at[0] until at[0] + heading.width).map { x -> screen.getPixel(x, y) } }
        assertTrue("the Team leaders heading can't be read", onScreen(heading) && pixels.any { androidx.core.graphics.ColorUtils.calculateContrast(it, pixels.first()) >= 4.5 })
        swipeUp(stats.all<RecyclerView>().first())
        assertShows(stats, "27.3", "Stephen Curry")
        val leaders = stats.all<View>().filter { it.id == R.id.underline_team_leader_assists }.map { it.parent as View }
        assertEquals(3, leaders.size)
        leaders.forEach(readsOnItsBand)
        png("team-leaders")
    }

    @Test
    fun playerPageOpensFromTheRosterWithBioAndStats() {
        val player = openPlayer()
        assertEquals("PlayerDetailsFragment", shown().javaClass.simpleName)
        assertShows(player, "School", "Davidson", "41.2")
        png("player")
        // The Stats tab's chart shows the recent games' points; Assists switches it to their assists.
        tap(player.all<TabLayout>().first().getTabAt(1)!!.view)
        val chart = { player.all<com.github.mikephil.charting.charts.LineChart>().first() }
        val plotted = { chart().data?.getDataSetByIndex(0)?.entries?.map { it.y.toInt() } }
        waitUntil { plotted() != null }
        assertEquals(listOf(31), plotted())
        assertTrue(chart().height > 0)
        png("player-stats")
        val assists = activity.getString(R.string.player_stats_assists_text)
        tap(player.all<RadioButton>().first { it.text.toString() == assists })
        assertEquals(listOf(7), plotted())
        assertEquals(listOf(assists), player.all<RadioButton>().filter { it.isChecked }.map { it.text.toString() })
        png("player-stats-assists")
    }

    @Test
    fun theRosterShowsThePlayerOpenedFromItSelectedOnReturn() {
        start()
        activity.headerData.onTeamSpaceClick()
        idle()
        tap(shown().requireView().all<TabLayout>().first().getTabAt(1)!!.view)
        tap(shown().child("TeamRosterFragment").requireView().row("Draymond Green"))
        assertEquals("PlayerDetailsFragment", shown().javaClass.simpleName)
        activity.onBackPressedDispatcher.onBackPressed()
        frames(10)
        val roster = shown().child("TeamRosterFragment").requireView()
        assertTrue(roster.row("Draymond Green").isSelected)
        assertFalse(roster.row("Stephen Curry").isSelected)
    }

    @Test
    fun playerPageButtonsOpenWhatTheyRead() {
        openPlayer()
        tap(shown().requireView().button(R.string.games_instagram))
        assertEquals("https://www.instagram.com/stephencurry30", shown().requireArguments().getString("url"))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        tap(shown().requireView().button(R.string.title_shop))
        assertEquals("WebViewFragment", shown().javaClass.simpleName)
        assertEquals("https://shop.example/", shown().requireArguments().getString("url"))
    }

    @Test
    fun playerNewsOpensItsArticles() {
        val player = openPlayer()
        tap(player.all<TabLayout>().first().getTabAt(2)!!.view)
        assertShows(player, "Curry passes another milestone", "Curry leads the comeback in Phoenix")
        png("player-news")
        // The top article, then one from the list below it.
        tap(player.text("Curry passes another milestone"))
        assertShows(shown().requireView(), "Another record falls at home.")
        assertEquals("ArticleFragment", shown().javaClass.simpleName)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        tap(shown().requireView().row("Curry leads the comeback in Phoenix"))
        assertShows(shown().requireView(), "Curry scored 18 in the last twelve minutes.")
        png("player-article")
    }

    @Test
    fun shopPageOpensTheOnlineShop() {
        start()
        activity.headerData.onTeamSpaceClick()
        idle()
        tap(shown().requireView().all<TabLayout>().first().getTabAt(3)!!.view)
        png("shop")
        tap(shown().child("TeamShopFragment").requireView().all<android.widget.ImageView>().first())
        assertEquals("WebViewFragment", shown().javaClass.simpleName)
    }

    @Test
    fun upcomingGameOpensFromTheScheduleWithItsEvent() {
        start()
        activity.headerData.onTeamSpaceClick()
        idle()
        tap(shown().requireView().row("Suns").button(R.string.games_details))
        val game = shown()
        assertEquals("UpcomingGameDetailsFragment", game.javaClass.simpleName)
        assertShows(game.requireView(), "PHX", "14-12")
        png("upcoming-game")
        assertTrue(server.calls().contains("GET /events/ev-pre/details"))
    }

    @Test
    fun liveGameTrackerPollsTheServer() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val tracker = openLiveGame()
        // The tracker starts its polls once its roster has answered, which may be after it shows:
        // the clock runs what is due until the first poll has answered.
        assertShows(tracker, "Q3 05:12", "80", "77") { clock.triggerActions() }
        png("tracker")
        val overview = File(server.data, "nba/seasons/${LocalDate.now(ZoneOffset.UTC).year}/games/0022600390/overview.json")
        overview.writeText(overview.readText().replace("\"score\": 80", "\"score\": 83").replace("\"gameClock\": \"05:12\"", "\"gameClock\": \"04:40\""))
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        idle()
        assertShows(tracker, "Q3 04:40", "83")
    }

    @Test
    fun boxScoreShowsEitherTeamsPlayers() {
        // The tracker hands the box score on with each game packet, so it shows from the second poll.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val tracker = openLiveGame()
        assertShows(tracker, "Q3 05:12") { clock.triggerActions() }
        idle()
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        idle()
        // The game's header scrolls away under the finger, up to its tabs.
        val tabs = tracker.all<TabLayout>().first()
        repeat(5) { if (!onScreen(tabs)) swipeUp(tracker.findViewById(R.id.appBarLayout)) }
        tap(tabs.getTabAt(1)!!.view)
        val box = { shown().child("BoxScoreFragment").requireView() }
        assertShows(box, "S. Curry")
        // Its last row comes up under the finger, the game's header folding away.
        val foot = box().text("Team Total")
        repeat(6) { if (!onScreen(foot)) swipeUp(box()) }
        assertTrue(onScreen(foot))
        png("box-score")
        // Each team's button checks alone, so the first team's can be chosen back.
        tap(box().text("Celtics"))
        assertShows(box, "J. Tatum")
        tap(box().text("Warriors"))
        assertShows(box, "S. Curry")
        assertEquals(listOf("Warriors"), box().all<RadioButton>().filter { it.isChecked }.map { it.text.toString() })
    }

    @Test
    fun playByPlayListsTheGamesPlays() {
        val tracker = openLiveGame()
        tracker.all<TabLayout>().first().getTabAt(2)!!.select()
        idle()
        val plays = shown().child("PlayByPlayFragment").requireView()
        assertShows(plays, "Curry 26' 3PT Jump Shot", "80-77")
    }

    @Test
    fun finalGameOverviewShowsTheLeaders() {
        start()
        activity.headerData.onTeamSpaceClick()
        // The schedule's rows come with the server's answer; the final game's stands first.
        assertShows({ shown().requireView() }, "Final")
        shown().requireView().all<RecyclerView>().forEach { it.scrollToPosition(0) }
        idle()
        // The row stands taller than the list's part of the screen under the calendar: the finger
        // touches the team's name in it.
        tap(shown().requireView().row("Lakers").text("Lakers"))
        val overview = shown().child("GameOverviewFragment").requireView()
        assertShows(shown().requireView(), "FINAL")
        assertShows(overview, "L. James", "22")
        png("final-game")
        repeat(6) { if (!onScreen(overview.text("L. James"))) swipeUp(shown().requireView().findViewById(R.id.appBarLayout)) }
        png("final-game-leaders")
        // A touch on the Warriors' leader's name opens his page; the other team's leader's opens none.
        tap(overview.text("L. James"))
        assertEquals("GameTrackerFragment", shown().javaClass.simpleName)
        tap(overview.text("S. Curry"))
        assertEquals("PlayerDetailsFragment", shown().javaClass.simpleName)
        assertShows(shown().requireView(), "Davidson")
    }

    @Test
    fun watchAndListenOpenFromTheLiveGame() {
        val tracker = openLiveGame()
        // The tracker asks for the streams once the game has loaded, which a loaded machine takes longer to do.
        val streams = "GET /nba/seasons/${LocalDate.now(ZoneOffset.UTC).year}/games/0022600390/stream"
        waitUntil { server.calls().contains(streams) }
        assertTrue(server.calls().contains(streams))
        assertShows(tracker, "Team TV")
        tap(tracker.button(R.string.games_listen))
        val panel = activity.findViewById<View>(R.id.listenFrameLayout)
        assertEquals(View.VISIBLE, panel.visibility)
        png("listen")
        // Nobody's location is known here, so the stream is outside the fan's area.
        tap(panel.all<android.widget.ImageButton>().first())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun streamsWithoutASeasonYearStillShowInTheLiveGame() {
        val stream = "nba/seasons/${LocalDate.now(ZoneOffset.UTC).year}/games/0022600390/stream"
        File(server.data, "$stream.json").let { it.writeText(it.readText().replace("\"seasonYear\":\"2026\",", "")) }
        val tracker = openLiveGame()
        waitUntil { server.calls().contains("GET /$stream") }
        assertShows(tracker, "Team TV")
    }

    @Test
    fun gameModeOpensFromItsPushWithBoxScoreLeaderboardTimelineAndChat() {
        val gameMode = openGameMode()
        val view = gameMode.requireView()
        assertShows(view, "BOS 77 - 80 GSW", "Me (SamFan)")
        assertShows(gameMode.child("LeaderBoardFragment").requireView(), "DubNation")
        assertTrue(server.calls().contains("POST /users/melmeTix"))
        // The box score pages: the game's score, then either team's players from the game packet;
        // the timeline: the published poll and prediction with their votes.
        view.all<androidx.viewpager2.widget.ViewPager2>().first().currentItem = 1
        idle()
        val box = { gameMode.child("GameModeBoxScoreSecondFragment").requireView() }
        assertShows(box, "S. Curry")
        png("game-mode-box-score")
        tap(box().text("Celtics"))
        assertShows(box, "J. Tatum")
        tap(box().text("Warriors"))
        assertShows(box, "S. Curry")
        // The finger pushes the game's header up to its tabs.
        val tabs = view.all<TabLayout>().first { it.tabCount == 3 }
        repeat(5) { if (!onScreen(tabs)) swipeUp(view.all<AppBarLayout>().first()) }
        tap(tabs.getTabAt(0)!!.view)
        idle(20)
        val timeline = { gameMode.child("TimelineFragment").requireView() }
        assertShows(timeline, "Who leads the Warriors in points tonight?", "75.0 %", "Prediction", "Who wins tonight?")
        repeat(5) { if (!onScreen(timeline().text("75.0 %"))) swipeUp(timeline()) }
        png("game-mode-timeline")
        tap(tabs.getTabAt(1)!!.view)
        png("game-mode-leaderboard")
        tap(tabs.getTabAt(2)!!.view)
        val chat = gameMode.child("MelmeTixChatFragment").requireView()
        tap(chat.text("Send"))
        chat.all<EditText>().first().setText("Go Dubs")
        tap(chat.text("Send"))
        idle(20)
        val posted = server.server.received().filter { it.method == "POST" && it.path == "api/v1/chat-rooms/room-390/messages" }
        assertEquals(1, posted.size)
        assertTrue(posted[0].body.contains("Go Dubs"))
    }

    @Test
    fun gameModesLivePollTakesTheVoteAndShowsTheNewCountsFromTheChannel() {
        val gameMode = openGameMode()
        val live = { gameMode.requireView().findViewById<WidgetView>(R.id.liveWidget) }
        assertShows(live, "Who leads the Warriors in points tonight?", "Curry")
        // The widget stands at the foot of the game's header, which the finger pushes up.
        val curry = { live().row("Curry").findViewById<View>(R.id.textOptionContainer) }
        repeat(5) { if (!onScreen(curry())) swipeUp(gameMode.requireView().all<AppBarLayout>().first()) }
        awaitListening("program.prog-390")
        tap(curry())
        // 3 and 1 votes before, the user's for Curry makes 4 of 5, published back on the program's channel.
        assertShows(live, "80.0 %", "20.0 %")
        png("game-mode-poll")
        assertTrue(server.calls().contains("POST /api/v1/programs/prog-390/widgets/poll-1/options/opt-curry/votes"))
    }

    @Test
    fun gameModesLoginPromptMadeAgainAfterARestoreStillOpensTheLogin() {
        val gameMode = openGameMode()
        // Android makes a restored dialog through the fragment factory, by its class name alone.
        val prompt = gameMode.childFragmentManager.fragmentFactory
            .instantiate(activity.classLoader, GameModeLoginDialogFragment::class.java.name) as DialogFragment
        prompt.show(gameMode.childFragmentManager, "game mode login fragment")
        idle()
        tap(topWindow().button(R.string.game_mode_login_button))
        assertEquals("LogInFragment", shown().javaClass.simpleName)
    }

    @Test
    fun gameModeChatShowsTheSentMessageWhenItComesBackOnTheRoomsChannel() {
        val gameMode = openGameMode()
        val chat = { gameMode.child("MelmeTixChatFragment").requireView() }
        awaitListening("chat.room-390")
        chat().all<EditText>().first().setText("Go Dubs")
        tap(chat().text("Send"))
        assertShows(chat, "SamFan: Go Dubs")
        png("game-mode-chat")
    }

    @Test
    fun failedStandingsShowTryAgainAndRecover() {
        val standings = File(server.data, "nba/seasons/${LocalDate.now(ZoneOffset.UTC).year}/standings.json")
        val saved = standings.readText()
        standings.delete()
        start()
        activity.gswNavigator.openTeamStandings()
        idle()
        val page = shown().child("TeamStandingsFragment").requireView()
        assertTrue(page.shows(activity.getString(R.string.try_again)) && !page.shows("Thunder"))
        standings.writeText(saved)
        png("standings-failed")
        tap(page.text(activity.getString(R.string.try_again)))
        assertShows(page, "Thunder")
    }

    // The start and the steps

    /**
     * Starts the app signed in, with settings fresh enough that home opens; without them ([settings]
     * false) the start takes the server's (utilities/config.json, which shows home's team leaders).
     */
    private fun start(settings: Boolean = true) {
        if (settings) AppStarter.freshSettings()
        AppStarter.signIn()
        activity = AppStarter.start(null).activity as GSWActivity
    }

    /** The player page, opened from the roster on the hub's Team page. */
    private fun openPlayer(): View {
        start()
        activity.headerData.onTeamSpaceClick()
        idle()
        tap(shown().requireView().all<TabLayout>().first().getTabAt(1)!!.view)
        tap(shown().child("TeamRosterFragment").requireView().row("Stephen Curry"))
        assertShows(shown().requireView(), "Davidson")
        return shown().requireView()
    }

    /**
     * Game mode, opened from its push. Animations are off, as on a test device: under Robolectric a
     * live widget's count-down bar runs to its end at once and takes the clock with it, past the
     * widget's timeout.
     */
    private fun openGameMode(): Fragment {
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        start()
        activity.javaClass.getDeclaredMethod("onNewIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, Intent("OPEN_GSW_ACTIVITY").putExtra("game-mode", "on"))
        idle(40)
        assertEquals("GameModeFragment", shown().javaClass.simpleName)
        // On its first openings a dialog over the screen tells what game mode is, over the one that
        // offers its notifications: a touch closes it, Not now the other, and the fan's next touch
        // reaches game mode.
        val info = topWindow()
        val title = activity.getString(R.string.game_mode_info_title)
        assertShows(info, title, activity.getString(R.string.game_mode_login_body))
        png("game-mode-info")
        tap(info.text(title))
        assertFalse(info.isAttachedToWindow)
        tap(topWindow().text(activity.getString(R.string.game_mode_not_now)))
        assertEquals(activity.window.decorView, topWindow())
        return shown()
    }

    /** The live game, opened from its row's details button on the schedule. */
    private fun openLiveGame(): View {
        start()
        activity.headerData.onTeamSpaceClick()
        idle()
        tap(shown().requireView().row("Home").button(R.string.games_details))
        assertEquals("GameTrackerFragment", shown().javaClass.simpleName)
        return shown().requireView()
    }

    /**
     * Waits until the app listens on the channel (it has subscribed there from a timetoken), as what is
     * published reaches only those who listen when it is published.
     */
    private fun awaitListening(channel: String) =
        waitUntil { server.server.received().any { it.path.startsWith("v2/subscribe/") && channel in it.path && it.param("tt") != "0" } }

    /** Idles the main looper, [step] first each round, until [done] holds or 80 rounds have passed. */
    private fun waitUntil(step: () -> Unit = {}, done: () -> Boolean) {
        var rounds = 0
        while (rounds++ < 80 && !done()) { step(); idle(1) }
    }

    /**
     * Writes the screen as target/games/[name].png, to be looked at, once its animations have run:
     * each window shown where it stands, a dialog's over the activity's.
     */
    private fun png(name: String) {
        frames(5)
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val canvas = Canvas(bitmap)
        windows().forEach { window ->
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        File("target/games/$name.png").apply { parentFile?.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Draws the screen's frames, as the display does: a pager scrolls and a button animates as it draws. */
    private fun frames(rounds: Int = 1) = repeat(rounds) {
        activity.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        idle(1)
    }

    /**
     * Touches the view's middle through the window on top, as a finger does, once its scrolling
     * parents have brought it on screen: it must be shown, enabled and have a size, and the touch goes
     * to whatever stands there.
     */
    private fun tap(view: View) {
        assertTrue("$view can't be touched", view.isShown && view.isEnabled && view.width > 0 && view.height > 0)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        // A page that slides in comes to rest first; a dialog's view stands in its own window.
        val inActivity = view.rootView == activity.window.decorView
        var rounds = 0
        while (inActivity && rounds++ < 20 && !onScreen(view)) frames()
        assertTrue("$view is off the screen", if (inActivity) onScreen(view) else view.getGlobalVisibleRect(Rect()))
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        touch(at[0] + view.width / 2f, at[1] + view.height / 2f)
        // What the touch opens slides in as the screen draws.
        frames(10)
    }

    /** Drags a finger up from the middle of the view's part on the screen, by a third of the screen unless told. */
    private fun swipeUp(view: View, by: Float = activity.window.decorView.height / 3f) {
        val shown = Rect().also { assertTrue("$view is off the screen", view.getGlobalVisibleRect(it)) }
        val window = IntArray(2).also { view.rootView.getLocationOnScreen(it) }
        val y = window[1] + shown.exactCenterY()
        touch(window[0] + shown.exactCenterX(), y, y - by)
        // A list flung on scrolls as the screen draws.
        frames(10)
    }

    /**
     * A finger down at [x], [y] on the screen, moving through [to] in steps, then up, through the
     * window on top: a dialog's while one is shown.
     */
    private fun touch(x: Float, y: Float, vararg to: Float) {
        val down = SystemClock.uptimeMillis()
        val window = topWindow()
        val at = IntArray(2).also { window.getLocationOnScreen(it) }
        val send = { action: Int, time: Long, atY: Float -> window.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x - at[0], atY - at[1], 0)) }
        send(MotionEvent.ACTION_DOWN, down, y)
        var last = y
        to.forEach { end -> (1..10).forEach { last = y + (end - y) * it / 10; send(MotionEvent.ACTION_MOVE, down + it * 20L, last) } }
        send(MotionEvent.ACTION_UP, down + 300, last)
    }

    /**
     * Whether the view stands whole in the screen's content, above the tab bar (the footer, last under
     * the nav host, with the listen panel between them), clipped by none of its parents.
     */
    private fun onScreen(view: View): Boolean {
        val column = activity.findViewById<View>(R.id.home_nav_host).parent as ViewGroup
        val area = Rect().also { column.getGlobalVisibleRect(it); it.bottom = it.top + column.getChildAt(column.childCount - 1).top }
        val shown = Rect()
        return view.isShown && view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height && area.contains(shown)
    }

    /** The roots of the windows shown, bottom to top (a dialog's stands over the activity's). */
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").run {
        getDeclaredField("mViews").apply { isAccessible = true }.get(getMethod("getInstance").invoke(null)) as List<*>
    }.filterIsInstance<View>().filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }

    private fun topWindow(): View = windows().last()

    /** Lets the main looper and the calls on background threads run, frames included. */
    private fun idle(rounds: Int = 10) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    private fun shown(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun Fragment.child(name: String): Fragment =
        childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name }
            ?: childFragmentManager.fragments.firstNotNullOf { f -> runCatching { f.child(name) }.getOrNull() }

    private fun View.views(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

    private inline fun <reified T : View> View.all(): List<T> = views().filterIsInstance<T>()

    private fun View.shows(text: String) = all<TextView>().any { it.text.toString().trim() == text }

    /**
     * Asserts that the view shows these texts, once the calls on background threads have answered;
     * [step] runs before each wait.
     */
    private fun assertShows(view: View, vararg texts: String, step: () -> Unit = {}) = assertShows({ view }, *texts, step = step)

    private fun assertShows(view: () -> View, vararg texts: String, step: () -> Unit = {}) {
        waitUntil(step) { texts.all { view().shows(it) } }
        val shown = view().all<TextView>().map { it.text.toString().trim() }
        assertTrue("${texts.filter { it !in shown }} not in $shown", texts.all { it in shown })
    }

    private fun View.text(text: String) = all<TextView>().first { it.text.toString() == text }

    private fun View.button(word: Int) = text(context.getString(word))

    /** The list row that shows this text, once the calls on background threads have brought it. */
    private fun View.row(text: String): View {
        val shows = { all<TextView>().firstOrNull { it.text.toString() == text && it.isShown && it.parentList() != null } }
        waitUntil { shows() != null }
        var row: View = shows() ?: throw NoSuchElementException("no row shows $text")
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    private fun View.parentList(): RecyclerView? = (parent as? View)?.let { it as? RecyclerView ?: it.parentList() }
}
