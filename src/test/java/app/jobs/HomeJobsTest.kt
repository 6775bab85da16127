package app.jobs

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.start.AppStarter
import app.start.StandInServerRule
import com.belravel.nba.warriors.R
import com.daltafen.ui.service.GSWFirebaseMessagingService
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.dialog.VideoDialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.io.File

/**
 * Home, its content and the app's shell, each run from the start as a signed-in fan against the
 * stand-in server on src/test/resources/server/home (a feed of an article, a gallery, a collection,
 * an event, a promotion and an image; the article, the promotion's page and the account manager).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest {

    @get:Rule
    val server = StandInServerRule("home")

    /**
     * Supplies the running test's method name, so each test's screenshots go to their own files.
     */
    @get:Rule
    val name = TestName()

    /**
     * Set by startHome or directly by the push tests; signOut checks isInitialized so a test that
     * fails before starting an activity skips the final screenshot.
     */
    private lateinit var activity: GSWActivity
    /**
     * Numbers tap screenshots within one test; JUnit 4 makes a new instance per test, so the count
     * starts at 0 each time.
     */
    private var presses = 0

    @Before
    fun signIn() {
        // Clears any state from an earlier test before signing in.
        AppStarter.freshInstall()
        // Remote config defaults switch all three flags on before the app reads them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf<String, Any>("app_enabled" to true, "ticket_master_enabled" to true, "story_teller_enabled" to true)
        )
        AppStarter.signIn()
    }

    @After
    fun signOut() {
        // Written before stop so the screenshot shows the screen as the test left it.
        if (::activity.isInitialized) AppStarter.writePng(activity.window.decorView, File("target/home/${name.methodName}-end.png"))
        // Order matters: the app is stopped first, then auth is signed out, then the install is
        // wiped for the next test.
        AppStarter.stop()
        FirebaseAuth.getInstance().signOut()
        AppStarter.freshInstall()
    }

    private fun startHome() {
        activity = AppStarter.start(null).activity as GSWActivity
        // Lets the first feed request finish and render before any assertion.
        settle()
    }

    @Test
    fun homeShowsTheFeedTheServerHolds() {
        startHome()
        assertEquals("HomeFragment", screen().javaClass.simpleName)
        // The whole call list is the failure message, so a missing request shows what was sent
        // instead.
        assertTrue(server.calls().toString(), server.calls().contains("GET /home"))
        assertNotNull(text("Home opener recap"))
        assertNotNull(text("Media day"))
        assertNotNull(text("Trade notes"))
    }

    @Test
    fun emptyFeedShowsHomeWithNoModules() {
        // A response with an empty module array should still give the home screen, with an adapter
        // of zero items.
        server.server.put("home", com.google.gson.JsonParser.parseString("{\"response\":[]}"))
        startHome()
        assertEquals("HomeFragment", screen().javaClass.simpleName)
        assertEquals(0, feed().adapter!!.itemCount)
    }

    @Test
    fun aPromotionWithNoTagsAndACollectionOfFourLeaveTheFeedWhole() {
        val home = server.server.get("home").asJsonObject
        val modules = home.getAsJsonArray("response").map { it.asJsonObject }
        // Removes the promotion's tags and adds two articles to the collection's content; the feed
        // should still show items from around both modules.
        modules.single { it.get("dataType").asString == "promotionImageModule" }.getAsJsonObject("data").remove("tags")
        val collection = modules.single { it.get("dataType").asString == "collection" }.getAsJsonObject("data").getAsJsonArray("content")
        listOf("Bench mob", "Road trip").forEach {
            collection.add(com.google.gson.JsonParser.parseString("{\"dataType\":\"article\",\"data\":{\"contentId\":\"art-2\",\"title\":\"$it\",\"date\":\"2024-10-22T02:00:00Z\"}}"))
        }
        server.server.put("home", home)
        startHome()
        assertNotNull(text("Home opener recap"))
        assertNotNull(text("Trade notes"))
        assertNotNull(text("Bench mob"))
    }

    @Test
    fun goingToAnEventOfTheFeedIsWhatTheFeedThenAnswers() {
        startHome()
        // Scrolls so the event row at position 3 is bound; settle lays it out, because text only
        // finds shown views.
        feed().scrollToPosition(3)
        settle()
        tap(text(activity.getString(R.string.i_am_going))!!)
        assertTrue(server.calls().contains("PUT /events/ev-1/attend"))
        val event = server.server.get("home").asJsonObject.getAsJsonArray("response")
            .map { it.asJsonObject.getAsJsonObject("data") }.single { it.get("eventId")?.asString == "ev-1" }
        // Reads back the server's stored feed, so the test expects the attend request to flip that
        // event's attending flag on the server.
        assertTrue(event.get("attending").asBoolean)
    }

    @Test
    fun articleFromTheFeedShowsItsContent() {
        startHome()
        tap(text("Home opener recap")!!)
        assertEquals("ArticleFragment", screen().javaClass.simpleName)
        assertNotNull(text("The bench closed it out."))
        // The article is fetched by the cms path with sys.id set to the id the feed gives that
        // row.
        assertTrue(server.server.received().any { it.path == "cms/article/single" && it.param("sys.id") == "art-1" })
    }

    @Test
    fun articleIsSharedAsItsLink() {
        startHome()
        tap(text("Home opener recap")!!)
        tap(activity.findViewById(R.id.imageViewButtonIconSection))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Sharing goes through a chooser wrapping an ACTION_SEND intent whose text is the
        // article's share link, with a query after the question mark.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("http://localhost:8080/share/art-1?"))
    }

    @Test
    fun articleTheServerLacksShowsTheErrorDialog() {
        // Deleting the data file named after the path and query makes the server lack that
        // article.
        server.data.resolve("cms/article/single?sys.id=art-1.json").delete()
        startHome()
        tap(text("Home opener recap")!!)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        // The dialog has its own window, so its text is searched from the dialog's decor view, not
        // the activity's.
        assertNotNull(text(activity.getString(R.string.error_header), dialog.window!!.decorView))
    }

    @Test
    fun galleryFromTheFeedShowsItsImages() {
        startHome()
        // Taps the centre of the whole row holding the title, not the title text itself.
        tap(row(text("Media day")!!))
        assertEquals("GalleryFragment", screen().javaClass.simpleName)
        assertNotNull(text("Warm-ups"))
    }

    @Test
    fun videoOfACollectionPlaysInTheVideoDialog() {
        startHome()
        tap(text("Top plays")!!)
        // The video dialog sits in the activity's own fragment manager, not in the nav host's.
        assertTrue(activity.supportFragmentManager.fragments.any { it is VideoDialogFragment })
        assertTrue(server.calls().contains("GET /media/clip.mp4"))
    }

    @Test
    fun promotionFromTheFeedShowsItsPage() {
        startHome()
        feed().scrollToPosition(4)
        settle()
        // findViewHolderForAdapterPosition is null until the row is laid out, so the scroll and
        // settle must come first.
        tap(feed().findViewHolderForAdapterPosition(4)!!.itemView)
        assertEquals("PromotionImageFragment", screen().javaClass.simpleName)
        assertNotNull(text("Gates open at noon."))
    }

    @Test
    fun imageFromTheFeedOpensFullScreen() {
        startHome()
        feed().scrollToPosition(5)
        settle()
        tap(feed().findViewHolderForAdapterPosition(5)!!.itemView)
        // The gallery screen, full screen, holds that one image.
        assertEquals("GalleryFragment", screen().javaClass.simpleName)
        // The first ViewPager2 found in the screen's view tree must page exactly one item.
        assertEquals(1, (find(screen().requireView()) { it is ViewPager2 } as ViewPager2).adapter!!.itemCount)
    }

    @Test
    fun accountManagerCardOpensAndEmailsTheManager() {
        startHome()
        tap(activity.findViewById(R.id.expanded_cards))
        assertNotNull(text("Sam Reyes"))
        tap(text("Email Sam")!!)
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("sam@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun accountManagerCardOpensWhenItsContactsHaveNoDataType() {
        val manager = server.server.get("users/accountManager")!!
        manager.asJsonObject.getAsJsonObject("response").getAsJsonObject("data").getAsJsonObject("accountManager")
            .getAsJsonArray("contactInformation").forEach { it.asJsonObject.remove("dataType") }
        server.server.put("users/accountManager", manager)
        startHome()
        tap(activity.findViewById(R.id.expanded_cards))
        assertNotNull(text("Sam Reyes"))
        assertNotNull(text("Email Sam"))
    }

    @Test
    fun tabsOpenTheirScreens() {
        startHome()
        // The tab bar (layout_bottom_nav, in the footer below the nav host): home, team, tickets, events, arena,
        // side by side along the bottom of the screen, each with a size to tap and its word.
        val host = activity.findViewById<View>(R.id.home_nav_host)
        // Index 3 of the nav host's parent is taken as the tab bar, and every descendant with a
        // click listener counts as a tab, so exactly five must be found.
        val tabs = clickable((host.parent as ViewGroup).getChildAt(3))
        assertEquals(5, tabs.size)
        // Each tab's word is its first shown TextView in depth-first order.
        assertEquals(listOf("Home", "Team", "Tickets", "Events", "Arena"), tabs.map { tab -> (find(tab) { it is TextView && it.isShown } as TextView).text.toString() })
        val bottom = activity.window.decorView.height
        tabs.forEachIndexed { i, tab ->
            val at = IntArray(2).also { tab.getLocationInWindow(it) }
            // Each tab must sit flush with the bottom of the window and start at or below the nav
            // host's bottom edge.
            assertTrue("tab $i", tab.isShown && tab.width > 0 && at[1] + tab.height == bottom && at[1] >= host.bottom)
            // Each tab's left edge must be at or past the previous tab's right edge, so the tabs
            // run left to right without overlap.
            if (i > 0) assertTrue("tab $i", at[0] >= IntArray(2).also { tabs[i - 1].getLocationInWindow(it) }[0] + tabs[i - 1].width)
        }
        tap(tabs[1])
        assertEquals("TeamSpaceFragment", screen().javaClass.simpleName)
        tap(tabs[3])
        assertEquals("ChaseEventSpaceFragment", screen().javaClass.simpleName)
        tap(tabs[2])
        assertEquals("TicketsFragment", screen().javaClass.simpleName)
        tap(tabs[4])
        assertEquals("ArenaFragment", screen().javaClass.simpleName)
        tap(tabs[0])
        assertEquals("HomeFragment", screen().javaClass.simpleName)
    }

    @Test
    fun articlePushOpensTheArticleFromAColdStart() {
        val tapped = pushTapped(mapOf("_mId" to "m1", "_dId" to "d1", "title" to "New story", "uri" to "gsw://article?contentId=art-1"))
        // Building the activity from the notification's intent stands for a cold start from a
        // tapped push.
        activity = Robolectric.buildActivity(GSWActivity::class.java, tapped).setup().get()
        settle()
        assertEquals("ArticleFragment", screen().javaClass.simpleName)
        assertNotNull(text("The bench closed it out."))
    }

    @Test
    fun videoPushShowsTheVideoOverARunningHome() {
        startHome()
        val tapped = pushTapped(mapOf("_mId" to "m2", "_dId" to "d2", "title" to "Top plays",
            "uri" to "gsw://video?mediaUrl=http%3A%2F%2Flocalhost%3A8080%2Fmedia%2Fclip.mp4"))
        // Delivers the notification's intent to the already running activity, as a tap while the
        // app is open.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, tapped)
        settle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is VideoDialogFragment })
        assertTrue(server.calls().contains("GET /media/clip.mp4"))
    }

    @Test
    fun locationAlertPushSubscribesToItsBeacon() {
        startHome()
        val tapped = pushTapped(mapOf("beaconId" to "b1", "subscription" to "gate-a", "key" to "k1", "title" to "Welcome in"))
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, tapped)
        settle()
        // Exactly one subscription request is expected, a POST whose JSON body carries the push's
        // beaconId.
        val sent = server.server.received().single { it.path == "users/subscription" }
        assertEquals("POST", sent.method)
        assertEquals("b1", sent.json().asJsonObject.get("beaconId").asString)
    }

    @Test
    fun gamePushesOpenTheUpcomingGameAndTheTracker() {
        // PRE should land on the upcoming game screen and LIVE on the tracker; each round posts
        // its own push and builds a new activity from it.
        for ((state, shown) in listOf("PRE" to "UpcomingGameDetailsFragment", "LIVE" to "GameTrackerFragment")) {
            val tapped = pushTapped(mapOf("topic" to "startOfGame", "gameState" to state, "gameId" to "g1", "eventId" to "e1", "title" to "Tip-off"))
            activity = Robolectric.buildActivity(GSWActivity::class.java, tapped).setup().get()
            settle()
            assertEquals(shown, screen().javaClass.simpleName)
        }
    }

    /** Delivers a push to the messaging service and gives the intent its notification opens. */
    private fun pushTapped(data: Map<String, String>): Intent {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears earlier notifications so single() below finds only the one this push posts.
        manager.cancelAll()
        val service = Robolectric.buildService(GSWFirebaseMessagingService::class.java).create().get()
        // A data-only message, as the service would get it from Firebase messaging.
        service.onMessageReceived(RemoteMessage.Builder("fcm@example.com").setData(data).build())
        val notification = shadowOf(manager).allNotifications.single()
        // The content intent is a PendingIntent; its shadow gives back the intent it wraps.
        return shadowOf(notification.contentIntent).savedIntent
    }

    /**
     * Twenty rounds of draining the main looper with 50 ms sleeps in between, about a second in
     * all, give work on other threads time to post results back, and the next idle runs them.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    private fun screen(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
        // Falls back to the newest child fragment when the nav host has not set a primary one.
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    /**
     * First shown RecyclerView in depth-first order from the window's root view.
     */
    private fun feed(): RecyclerView = find(activity.window.decorView) { it is RecyclerView && it.isShown } as RecyclerView

    /** The feed row that holds this view. */
    private fun row(view: View): View {
        var v = view
        // Climbs parents until the next one is the RecyclerView; a view outside any list fails the
        // cast once it climbs past the root.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /**
     * Presses [view] as a finger does: a touch down and up at its middle, through its window, once it is shown,
     * enabled, with a size and its middle on the screen; the screen is written to target/home first, to be looked at.
     */
    private fun tap(view: View) {
        assertTrue("$view can't be touched", view.isShown && view.isEnabled && view.width > 0 && view.height > 0)
        // Location in window coordinates, since the events go to the root view of that window.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // The centre must fall inside the view's visible rectangle, so a row scrolled partly away
        // or a clipped view fails here, not with a silent miss.
        assertTrue("$view is off the screen", Rect().also { view.getGlobalVisibleRect(it) }.contains(x.toInt(), y.toInt()))
        // ++presses numbers the screenshot taken just before each touch.
        AppStarter.writePng(view.rootView, File("target/home/${name.methodName}-${++presses}.png"))
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up share one timestamp and go to the root, so the normal dispatch picks the
            // view under the point, as a real finger would.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
        }
        settle()
    }

    /**
     * Matches on a substring, not on the whole text, and returns the first shown TextView.
     */
    private fun text(wanted: String, root: View = activity.window.decorView): TextView? =
        find(root) { it is TextView && it.isShown && it.text.toString().contains(wanted) } as TextView?

    private fun clickable(root: View): List<View> =
        all(root).filter { it.hasOnClickListeners() }

    /**
     * First match in the pre-order walk from all; null when nothing matches.
     */
    private fun find(root: View, test: (View) -> Boolean): View? = all(root).firstOrNull(test)

    /**
     * Lists root first, then each child's subtree in child order, including hidden views; callers
     * filter for isShown where it matters.
     */
    private fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
