package app.jobs

import android.app.Activity
import android.content.DialogInterface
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
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.flow.factory.StorytellerDataSource
import app.start.AppStarter
import app.start.StandInServerRule
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonParser
import com.torsano.domain.entities.PlaybackMode
import com.torsano.pager.ClipFragment
import com.torsano.pager.StoryFragmentNoOpLambda
import com.torsano.search.SearchFilterDialog
import com.torsano.ui.list.StorytellerClipsRowView
import com.torsano.ui.list.StorytellerStoriesGridView
import com.torsano.ui.list.StorytellerStoriesView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import java.io.File
import java.net.URL

/**
 * The stories SDK's jobs, each run from the start as a signed-in fan: home's story and clip rows
 * (story rows on, as shipped) against the stand-in server on src/test/resources/server/stories
 * (two stories, the second a poll; three clips; the poll), then the SDK's own screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoriesJobsTest {

    @get:Rule
    val server = StandInServerRule("stories")

    @get:Rule
    val name = TestName()

    private lateinit var screen: Activity
    private var presses = 0

    @Before
    fun signIn() {
        AppStarter.freshInstall()
        AppStarter.signIn()
    }

    @After
    fun signOut() {
        if (::screen.isInitialized) AppStarter.writePng(screen.window.decorView, File("target/stories/${name.methodName}-end.png"))
        AppStarter.stop()
        FirebaseAuth.getInstance().signOut()
        AppStarter.freshInstall()
    }

    @Test
    fun storyFromHomeRowPlaysInTheStoryPlayer() {
        openStory("Game day")
        assertEquals("StoryPagerActivity", screen.javaClass.simpleName)
        assertNotNull(text("Game day"))
        assertTrue(server.server.received().any { it.path == "api/app/story/stories/default" && it.param("categories") == "home-topstories" })
        awaitRecorded("\"openedPage\"", "\"pageId\":\"pg-1\"")
    }

    @Test
    fun firstStoryWithSeenStoriesHiddenOpensTheFirstUnseenStory() {
        startHome()
        val row = find(screen.window.decorView) { it is StorytellerStoriesGridView }!!
        val source = StorytellerStoriesView::class.java.getDeclaredMethod("getDataSource").apply { isAccessible = true }.invoke(row) as StorytellerDataSource
        val first = source.storiesDataModel.stories.value.first()
        source.onPageShown(first, first.pages.single())
        assertTrue(source.showStories(screen, hideSeenStories = true, openFirstStory = true, playbackMode = PlaybackMode.LIST, animate = false))
        follow()
        assertEquals("StoryPagerActivity", screen.javaClass.simpleName)
        assertEquals("st-2", source.storiesDataModel.currentStory.value?.id)
    }

    @Test
    fun clipFromHomeRowPlaysInTheClipPlayer() {
        startHome()
        val row = find(screen.window.decorView) { it is StorytellerClipsRowView } as ViewGroup
        tap((find(row) { it is RecyclerView } as RecyclerView).getChildAt(1))
        follow()
        assertEquals("ClipPagerActivity", screen.javaClass.simpleName)
        awaitRecorded("\"openedClip\"", "\"clipId\":\"cl-2\"")
        assertNotNull(text("Chase dunk"))
        assertEquals("Dunks", (id("storyteller_category_choices") as TextView).text.toString())
        // Opened once, and the page stays: no other clip is opened with no input.
        assertEquals(1, recorded().sumOf { Regex("\"openedClip\"").findAll(it).count() })
        assertNull(text("Deep three") ?: text("Buzzer beater"))
        // Like turns the icon red and counts one more; the next touch unlikes. Each is recorded, and
        // the clips feed that a fresh start reads counts it.
        assertEquals(Color.GRAY, likeIconColour("4 likes"))
        pressAction("Like")
        assertEquals(Color.RED, likeIconColour("5 likes"))
        awaitRecorded("\"likedClip\"", "\"clipId\":\"cl-2\"")
        assertEquals(5, servedLikeCount("cl-2"))
        pressAction("Like")
        assertEquals(Color.GRAY, likeIconColour("4 likes"))
        awaitRecorded("\"unlikedClip\"", "\"clipId\":\"cl-2\"")
        assertEquals(4, servedLikeCount("cl-2"))
        assertEquals(1, recorded().sumOf { Regex("\"likedClip\"").findAll(it).count() })
        // Share opens the share sheet with the clip's link.
        pressAction("Share")
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Chase dunk\n\nhttp://localhost:8080/clips/cl-2", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun pollPageShowsTheServersAnswersAndCounts() {
        openStory("Warm-ups")
        assertNotNull(text("Warm-ups"))
        assertNotNull(text("Home"))
        assertNotNull(text("Away"))
        assertTrue(all(screen.window.decorView).any { it is TextView && it.text.toString() == "75%" })
        assertTrue(server.server.received().any { it.path == "api/app/polls" && it.param("engagementUnits") == "poll-1" })
    }

    @Test
    fun voteInAPollShowsTheResultsAndIsRecorded() {
        openStory("Warm-ups")
        val stories = find(screen.window.decorView) { it is ViewPager2 } as ViewPager2
        val story = stories.currentItem
        tap(text("Home")!!)
        settle()
        assertNotNull(text("80%"))
        assertNotNull(text("Thanks for voting!"))
        // The touch was the vote alone: the player stays on the poll.
        assertTrue(!screen.isFinishing && stories.currentItem == story)
        awaitRecorded("\"votedPoll\"", "\"pageId\":\"pg-2\"", "\"pollAnswerId\":\"a-1\"")
        // A tap on the poll page's left side turns back to the story before.
        tap(stories, x = stories.width * 0.1f)
        assertEquals(story - 1, stories.currentItem)
    }

    @Test
    fun answerInAQuizShowsTheScoreAndIsRecorded() {
        java.io.File("src/test/resources/server/storyquiz").copyRecursively(server.data, overwrite = true)
        openStory("Trivia night")
        tap(text("The point guard")!!)
        settle()
        assertNotNull(text("Correct"))
        assertNotNull(text("You got 1 of 1 right"))
        awaitRecorded("\"triviaQuizQuestionAnswered\"", "\"triviaQuizId\":\"quiz-1\"", "\"triviaQuizAnswerId\":\"qa-1\"")
    }

    @Test
    fun searchFromThePlayerFindsTheServersStory() {
        search("game")
        val results = id("storyteller_stories_row")
        assertTrue(results.isShown)
        assertNotNull(text("Game day", results))
        assertTrue(server.server.received().any { it.path == "api/app/search/stories" && it.param("query") == "game" })
    }

    @Test
    fun searchThatFindsNothingSaysSo() {
        search("zebra")
        assertTrue(id("storyteller_no_results").isShown)
        assertTrue(!id("storyteller_results_container").isShown)
    }

    @Test
    fun swipeUpButtonOpensTheStorysLinkAndThePageStays() {
        openStory("Game day")
        val player = screen
        val stories = find(screen.window.decorView) { it is ViewPager2 } as ViewPager2
        val story = stories.currentItem
        tap(id("primaryButton"))
        follow()
        assertEquals("LinkActivity", screen.javaClass.simpleName)
        assertEquals("http://localhost:8080/tickets", screen.intent.getStringExtra("ARG_LINK_URL"))
        val web = find(screen.window.decorView) { it is android.webkit.WebView } as android.webkit.WebView
        assertEquals("http://localhost:8080/tickets", shadowOf(web).lastLoadedUrl)
        assertEquals(story, stories.currentItem)
        // A swipe up that starts on the button still reaches the page (it opens the link), and a tap on the page's
        // right side moves on to the next story.
        screen = player
        tap(id("primaryButton"), upBy = 100f)
        follow()
        assertEquals("LinkActivity", screen.javaClass.simpleName)
        screen = player
        tap(stories, x = stories.width * 0.9f)
        assertEquals(story + 1, stories.currentItem)
    }

    @Test
    fun clipCategoryLinkBrowsesTheCategory() {
        openClipCategory()
        val pager = find(screen.window.decorView) { it is ViewPager2 && it.isShown } as ViewPager2
        assertEquals(1, pager.adapter!!.itemCount)
        openCategoryPage()
        assertEquals("ClipCategoryDetailsActivity", screen.javaClass.simpleName)
        // The top bar reads the category's title once, then the follow button's word.
        assertEquals(listOf("Highlights", "Follow"), all(id("toolbar")).filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text.toString() })
        assertNotNull(text("Deep three", id("clipsView")))
        assertNull(text("Chase dunk"))
        assertTrue(server.server.received().any { it.path == "api/app/search/clips" && it.param("query") == "Highlights" })
        // The tap on the link is recorded as the category's opening.
        awaitRecorded("\"openedCategory\"")
    }

    @Test
    fun categoryPageFollowsAndUnfollowsTheCategory() {
        openClipCategory()
        openCategoryPage()
        tap(id("followButton"))
        assertEquals("Unfollow Highlights", id("followButton").contentDescription)
        assertEquals(listOf("Highlights", "Unfollow"), all(id("toolbar")).filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text.toString() })
        tap(id("followButton"))
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("Follow Highlights", id("followButton").contentDescription)
        awaitRecorded("\"followCategory\"", "\"categoryId\":\"highlights\"")
        awaitRecorded("\"unfollowCategory\"", "\"categoryId\":\"highlights\"")
    }

    @Test
    fun searchFilterNarrowsWhatTheServerIsAskedAndShown() {
        search("game")
        tap(id("storyteller_search_filter_btn"))
        val filters = fragments().first { it is SearchFilterDialog }.requireView()
        // The sheet opens half-way up this screen: the finger drags it up by its title to reach its lower choices.
        tap(filters.findViewById(screen.resources.getIdentifier("storyteller_filter_title", "id", screen.packageName)), upBy = filters.height / 2f)
        for (filter in listOf("storyteller_filter_sort_popular", "storyteller_filter_date_last_week", "storyteller_filter_content_clips", "storyteller_filter_confirm_button")) {
            tap(filters.findViewById(screen.resources.getIdentifier(filter, "id", screen.packageName)))
        }
        settle(40)
        assertTrue(server.server.received().any { it.path == "api/app/search/clips" && it.param("sorting") == "likeCount" && it.param("timeWindow") == "lastWeek" })
        assertTrue(id("storyteller_no_results").isShown)
    }

    /** The shown Compose nodes with their views: merged as a screen reader reads them, or [unmerged]. */
    private fun composeNodes(unmerged: Boolean = false): List<Pair<View, SemanticsNode>> {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        return all(screen.window.decorView).filter { it is ViewRootForTest && it.isShown }.flatMap { view ->
            val owner = (view as ViewRootForTest).semanticsOwner
            nodes(if (unmerged) owner.unmergedRootSemanticsNode else owner.rootSemanticsNode).map { view to it }
        }
    }

    /** The shown clip's action (a Compose node, not a view) whose words, its icon's and its count's, hold [word]. */
    private fun action(word: String): Pair<View, SemanticsNode> = composeNodes().singleOrNull { (_, node) ->
        node.config.contains(SemanticsActions.OnClick) && node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(word) }
    } ?: throw AssertionError("no one action reads \"$word\": " + composeNodes().mapNotNull { it.second.config.getOrNull(SemanticsProperties.ContentDescription) })

    /** Presses the shown clip's Like or Share by touch at its centre. */
    private fun pressAction(word: String) {
        val (view, node) = action(word)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        tap(view, node.boundsInWindow.center.x - at[0], node.boundsInWindow.center.y - at[1])
        settle(40)
    }

    /** The like icon's colour as drawn at its centre (red, grey, or the pixel itself), once its count reads [count]. */
    private fun likeIconColour(count: String): Int {
        action(count)
        val (view, icon) = composeNodes(unmerged = true).single { it.second.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Like") }
        val bitmap = Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888)
        view.rootView.draw(Canvas(bitmap))
        val pixel = bitmap.getPixel(icon.boundsInWindow.center.x.toInt(), icon.boundsInWindow.center.y.toInt())
        return when {
            Color.red(pixel) > 180 && Color.green(pixel) < 100 -> Color.RED
            Color.red(pixel) in 100..200 && Math.abs(Color.red(pixel) - Color.green(pixel)) < 20 -> Color.GRAY
            else -> pixel
        }
    }

    /** Opens the first clip of home's clip row and taps its category link, "Highlights". */
    private fun openClipCategory() {
        startHome()
        val row = find(screen.window.decorView) { it is StorytellerClipsRowView } as ViewGroup
        tap((find(row) { it is RecyclerView } as RecyclerView).getChildAt(0))
        follow()
        val link = id("storyteller_category_choices") as TextView
        assertEquals("Highlights", link.text.toString())
        tap(link, link.totalPaddingLeft + 3f, link.totalPaddingTop + 3f)
        settle(40)
    }

    /** Opens the shown clip's category page as the clip's follow action does (no view draws that action: README). */
    private fun openCategoryPage() {
        val clip = fragments().first { it is ClipFragment && it.view?.isShown == true }
        StoryFragmentNoOpLambda(clip as ClipFragment)()
        settle()
        follow()
    }

    private fun fragments(manager: FragmentManager = (screen as FragmentActivity).supportFragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Opens the story player, then the SDK's search from its header, and searches for [query]. */
    private fun search(query: String) {
        openStory("Game day")
        tap(id("searchButton"))
        follow()
        assertEquals("SearchActivity", screen.javaClass.simpleName)
        val field = id("storyteller_search_edit_text") as EditText
        field.setText(query)
        settle()
        // The field keeps room for the typed word beside its Clear button.
        assertTrue(id("storyteller_search_clear_btn").isShown && field.paint.measureText(query) <= field.width - field.totalPaddingLeft - field.totalPaddingRight)
        tap(id("storyteller_search_submit"))
        settle(40)
    }

    /** Waits for the SDK's activity upload (it sends every five seconds) to hold an activity with all of [parts]. */
    private fun awaitRecorded(vararg parts: String) {
        val until = System.currentTimeMillis() + 12_000
        while (System.currentTimeMillis() < until && recorded().none { body -> parts.all { body.contains(it) } }) settle(2)
        assertTrue(recorded().toString(), recorded().any { body -> parts.all { body.contains(it) } })
    }

    /** The like count of a clip in the home row's clips feed as the server answers it. */
    private fun servedLikeCount(clip: String): Int =
        JsonParser.parseString(URL("http://localhost:${StandInServer.PORT}/api/app/clips/home-trendingnow/clips").readText())
            .asJsonObject.getAsJsonArray("clips").map { it.asJsonObject }.first { it["id"].asString == clip }["likeCount"].asInt

    /** The user activity that the SDK has sent to the server. */
    private fun recorded(): List<String> =
        server.server.received().filter { it.path == "api/app/activity/recordActivity/bulk" }.map { it.body }

    /** The view with this id name: the shown one where the pages of a pager each have one. */
    private fun id(name: String): View {
        val views = all(screen.window.decorView).filter { it.id == screen.resources.getIdentifier(name, "id", screen.packageName) }
        return views.firstOrNull { it.isShown } ?: views.first()
    }

    private fun startHome() {
        screen = AppStarter.start(null).activity
        settle(40)
    }

    /** Taps the tile of home's story row with this title, opens the player it starts and dismisses the SDK's onboarding. */
    private fun openStory(title: String) {
        startHome()
        tap(text(title, find(screen.window.decorView) { it is StorytellerStoriesGridView }!!)!!)
        settle()
        follow()
        val player = screen
        follow()
        assertEquals("OnboardingActivity", screen.javaClass.simpleName)
        assertNotNull(text("How to watch"))
        tap(id("storyteller_onboarding_start_btn"))
        screen = player
    }

    /**
     * Presses [view] as a finger does: a touch down and up at its middle (or at [x], [y] in it), through its window,
     * once it is shown, enabled, with a size and that point on the screen; with [upBy], the finger drags up that far
     * before it lifts. The window is written to target/stories first, to be looked at.
     */
    private fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f, upBy: Float = 0f) {
        assertTrue("$view can't be touched", view.isShown && view.isEnabled && view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertTrue("$view is off the screen", Rect().also { view.getGlobalVisibleRect(it) }.contains((at[0] + x).toInt(), (at[1] + y).toInt()))
        AppStarter.writePng(view.rootView, File("target/stories/${name.methodName}-${++presses}.png"))
        val time = SystemClock.uptimeMillis()
        val moves = if (upBy > 0) (1..10).map { upBy * it / 10 } else emptyList()
        val touches = listOf(MotionEvent.ACTION_DOWN to 0f) + moves.map { MotionEvent.ACTION_MOVE to it } + (MotionEvent.ACTION_UP to upBy)
        touches.forEachIndexed { i, (action, up) ->
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 16L * i, action, at[0] + x, at[1] + y - up, 0))
        }
        settle()
    }

    /** Opens the activity that the screen just started. */
    private fun follow() {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(screen).nextStartedActivity
        assertNotNull("nothing started", next)
        @Suppress("UNCHECKED_CAST")
        screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        settle(40)
    }

    private fun settle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        Thread.sleep(50)
    }

    private fun text(wanted: String, root: View = screen.window.decorView): TextView? =
        find(root) { it is TextView && it.isShown && it.text.toString().contains(wanted) } as TextView?

    private fun find(root: View, test: (View) -> Boolean): View? = all(root).firstOrNull(test)

    private fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
