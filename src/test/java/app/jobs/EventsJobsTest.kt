package app.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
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
import com.google.gson.JsonArray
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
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
            {"eventId":"ev-2","type":"cce","state":"pre","title":"Season Opener Party","date":"${day(5)}","ticketRequired":true,"ticketAvailable":false},
            {"eventId":"ev-404","type":"cce","state":"pre","title":"Lost Show","date":"${day(6)}","ticketRequired":false},
            {"eventId":"ev-9","type":"cce","state":"pre","title":"Far Away Show","date":"${day(200)}","ticketRequired":false}]"""))
        AppStarter.freshSettings()
        AppStarter.signIn()
        activity = AppStarter.start(null).activity as GSWActivity
    }

    @After
    fun signOut() {
        AppStarter.stop()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun eventsTabShowsFeaturedUpcomingAndSavedEventsInTheDateRange() {
        // Events this month (one going, one saved) and next month, on days that no month end splits; one in the range after next month's.
        server.server.putData("events", JsonParser.parseString("""[
            {"eventId":"ev-1","type":"cce","state":"pre","title":"Jazz Night","date":"${inMonth(0, 5)}","ticketRequired":false,"attending":true},
            {"eventId":"ev-3","type":"cce","state":"pre","title":"Arena Concert","date":"${inMonth(0, 7)}","ticketRequired":true,
             "ticketAvailable":true,"ticketProviderEventId":"tp-3","bookmarked":true},
            {"eventId":"ev-5","type":"cce","state":"pre","title":"Harbor Fair","date":"${inMonth(1, 10)}","ticketRequired":false},
            {"eventId":"ev-4","type":"cce","state":"pre","title":"Spring Gala","date":"${inMonth(2, 12)}","ticketRequired":false},
            {"eventId":"ev-9","type":"cce","state":"pre","title":"Far Away Show","date":"${day(200)}","ticketRequired":false}]"""))
        tap(tab(EVENTS))
        assertTrue(texts(screen()).contains("Jazz Night"))
        val tabs = activity.findViewById<TabLayout>(R.id.chaseEvent_tab_layout)
        assertEquals(listOf("Featured", "Upcoming", "My events (1)", "Saved (1)"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val titles = listOf("Jazz Night", "Arena Concert", "Harbor Fair", "Spring Gala", "Far Away Show")
        val upcoming = DataBindingUtil.getBinding<CalendarScreenBinding>(eventsPage(1))!!
        assertEquals(listOf("Jazz Night", "Arena Concert", "Harbor Fair"), texts(upcoming.eventsList).filter { it in titles })
        assertEquals(listOf("Arena Concert"), texts(eventsPage(3)).filter { it in titles })
        // My events' month header, as the calendar's: each button with its art and word.
        val myEvents = eventsPage(2)
        AppStarter.writePng(activity.window.decorView, png("my-events"))
        assertControlsLabelled(myEvents)
        eventsPage(1)
        // Two months on lies past the loaded range: the next range loads, its event listed once under that month's name.
        val next = upcoming.calendarView.findViewById<View>(R.id.imageButtonNextMonth)
        repeat(2) { tap(next) }
        assertEquals(listOf("Spring Gala"), texts(upcoming.eventsList).filter { it in titles })
        val months = (0L..2L).map { LocalDate.now().plusMonths(it).month.getDisplayName(TextStyle.FULL, Locale.US) }
        assertEquals(listOf(months[2]), texts(upcoming.root).filter { it in months })
        // A month back, the range before loads again; an event's row opens its details, and back shows the list again.
        tap(upcoming.calendarView.findViewById(R.id.imageButtonPreviousMonth))
        assertEquals(listOf("Jazz Night", "Arena Concert", "Harbor Fair"), texts(upcoming.eventsList).filter { it in titles })
        AppStarter.writePng(activity.window.decorView, png("upcoming"))
        assertControlsLabelled(upcoming.calendarView)
        // Its Sync button opens the arena events' calendar link.
        tap(upcoming.calendarView.findViewById(R.id.imageButtonCalendar))
        assertEquals(activity.getString(R.string.stanza_link_chase), shadowOf(activity).nextStartedActivity.dataString)
        tap(find(upcoming.eventsList, "Jazz Night")!!)
        assertTrue(texts(screen()).contains("An evening of jazz."))
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(texts(DataBindingUtil.getBinding<CalendarScreenBinding>(eventsPage(1))!!.eventsList).contains("Harbor Fair"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun onATallScreenATappedDaysEventsShowBelowTheCalendar() {
        // The month's list is taller than the screen below the calendar.
        val shows = (1..9).map { """{"eventId":"ev-s$it","type":"cce","state":"pre","title":"Show $it","date":"${inMonth(0, it)}","ticketRequired":false}""" }
        server.server.putData("events", JsonParser.parseString((shows + """{"eventId":"ev-3","type":"cce","state":"pre","title":"Arena Concert",
            "date":"${inMonth(0, 20)}","ticketRequired":false}""").joinToString(",", "[", "]")))
        tap(tab(EVENTS))
        val upcoming = DataBindingUtil.getBinding<CalendarScreenBinding>(eventsPage(1))!!
        // The 20th of the shown month, in the calendar's grid.
        tap(all(upcoming.calendarView.findViewById(R.id.gridViewCalendar)).first { it is TextView && it.text.toString() == "20" })
        assertEquals(listOf("Arena Concert"), texts(upcoming.nowList).filter { it == "Arena Concert" || it.startsWith("Show") })
        val day = find(upcoming.nowList, "Arena Concert")!!
        day.requestRectangleOnScreen(Rect(0, 0, day.width, day.height), true)
        settle()
        AppStarter.writePng(activity.window.decorView, png("upcoming-tall"))
        tap(day)
        assertTrue(server.calls().contains("GET /events/ev-3/details"))
    }

    @Test
    fun goingToAnEventListsItInMyEventsAndARemindMeIsKept() {
        tap(tab(EVENTS))
        // The featured card's own button says the fan is going, and the schedule reloads.
        tap(find(screen(), activity.getString(R.string.i_am_going))!!)
        assertTrue(server.calls().contains("PUT /events/ev-1/attend"))
        assertTrue(texts(eventsPage(2)).contains("Jazz Night"))
        // An event whose tickets are not on sale yet offers a reminder instead.
        openEvent("Season Opener Party")
        val remind = DataBindingUtil.getBinding<AccountOverviewBinding>(shown().requireView())!!.actionButton
        tap(remind)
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
        tap(tab(EVENTS))
        assertTrue(texts(eventsPage(3)).contains("Jazz Night"))
    }

    @Test
    fun eventDetailsOfAnUnknownEventShowTheServersError() {
        openEvent("Lost Show")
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
        AppStarter.writePng(activity.window.decorView, png("tickets-signed-in"))
        assertControlsLabelled(tickets.root)
        tap(tickets.refreshButton)
        assertTrue(server.calls().contains("DELETE /users/ticketmaster"))
    }

    @Test
    fun seatMapOpensTheSeatingChart() {
        // The seat map shows once the ticket account is signed in.
        tap(signInToTickets().secondaryButton)
        assertEquals("WebViewFragment", shown().javaClass.simpleName)
        assertEquals("https://seatmap.example/mobile/index.html", shadowOf(webView(shown().requireView())).lastLoadedUrl)
    }

    @Test
    fun ticketSupportShowsTheSupportContacts() {
        tap(tab(TICKETS))
        tap(DataBindingUtil.getBinding<TicketsFragmentBinding>(shown().requireView())!!.helpButton)
        tap(all(shown().requireView()).filterIsInstance<TabLayout>().first().getTabAt(1)!!.view)
        assertTrue(texts(screen()).containsAll(listOf("Ticket office", "Ticket help")))
        AppStarter.writePng(activity.window.decorView, png("ticket-support"))
        assertControlsLabelled(screen())
        assertTrue(server.calls().indexOf("GET /utilities/support") > server.calls().indexOf("GET /users"))
    }

    @Test
    fun buyingTicketsGoesFromTheEventsPurchasePageThroughTicketSignInToCheckout() {
        // An event's ticket button opens the purchase screen on the event that discovery answers, here under a name and a venue longer than a line.
        val name = "Midnight Drone Racing Cup at the Old Hangar Gates"
        val venue = "Thrive City Plaza, Waterfront East Gate"
        val discovery = server.server.get("discovery/v2/events/ticketmaster-us/tp-3").asJsonObject.also { it.addProperty("name", name) }
        discovery["_embedded"].asJsonObject["venues"].asJsonArray[0].asJsonObject.addProperty("name", venue)
        server.server.put("discovery/v2/events/ticketmaster-us/tp-3", discovery)
        openEvent("Arena Concert")
        tap(DataBindingUtil.getBinding<AccountOverviewBinding>(shown().requireView())!!.actionButton)
        val purchase = shadowOf(activity).nextStartedActivity
        assertEquals("tp-3", purchase.getStringExtra("event_id"))
        val purchaseScreen = launch(purchase)
        assertTrue(texts(purchaseScreen.window.decorView).containsAll(listOf(name, "Fri, May 3, 2030 8:00 PM · $venue")))
        assertTopBarShowsWhole(purchaseScreen.findViewById(R.id.toolbar_title), purchaseScreen.findViewById(R.id.toolbar_subtitle), "purchase")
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
        assertTopBarShowsWhole(purchaseScreen.findViewById(R.id.title), purchaseScreen.findViewById(R.id.subtitle), "checkout")
    }

    @Test
    fun checkoutOpensForAnEventThatDiscoveryGivesNoVenue() {
        // Discovery answers the event with an empty venue list; the fan still signs in and reaches checkout.
        val discovery = server.server.get("discovery/v2/events/ticketmaster-us/tp-3").asJsonObject
        discovery["_embedded"].asJsonObject.add("venues", JsonArray())
        server.server.put("discovery/v2/events/ticketmaster-us/tp-3", discovery)
        openEvent("Arena Concert")
        tap(DataBindingUtil.getBinding<AccountOverviewBinding>(shown().requireView())!!.actionButton)
        val purchaseScreen = launch(shadowOf(activity).nextStartedActivity)
        val page = webView(purchaseScreen.window.decorView)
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
    }

    /** A top bar's event name and the date and venue line under it each keep to their line, ending in an ellipsis, and show whole. */
    private fun assertTopBarShowsWhole(title: TextView, subtitle: TextView, name: String) {
        AppStarter.writePng(title.rootView, png(name))
        assertEquals(1, title.lineCount)
        assertTrue(title.layout.getEllipsisCount(0) > 0)
        assertTrue(subtitle.text.isNotBlank())
        assertEquals(1, subtitle.lineCount)
        assertTrue(subtitle.layout.getEllipsisCount(0) > 0)
        val line = subtitle.layout.getLineBottom(0) - subtitle.layout.getLineTop(0) + subtitle.totalPaddingTop + subtitle.totalPaddingBottom
        assertEquals(line, Rect().also { subtitle.getGlobalVisibleRect(it) }.height())
    }

    @Test
    fun ticketPagesShowTheBarcodeSendATicketAndCancelAListing() {
        // An event name that takes more than a line of the card.
        val tray = server.server.getData("home/tray")!!
        tray.asJsonObject["ticket"].asJsonObject["data"].asJsonArray[0].asJsonObject.addProperty("title", "Lantern Parade and Winter Night Market")
        server.server.putData("home/tray", tray)
        // The event's time is announced as an override of its start time.
        val events = server.server.get("tmx-prod/v1/events.json")!!
        events.asJsonObject["events"].asJsonArray[0].asJsonObject["event_date"].asJsonObject.apply {
            addProperty("timezone", "America/Los_Angeles")
            addProperty("has_time_override", true)
            addProperty("time_override_text", "19:30:00")
        }
        server.server.put("tmx-prod/v1/events.json", events)
        signInToTickets()
        // The carousel's card stands whole in its pager: View tickets shows its whole button and word.
        val viewTickets = find(screen(), "View tickets")!!
        tap(viewTickets)
        assertEquals(viewTickets.height, Rect().also { viewTickets.getGlobalVisibleRect(it) }.height())
        AppStarter.writePng(activity.window.decorView, png("my-tickets"))
        val tickets = launch(shadowOf(activity).nextStartedActivity)
        val pages = tickets.window.decorView
        // The page gives the event's date with its announced time.
        assertTrue(texts(pages).contains("Fri, May 3, 7:30 PM \u00b7 The Arena"))
        // Each caption stands over its own number, as on the barcode page.
        val seat = pages.findViewById<View>(R.id.tickets_cl_ticket_info_wrapper)
        listOf("Section" to "101", "Row" to "A", "Seat" to "1").forEach { (caption, number) ->
            assertEquals(caption, find(seat, caption)!!.parent, find(seat, number)!!.parent)
        }
        AppStarter.writePng(pages, png("ticket"))
        // The first ticket's barcode page shows the ticket's barcode.
        tap(find(pages, "View barcode")!!)
        val barcodes = launch(shadowOf(tickets).nextStartedActivity)
        assertEquals("1234567890", barcode(barcodes.findViewById<ViewGroup>(R.id.tickets_secure_entry_view).getChildAt(0) as ImageView))
        // Sending it: the seat is chosen, then a recipient; a wrong address is refused before anything is sent.
        tap(find(pages, "Send tickets")!!)
        settle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        tap(sheet.findViewById<View>(R.id.tickets_tv_forward))
        tap(find(sheet, "Enter a recipient")!!)
        settle()
        sheet.findViewById<TextView>(R.id.tickets_send_first_name).text = "Sam"
        sheet.findViewById<TextView>(R.id.tickets_send_last_name).text = "Friend"
        sheet.findViewById<TextView>(R.id.tickets_send_mail_or_mobile).text = "sam@"
        // The Send button stands on the white sheet in its own colour.
        val send = sheet.findViewById<View>(R.id.tickets_btn_initiate_transfer)
        AppStarter.writePng(sheet, png("send-sheet"))
        val beside = Bitmap.createBitmap(send.width, send.height, Bitmap.Config.ARGB_8888).also { send.draw(Canvas(it)) }.getPixel(send.width / 8, send.height / 2)
        assertTrue(Integer.toHexString(beside), Color.alpha(beside) == 255 && beside != Color.WHITE)
        tap(send)
        assertFalse(server.calls().contains("POST /tmx-prod/v1/transfers.json"))
        sheet.findViewById<TextView>(R.id.tickets_send_mail_or_mobile).text = "sam@example.com"
        tap(sheet.findViewById<View>(R.id.tickets_btn_initiate_transfer))
        assertTrue(texts(pages).containsAll(listOf("Sam Friend", "Cancel transfer")))
        // The second ticket is listed for resale; cancelling the listing makes it an entry ticket again.
        assertTrue(texts(pages).contains("Listed at $80.00"))
        // A swipe brings its page on: a page not yet shown keeps its Cancel disabled (README).
        swipeLeft(pages.findViewById(R.id.tickets_vp_event_tickets))
        val cancel = find(pages, "Cancel listing")!!
        cancel.requestRectangleOnScreen(Rect(0, 0, cancel.width, cancel.height), true)
        settle()
        AppStarter.writePng(pages, png("ticket-listed"))
        tap(cancel)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tickets_btn_cancel_resale))
        assertTrue(server.calls().contains("DELETE /tmx-prod/v1/postings/p-1"))
        assertEquals(listOf("View barcode"), texts(pages).filter { it == "View barcode" || it.startsWith("Listed") })
    }

    /** Signs in to the ticket account from the Tickets tab (the login page's redirect hands back its code); gives the tab's screen as it shows then. */
    private fun signInToTickets(): TicketsFragmentBinding {
        tap(tab(TICKETS))
        val tickets = DataBindingUtil.getBinding<TicketsFragmentBinding>(shown().requireView())!!
        AppStarter.writePng(activity.window.decorView, png("tickets"))
        assertControlsLabelled(tickets.root)
        tap(tickets.signInButton)
        logIn(activity, "c-42")
        return DataBindingUtil.getBinding(shown().requireView())!!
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

    /** Taps [view] as a finger does: brought on screen, it must be shown, enabled and have a size, and a touch lands on its middle. */
    private fun tap(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle()
        assertTrue("not shown, disabled or no size: $view", view.isShown && view.isEnabled && view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        settle()
    }

    /** Drags a finger from right to left across the middle of [view]. */
    private fun swipeLeft(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val y = at[1] + view.height / 2f
        (0..10).forEach {
            val action = when (it) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, it * 20L, action, at[0] + view.width * (0.9f - 0.08f * it), y, 0))
        }
        settle()
    }

    /** Every control shown has a size and says what it does: a word, a description or an icon. */
    private fun assertControlsLabelled(root: View) = all(root).filter { it.isShown && it.hasOnClickListeners() }.forEach {
        assertTrue("no size or word: $it", it.width > 0 && it.height > 0 && (!it.contentDescription.isNullOrBlank() ||
            all(it).any { v -> v.isShown && (v is TextView && v.text.isNotBlank() || v is ImageView && v.drawable != null) }))
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun png(name: String) = File("target/jobs/events/$name.png")

    /**
     * Lets the app's background work answer, and time pass for its animations and delayed steps,
     * drawing each window as a device's frames do (a pager's or list's scroll moves as it draws).
     */
    private fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        WindowManagerGlobal.getInstance().let { windows ->
            windows.viewRootNames.map { windows.getRootView(it) }.filter { it.width > 0 && it.height > 0 }
                .forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        }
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

    /** Opens the event titled [title] from the Events tab's Upcoming list. */
    private fun openEvent(title: String) {
        tap(tab(EVENTS))
        tap(find(DataBindingUtil.getBinding<CalendarScreenBinding>(eventsPage(1))!!.eventsList, title)!!)
    }

    /** Taps the Events screen's tab at [position] and gives its page. */
    private fun eventsPage(position: Int): View {
        tap(activity.findViewById<TabLayout>(R.id.chaseEvent_tab_layout).getTabAt(position)!!.view)
        return page(activity.findViewById(R.id.events_pager), position)
    }

    private fun page(pager: ViewPager, position: Int): View =
        shown().childFragmentManager.fragments.first { (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).let { a ->
            it.javaClass == a.getItem(position).javaClass } }.requireView()

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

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
