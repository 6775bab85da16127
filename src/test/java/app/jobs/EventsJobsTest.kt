package app.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.AccountOverviewBinding
import app.databinding.CalendarScreenBinding
import app.databinding.TicketsFragmentBinding
import app.start.AndroidKeyStoreStandIn
import app.start.AppStarter
import app.start.StandInServerRule
import com.belravel.nba.warriors.R
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.pdf417.PDF417Reader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * The arena events and tickets jobs (50 to 60), each from the app's start, signed in, with the
 * stand-in server on src/test/resources/server/events (the events list is written here, dated
 * from today, since the app asks for the months around today).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventsJobsTest {
    @get:Rule
    val server = StandInServerRule("events")

    private lateinit var activity: GSWActivity

    @Before
    fun signIn() {
        // The device's keystore, which keeps the ticket sign-in tokens, and no custom-tabs browser.
        AndroidKeyStoreStandIn.register()
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CUSTOM_TABS)
        server.server.putData("events", JsonParser.parseString("""[
            {"eventId":"ev-1","type":"cce","state":"pre","title":"Jazz Night","date":"${day(2)}","ticketRequired":false},
            {"eventId":"ev-3","type":"cce","state":"pre","title":"Arena Concert","date":"${day(4)}","ticketRequired":true,
             "ticketAvailable":true,"ticketProviderEventId":"tp-3","bookmarked":true},
            {"eventId":"ev-9","type":"cce","state":"pre","title":"Far Away Show","date":"${day(200)}","ticketRequired":false}]"""))
        AppStarter.freshSettings()
        AppStarter.signIn()
        activity = AppStarter.start(null).activity as GSWActivity
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun eventsTabShowsFeaturedUpcomingAndSavedEventsInTheDateRange() {
        // This month's events on days that no month end splits, one going, one saved; and one in the range after next month's.
        server.server.putData("events", JsonParser.parseString("""[
            {"eventId":"ev-1","type":"cce","state":"pre","title":"Jazz Night","date":"${inMonth(0, 5)}","ticketRequired":false,"attending":true},
            {"eventId":"ev-3","type":"cce","state":"pre","title":"Arena Concert","date":"${inMonth(0, 7)}","ticketRequired":true,
             "ticketAvailable":true,"ticketProviderEventId":"tp-3","bookmarked":true},
            {"eventId":"ev-4","type":"cce","state":"pre","title":"Spring Gala","date":"${inMonth(2, 12)}","ticketRequired":false},
            {"eventId":"ev-9","type":"cce","state":"pre","title":"Far Away Show","date":"${day(200)}","ticketRequired":false}]"""))
        tab(EVENTS).performClick()
        settle()
        assertTrue(texts(screen()).contains("Jazz Night"))
        val tabs = activity.findViewById<TabLayout>(R.id.chaseEvent_tab_layout)
        assertEquals(listOf("Featured", "Upcoming", "My events (1)", "Saved (1)"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = activity.findViewById<ViewPager>(R.id.events_pager)
        pager.currentItem = 1
        settle()
        assertTrue(texts(pager).containsAll(listOf("Jazz Night", "Arena Concert")))
        assertFalse(texts(pager).contains("Far Away Show"))
        assertFalse(texts(pager).contains("Spring Gala"))
        pager.currentItem = 3
        settle()
        assertEquals(listOf("Arena Concert"), texts(page(pager, 3)).filter { it.startsWith("Arena") || it.startsWith("Jazz") })
        pager.currentItem = 1
        settle()
        // Two months on lies past the loaded range: the next range loads, its event listed once under that month's name.
        val upcoming = DataBindingUtil.getBinding<CalendarScreenBinding>(page(pager, 1))!!
        repeat(2) {
            upcoming.calendarView.findViewById<View>(R.id.imageButtonNextMonth).performClick()
            settle()
        }
        val titles = listOf("Jazz Night", "Arena Concert", "Spring Gala", "Far Away Show")
        assertEquals(listOf("Spring Gala"), texts(upcoming.eventsList).filter { it in titles })
        val months = (0L..2L).map { LocalDate.now().plusMonths(it).month.getDisplayName(TextStyle.FULL, Locale.US) }
        assertEquals(listOf(months[2]), texts(page(pager, 1)).filter { it in months })
    }

    @Test
    fun goingToAnEventListsItInMyEventsAndARemindMeIsKept() {
        tab(EVENTS).performClick()
        settle()
        activity.findViewById<View>(R.id.FEATURED_DETAILS).performClick()
        settle()
        val details = DataBindingUtil.getBinding<AccountOverviewBinding>(shown().requireView())!!
        assertTrue(texts(screen()).contains("An evening of jazz."))
        details.actionButton.performClick()
        settle()
        assertTrue(server.calls().contains("PUT /events/ev-1/attend"))
        activity.navigator.stepBack()
        settle()
        val pager = activity.findViewById<ViewPager>(R.id.events_pager)
        pager.currentItem = 2
        settle()
        assertTrue(texts(page(pager, 2)).contains("Jazz Night"))
        // An event whose tickets are not on sale yet offers a reminder instead.
        activity.navigator.openEventDetails("ev-2")
        settle()
        val remind = DataBindingUtil.getBinding<AccountOverviewBinding>(shown().requireView())!!.actionButton
        remind.performClick()
        settle()
        assertTrue(server.calls().contains("PUT /events/ev-2/remind"))
        assertEquals(activity.getString(R.string.button_remind_set), remind.text.toString())
    }

    @Test
    fun bookmarkingAHomeEventListsItInSavedEvents() {
        // Home's event modules are handed HomeModuleViewModel's bookmark callback, which no view
        // calls (README, not reached): the test calls it as the module would.
        val home = ViewModelProvider(activity, activity.viewModelFactory)[HomeModuleViewModel::class.java]
        val saved = mutableListOf<Boolean>()
        HomeModuleViewModel::class.java.getDeclaredMethod("setBookmark", String::class.java, Boolean::class.java, Function1::class.java)
            .apply { isAccessible = true }
            .invoke(home, "ev-1", true, { ok: Boolean -> saved += ok })
        settle()
        assertEquals(listOf(true), saved)
        tab(EVENTS).performClick()
        settle()
        val pager = activity.findViewById<ViewPager>(R.id.events_pager)
        pager.currentItem = 3
        settle()
        assertTrue(texts(page(pager, 3)).contains("Jazz Night"))
    }

    @Test
    fun eventDetailsOfAnUnknownEventShowTheServersError() {
        activity.navigator.openEventDetails("ev-404")
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(server.calls().contains("GET /events/ev-404/details"))
    }

    @Test
    fun ticketAccountSignInUploadsItsTokenAndUnlinkRemovesIt() {
        val tickets = signInToTickets()
        assertTrue(activity.isArchticsAuthenticated())
        assertTrue(texts(screen()).contains("Arena Concert"))
        val upload = server.server.received().last { it.path == "users/ticketmaster" }
        assertEquals("POST", upload.method)
        assertEquals("access-c-42", upload.json().asJsonObject["tmAccessToken"].asString)
        tickets.refreshButton.performClick()
        settle()
        assertTrue(server.calls().contains("DELETE /users/ticketmaster"))
    }

    @Test
    fun seatMapOpensTheSeatingChart() {
        tab(TICKETS).performClick()
        settle()
        DataBindingUtil.getBinding<TicketsFragmentBinding>(shown().requireView())!!.secondaryButton.performClick()
        settle()
        assertEquals("WebViewFragment", shown().javaClass.simpleName)
        assertEquals("https://seatmap.example/mobile/index.html", shadowOf(webView(shown().requireView())).lastLoadedUrl)
    }

    @Test
    fun ticketSupportShowsTheSupportContacts() {
        tab(TICKETS).performClick()
        settle()
        DataBindingUtil.getBinding<TicketsFragmentBinding>(shown().requireView())!!.helpButton.performClick()
        settle()
        pager(shown().requireView()).currentItem = 1
        settle()
        assertTrue(texts(screen()).containsAll(listOf("Ticket office", "Ticket help")))
        assertTrue(server.calls().indexOf("GET /utilities/support") > server.calls().indexOf("GET /users"))
    }

    @Test
    fun buyingTicketsGoesFromTheEventsPurchasePageThroughTicketSignInToCheckout() {
        // An event's ticket button opens the purchase screen on the event that discovery answers.
        activity.navigator.openEventDetails("ev-3")
        settle()
        DataBindingUtil.getBinding<AccountOverviewBinding>(shown().requireView())!!.actionButton.performClick()
        val purchase = shadowOf(activity).nextStartedActivity
        assertEquals("tp-3", purchase.getStringExtra("event_id"))
        val purchaseScreen = launch(purchase)
        assertTrue(texts(purchaseScreen.window.decorView).containsAll(listOf("Arena Concert", "Fri, May 3, 2030 8:00 PM · The Arena")))
        val page = webView(purchaseScreen.window.decorView)
        assertTrue(shadowOf(page).lastLoadedUrl.contains("/event/tp-3"))
        // The seat page (an outside site, which doesn't load here) goes on to checkout: the fan signs in, then checks out.
        val checkout = Uri.parse("https://www.tixhub.example/checkout/order?eventId=tp-3")
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl() = checkout
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))
        settle()
        logIn(purchaseScreen, "c-7")
        assertEquals("CheckoutFragment", (purchaseScreen as FragmentActivity).supportFragmentManager.fragments.last().javaClass.simpleName)
        assertEquals(checkout.toString(), shadowOf(webView(purchaseScreen.supportFragmentManager.fragments.last().requireView())).lastLoadedUrl)
        assertEquals("access-c-7", server.server.received().last { it.path == "users/ticketmaster" }.json().asJsonObject["tmAccessToken"].asString)
    }

    @Test
    fun ticketPagesShowTheBarcodeSendATicketAndCancelAListing() {
        signInToTickets()
        clickable(find(screen(), "View tickets")).performClick()
        val tickets = launch(shadowOf(activity).nextStartedActivity)
        val pages = tickets.window.decorView
        // The first ticket's barcode page shows the ticket's barcode.
        clickable(find(pages, "View barcode")).performClick()
        val barcodes = launch(shadowOf(tickets).nextStartedActivity)
        assertEquals("1234567890", barcode(barcodes.findViewById<ViewGroup>(R.id.tickets_secure_entry_view).getChildAt(0) as ImageView))
        // Sending it: the seat is chosen, then a recipient; a wrong address is refused before anything is sent.
        clickable(find(pages, "Send tickets")).performClick()
        settle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<View>(R.id.tickets_tv_forward).performClick()
        settle()
        clickable(find(sheet, "Enter a recipient")).performClick()
        settle()
        sheet.findViewById<TextView>(R.id.tickets_send_first_name).text = "Sam"
        sheet.findViewById<TextView>(R.id.tickets_send_last_name).text = "Friend"
        sheet.findViewById<TextView>(R.id.tickets_send_mail_or_mobile).text = "sam@"
        sheet.findViewById<View>(R.id.tickets_btn_initiate_transfer).performClick()
        settle()
        assertFalse(server.calls().contains("POST /tmx-prod/v1/transfers.json"))
        sheet.findViewById<TextView>(R.id.tickets_send_mail_or_mobile).text = "sam@example.com"
        sheet.findViewById<View>(R.id.tickets_btn_initiate_transfer).performClick()
        settle()
        assertTrue(texts(pages).containsAll(listOf("Sam Friend", "Cancel transfer")))
        // The second ticket is listed for resale; cancelling the listing makes it an entry ticket again.
        assertTrue(texts(pages).contains("Listed at $80.00"))
        clickable(find(pages, "Cancel listing")).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tickets_btn_cancel_resale).performClick()
        settle()
        assertTrue(server.calls().contains("DELETE /tmx-prod/v1/postings/p-1"))
        assertEquals(listOf("View barcode"), texts(pages).filter { it == "View barcode" || it.startsWith("Listed") })
    }

    /** Signs in to the ticket account from the Tickets tab: the login page's redirect hands back its code. */
    private fun signInToTickets(): TicketsFragmentBinding {
        tab(TICKETS).performClick()
        settle()
        val tickets = DataBindingUtil.getBinding<TicketsFragmentBinding>(shown().requireView())!!
        tickets.signInButton.performClick()
        settle()
        logIn(activity, "c-42")
        return tickets
    }

    /** The ticket login screen that [from] started: its browser page's redirect hands back [code]. */
    private fun logIn(from: Activity, code: String) {
        val loginIntent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val login = Robolectric.buildActivity(Class.forName(loginIntent.component!!.className) as Class<Activity>, loginIntent).setup()
        login.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("arenatickets://login?code=$code")))
        settle()
        assertTrue(login.get().isFinishing)
        shadowOf(from).receiveResult(loginIntent, shadowOf(login.get()).resultCode, shadowOf(login.get()).resultIntent)
        settle()
    }

    /** The text that a barcode image reads as. */
    private fun barcode(image: ImageView): String {
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return PDF417Reader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            .also { settle() }

    private fun webView(view: View): WebView = if (view is WebView) view else
        (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { webView(view.getChildAt(it)) }.getOrNull() }

    private fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(60)
    }

    /** A tab of the bar below the nav host (home, team, tickets, events, arena), by its place in the bar. */
    private fun tab(index: Int): View {
        val footer = (activity.findViewById<View>(R.id.home_nav_host).parent as ViewGroup).getChildAt(3) as ViewGroup
        return ((footer.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(index)
    }

    private fun screen(): View = activity.findViewById(R.id.home_nav_host)

    private fun shown(): Fragment =
        (activity as FragmentActivity).supportFragmentManager.fragments[0].childFragmentManager.fragments.last()

    private fun page(pager: ViewPager, position: Int): View =
        shown().childFragmentManager.fragments.first { (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).let { a ->
            it.javaClass == a.getItem(position).javaClass } }.requireView()

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun clickable(view: View?): View = if (view!!.hasOnClickListeners()) view else clickable(view.parent as View)

    private fun pager(view: View): ViewPager = if (view is ViewPager) view else
        (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { pager(view.getChildAt(it)) }.getOrNull() }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun day(fromToday: Long) = LocalDate.now().plusDays(fromToday).toString() + "T19:30:00Z"

    private fun inMonth(fromThisMonth: Long, day: Int) = LocalDate.now().plusMonths(fromThisMonth).withDayOfMonth(day).toString() + "T19:30:00Z"

    private companion object {
        const val EVENTS = 3
        const val TICKETS = 2
        const val CUSTOM_TABS = "android.support.customtabs.action.CustomTabsService"
    }
}
