package app.jobs

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.databinding.BaseProgressStepsBinding
import app.databinding.CartItemBindingBase
import app.databinding.DateTimeSelectorBinding
import app.databinding.FoodOrdersFragmentBindingBase
import app.databinding.MapGetHereBinding
import app.databinding.PaymentDetailsBinding
import app.databinding.PickupOrderBinding
import app.databinding.FragmentFoodBeverageSummaryBinding
import app.databinding.FragmentArenaRestaurantDetailsBinding
import app.databinding.RestaurantDetailsBindingBase
import app.location.GpsLocation
import app.start.AppStarter
import app.start.StandInServerRule
import app.viewmodel.HomeTrayViewModel
import app.viewmodel.ParkingMapViewModel
import app.viewmodel.PrideStepsViewModel
import com.belravel.nba.warriors.R
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.custom.GSWEditTextView
import com.daltafen.ui.view.dialog.DonateDialogFragment
import com.daltafen.ui.view.dialog.DonateSuccessDialogFragment
import com.daltafen.ui.view.dialog.PrideAboutDialogFragment
import com.daltafen.ui.view.fragment.ArenaRestaurantDetailsFragment
import com.daltafen.ui.view.fragment.ChaseMapFragment
import com.daltafen.ui.view.fragment.FoodBeverageSummaryFragment
import com.daltafen.ui.view.fragment.MarchByCityFragment
import com.daltafen.ui.view.fragment.ParkingMapFragment
import com.daltafen.ui.view.fragment.PaymentFragment
import com.daltafen.ui.view.fragment.PaymentSelectorFragment
import com.daltafen.ui.view.fragment.PurchaseConfirmationFragment
import com.daltafen.ui.view.fragment.StepCounterFragment
import com.daltafen.ui.viewmodel.ChaseGetHereViewModel
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.threeten.bp.format.DateTimeFormatter
import java.io.File
import java.io.IOException
import java.time.Duration
import java.time.LocalDate

/**
 * The arena's jobs run from the start as a signed-in fan, through the Arena tab and its menu, on
 * the stand-in server's src/test/resources/server/arena: a restaurant with its menu, a garage, the
 * fan's stored cards and a discount, the district's restaurants and shops, the visitor guide, the
 * feedback contacts and a step-donation march.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArenaJobsTest {

    @get:Rule
    val server = StandInServerRule("arena")

    @get:Rule
    val name = TestName()

    private lateinit var activity: GSWActivity
    private var presses = 0

    @Before
    fun signIn() {
        AppStarter.freshInstall()
        // The stories SDK is off: the home feed's story rows need it started.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("app_enabled" to true,
            "food_preorder_enabled" to true, "parking_enabled" to true, "story_teller_enabled" to false))
        AppStarter.freshSettings()
        AppStarter.signIn()
    }

    @After
    fun signOut() {
        if (::activity.isInitialized) png("${name.methodName}-end")
        AppStarter.stop()
        FirebaseAuth.getInstance().signOut()
        AppStarter.freshInstall()
    }

    @Test
    fun arenaMenuShowsTheRowsTheServerHolds() {
        startArena()
        assertEquals("ArenaFragment", screen().javaClass.simpleName)
        assertNotNull(text("Order food to your seat"))
        assertNotNull(text("Explore the district"))
    }

    @Test
    fun mapRowOpensTheIndoorMapWithItsVenueOverview() {
        startArena()
        tap("Arena map")
        assertEquals("ChaseMapFragment", screen().javaClass.simpleName)
        assertTrue(screen().childFragmentManager.fragments.any { it.javaClass.simpleName == "VenueOverviewFragment" })
    }

    @Test
    fun aRouteOfTenStepsListsEachStepWithoutItsNumber() {
        startArena()
        tap("Arena map")
        val map = screen() as ChaseMapFragment
        // The route's steps reach the list as showRouteSteps numbers them: "\t10. Turn left".
        ViewModelProvider(map, map.viewModelFactory)[ChaseGetHereViewModel::class.java].showStepByStep((1..10).map { "\t$it. Turn left" })
        settle()
        val list = binding<MapGetHereBinding>(map).tertiaryList
        @Suppress("UNCHECKED_CAST")
        val steps = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val tenth = steps.createViewHolder(list, 0).also { steps.bindViewHolder(it, 9) }
        assertEquals("Turn left", tenth.itemView.findViewById<TextView>(R.id.tv_description_step).text.toString())
    }

    @Test
    fun gettingHereShowsTheTransitOptionsAndTheirSections() {
        startArena()
        tap("Getting here")
        assertEquals("ChaseInfoFragment", screen().javaClass.simpleName)
        tap("Driving")
        assertEquals("TransitDetailsFragment", screen().javaClass.simpleName)
        assertNotNull(text("Garages near the arena"))
        assertNotNull(text("Book Parking"))
        // A row that names an app opens it, here through the store, as it isn't installed.
        tap("Ride with the app")
        assertEquals("market://details?id=com.example.rides", shadowOf(activity.application).nextStartedActivity.dataString)
    }

    @Test
    fun diningListsTheRestaurantsAndARestaurantsMenuAndItsNutritionFacts() {
        startArena()
        tap("Dining")
        assertEquals("FoodFragment", screen().javaClass.simpleName)
        tap("Taco Stand")
        assertEquals("ArenaRestaurantDetailsFragment", screen().javaClass.simpleName)
        assertNotNull(text("Beef taco"))
        assertNotNull(text("$9.25"))
        // Its nutrition facts, a PDF, open in the web view.
        press(binding<FragmentArenaRestaurantDetailsBinding>(screen()).phoneText)
        assertEquals("WebViewFragment", screen().javaClass.simpleName)
    }

    @Test
    fun anOpenStandTakesOrders() {
        startArena()
        tap("Dining")
        tap("Taco Stand")
        assertEquals(true, binding<FragmentArenaRestaurantDetailsBinding>(screen()).restaurantViewModel!!.canOrder.value)
    }

    @Test
    fun aDrinkLoweredFromItsLimitInTheCartGoesNoHigherThanTheLimit() {
        val menu = File(server.data, "restaurants/loc-101/menu.json")
        menu.writeText(menu.readText().replace("\"items\":[", "\"items\":[{\"alcohol\":true,\"title\":\"Beer\",\"modifiers\":[],\"taxes\":[\"tax-city\"]," +
            "\"variations\":[{\"id\":\"var-lager\",\"amount\":8.0,\"inStock\":true,\"title\":\"Lager\"}]},"))
        startArena()
        tap("Dining")
        tap("Taco Stand")
        val row = all(screen().requireView()).firstNotNullOf { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? CartItemBindingBase)?.takeIf { r -> r.titleText.text == "Lager" } }
        // Two drinks, the limit, go into the cart; one less and then more again takes it back to two at most.
        press(row.increaseButton)
        press(row.addButton)
        press(row.minusButton)
        repeat(2) { press(row.increaseButton) }
        assertEquals("2", row.quantityText.text.toString())
    }

    @Test
    fun foodOrderPaidWithAStoredCardAndACodeJoinsTheOrderHistory() {
        startArena()
        tap("Dining")
        tap("Taco Stand")
        tap(activity.getString(R.string.cart_button_add_label))
        // Four more items join the cart: a swipe up the menu brings each row, a tap opens it.
        val items = listOf("Beef taco", "Bean burrito", "Cheese quesadilla", "Chicken nachos", "Cinnamon churro")
        items.drop(1).forEach {
            swipe(binding<FragmentArenaRestaurantDetailsBinding>(screen()).menuList, -150f)
            tap(it)
            tap(activity.getString(R.string.cart_button_add_label))
        }
        tap("View order (5)")
        // The order summary lists the cart's items.
        assertNotNull(text("Beef taco", sheet<FoodBeverageSummaryFragment>().requireView()))
        press(binding<FragmentFoodBeverageSummaryBinding>(sheet<FoodBeverageSummaryFragment>()).addressText)
        val selector = sheet<PaymentSelectorFragment>()
        // The code is checked by the server: a wrong one is refused, a stored one discounts the quote.
        tap("Add promo code")
        val code = selector.requireView().findViewById<GSWEditTextView>(R.id.promoCodeInput)
        code.textData = "WRONG"
        settle()
        tap("Apply", selector.requireView())
        assertNotNull(text("Invalid discount code", selector.requireView()))
        code.textData = "fan10"
        settle()
        tap("Apply", selector.requireView())
        press(binding<PaymentDetailsBinding>(selector).termsCheckBox)
        tap(activity.getString(R.string.food_bev_payment_continue_button))
        // The quote names the fan "Fan One" by first and last name, with no space kept.
        val guest = server.server.received().last { it.path.endsWith("/quote") }.json().asJsonObject["bookingGuest"].asJsonObject
        assertEquals(listOf("Fan", "One"), listOf(guest["firstName"], guest["lastName"]).map { it?.asString })
        // Before Pay the fan sees the card and the code, and the amounts shown add up to the total:
        // the subtotal, the code's discount, the menu's 8.5% tax on the discounted items, once.
        val payment = binding<RestaurantDetailsBindingBase>(sheet<PaymentFragment>())
        listOf("VISA", "FAN10").forEach { assertNotNull(it, text(it, payment.root)) }
        val amounts = all(payment.root).filterIsInstance<TextView>().filter { it.isShown && !inFeed(it) && Regex("-?\\$\\d+\\.\\d\\d").matches(it.text) }
        assertEquals(listOf("30.50", "-3.05", "2.33", "29.78"), amounts.map { it.text.toString().replace("$", "") })
        // The cart list lays out a line for every item at once, and does not scroll inside itself.
        val lines = items.map { checkNotNull(text(it, payment.recyclerView)) { "$it has no line" } }
        val whole = { line: View -> Rect().let { line.getGlobalVisibleRect(it) && it.height() == line.height } }
        val cut = lines.filterNot(whole)
        // The sheet's content scrolls as a sheet's does: a swipe up takes the first cart line away and shows
        // whole the lines the sheet's foot cut, a longer swipe down (the up swipe's fling varies with the test clock)
        // scrolls back to the top and shows the first whole.
        val firstLine = lines[0]
        val lineTop = top(firstLine)
        swipe(payment.scrollView2, -200f)
        assertTrue(top(firstLine) < lineTop)
        cut.forEach { assertTrue(it.text.toString(), whole(it)) }
        swipe(payment.scrollView2, 300f)
        assertEquals(0, payment.scrollView2.scrollY)
        assertTrue(whole(firstLine))
        // Cancel order asks first; the order is kept.
        press(payment.checkoutButton)
        assertTrue(dialogText().contains(activity.getString(R.string.food_bev_summary_cancel_title)))
        tap(activity.getString(R.string.food_bev_summary_negative_button), org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView)
        press(payment.menuButton)
        val confirmation = sheet<PurchaseConfirmationFragment>()
        assertNotNull(text("$29.78", confirmation.requireView()))
        assertEquals("$2.33", binding<PickupOrderBinding>(confirmation).serviceLabel.text.toString())
        assertTrue(server.calls().contains("POST /restaurants/loc-101/confirm"))
        // Every item ordered has its row, brought up by a swipe from the first.
        val rows = binding<PickupOrderBinding>(confirmation).itemsList
        swipe(text("Beef taco", rows)!!, -150f)
        items.forEach { assertTrue(it, text(it, rows)?.getGlobalVisibleRect(Rect()) == true) }

        press(binding<PickupOrderBinding>(confirmation).payButton)
        // An earlier order, from another stand, lists below it.
        val orders = server.server.getData("payments/foodbev/order/history").asJsonArray
        orders.add(orders[0].deepCopy().asJsonObject.apply {
            addProperty("id", "earlier")
            addProperty("locationName", "Coffee Bar")
            getAsJsonObject("order").getAsJsonObject("data").apply {
                addProperty("locationName", "Coffee Bar")
                addProperty("purchaseDate", "2020-01-02T12:00:00Z")
            }
        })
        server.server.putData("payments/foodbev/order/history", orders)
        // The food screen hides the tab bar; its close button goes back to the arena, which shows it.
        press(screen().requireView().findViewById(R.id.imageViewButtonCloseSection))
        openArenaTab()
        tap("My account")
        tap(activity.getString(R.string.order_history_page_title))
        assertEquals("FoodOrderHistoryFragment", screen().javaClass.simpleName)
        assertNotNull(text("Taco Stand"))
        assertNotNull(text("29.78"))
        // The order's details, its items and discount, open in the sheet, below the top bar.
        press(screen().requireView().findViewById(R.id.ivReceipt))
        assertNotNull(text("Beef taco"))
        assertNotNull(text("Discount applied: FAN10"))
        assertBelowTopBar(all(screen().requireView()).first { it is RecyclerView })
        val sheet = binding<FoodOrdersFragmentBindingBase>(screen()).container
        assertBelowTopBar(sheet)
        // A touch on the sheet's text over the earlier order's receipt button stays on the sheet.
        val receipt = all(screen().requireView()).filter { it.id == R.id.ivReceipt }[1]
        val over = all(sheet).filterIsInstance<TextView>().first { it.isShown && it.text.isNotBlank() && top(it) + it.height / 2 in top(receipt) until top(receipt) + receipt.height }
        press(over, left(receipt) + receipt.width / 2f - left(over))
        assertNotNull(text("Pick up your order at Taco Stand", sheet))
        assertNull(text("Coffee Bar", sheet))
    }

    @Test
    fun discountHistoryShowsTheDiscountsUsed() {
        startArena()
        tap("My account")
        tap(activity.getString(R.string.my_profile_discount_history))
        assertEquals("DiscountHistoryFragment", screen().javaClass.simpleName)
        assertNotNull(text("FAN10"))
        assertBelowTopBar(all(screen().requireView()).first { it is RecyclerView })
    }

    private fun assertBelowTopBar(view: View) {
        val bar = screen().requireView().findViewById<View>(R.id.imageViewButtonCloseSection)
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("over the top bar: $view", top(view) >= top(bar) + bar.height)
    }

    @Test
    fun parkingIsBookedForTheSearchedTimeAndJoinsTheParkingHistory() {
        startArena()
        tap("Getting here")
        tap("Driving")
        tap("Book Parking")
        assertEquals("BookParkingFragment", screen().javaClass.simpleName)
        // The arrival card opens its calendar, full width, with room for each day's number.
        val times = binding<DateTimeSelectorBinding>(screen())
        press(times.dateContainer)
        val calendar = times.startDatePicker.calendarView
        assertTrue(calendar.isShown && calendar.width >= 7 * 32 * activity.resources.displayMetrics.density)
        assertEquals(activity.getString(R.string.parking_get_spot), times.confirmButton.text.toString())
        press(times.confirmButton)
        assertEquals("ParkingMapFragment", screen().javaClass.simpleName)
        // No Google map can be made here, so the test does what the map does once it is ready:
        // load the garages for the chosen time, then select the garage whose marker is tapped.
        val store = Navigation.findNavController(activity, R.id.home_nav_host).getViewModelStoreOwner(R.id.parking_navigation)
        val factory = (screen() as ParkingMapFragment).viewModelFactory
        val time = ViewModelProvider(store, factory)[HomeTrayViewModel::class.java].timeParams.value!!
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        ViewModelProvider(store, factory)[ParkingMapViewModel::class.java].run {
            loadGarages(time.startTime.format(format), time.endTime.format(format))
            settle()
            selectGarage("12")
        }
        settle()
        tap(activity.getString(R.string.chase_book_parking))
        assertEquals("ParkingGarageDetailsFragment", screen().javaClass.simpleName)
        assertNotNull(text("$25.00"))
        tap("Check out: $25.00")
        // Parking takes no promo code.
        assertNull(text("Add promo code"))
        press(binding<PaymentDetailsBinding>(screen()).termsCheckBox)
        tap(activity.getString(R.string.parking_next_button))
        // Before Pay the fan sees the card and the quote's total.
        listOf("VISA", "$25.00").forEach { assertNotNull(it, text(it, screen().requireView())) }
        press(binding<RestaurantDetailsBindingBase>(screen()).menuButton)
        assertEquals("PurchaseConfirmationFragment", screen().javaClass.simpleName)
        assertNotNull(text("Third Street Garage"))
        // Its title is the payer's name.
        assertNotNull(text("Fan One", screen().requireView()))

        openArenaTab()
        tap("My account")
        tap(activity.getString(R.string.my_profile_parking_history))
        assertEquals("ParkingHistoryFragment", screen().javaClass.simpleName)
        assertNotNull(text("Third Street Garage"))
        assertNotNull(text("Booking number: 1"))
    }

    @Test
    fun districtShowsItsRestaurantsAndShopsWithTheirDetails() {
        startArena()
        tap("Thrive City")
        assertEquals("ExploreThriveCityFragment", screen().javaClass.simpleName)
        // A plain-text line under the title, with no markup, shows whole.
        assertNotNull(text("Stroll the waterfront"))
        png("district")
        tap("restaurants")
        tap("Noodle Bar")
        assertEquals("RestaurantDetailsFragment", screen().javaClass.simpleName)
        assertNotNull(text("Noodles by the bay"))
        assertNotNull(text("Noodle Bar", screen().requireView()))
        assertNotNull(text("Thrive City plaza"))
        assertNotNull(text("11am - 9pm"))
        assertNull(text(activity.getString(R.string.u3_try_again)))
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        tap("shops")
        tap("Team Store")
        assertEquals("RetailStoreDetailsFragment", screen().javaClass.simpleName)
        assertNotNull(text("10am - 8pm"))
    }

    @Test
    fun aDistrictWithNoShopsListedShowsAnEmptyList() {
        server.server.put("retail", com.google.gson.JsonParser.parseString("{\"response\":{\"dataType\":\"retail\",\"data\":{}}}"))
        startArena()
        tap("Thrive City")
        tap("shops")
        assertEquals("ShopDistrictFragment", screen().javaClass.simpleName)
        assertTrue(server.calls().contains("GET /retail"))
        assertEquals(0, (all(screen().requireView()).single { it is RecyclerView } as RecyclerView).adapter!!.itemCount)
        assertNull(text(activity.getString(R.string.try_again)))
        png("shops-none")
    }

    @Test
    fun aDistrictRestaurantThatFailsToLoadOffersToTryAgain() {
        val noodleBar = server.server.get("restaurants/noodle-bar")
        server.server.delete("restaurants/noodle-bar")
        startArena()
        tap("Thrive City")
        tap("restaurants")
        // After a restaurant that loads, one that fails shows nothing of the first.
        tap("Dumpling House")
        assertNotNull(text("Soup dumplings at the plaza"))
        tap(activity.getString(R.string.u3_back))
        tap("Noodle Bar")
        listOf("Soup dumplings at the plaza", "Noodles by the bay", activity.getString(R.string.u3_restaurant_call),
            activity.getString(R.string.u3_restaurant_reserve)).forEach { assertNull(it, text(it)) }
        server.server.put("restaurants/noodle-bar", noodleBar)
        press(text(activity.getString(R.string.u3_try_again))!!)
        assertNotNull(text("Noodles by the bay"))
        assertNotNull(text(activity.getString(R.string.u3_restaurant_call)))
        assertNull(text(activity.getString(R.string.u3_try_again)))
    }

    @Test
    fun districtEventsListTheMonthsEvents() {
        // An event of the month shown, stored for this test's month.
        server.server.putData("events", JsonParser.parseString(
            """[{"eventId":"ev-9","type":"lwn","state":"pre","title":"Night market","date":"${LocalDate.now().withDayOfMonth(15)}T20:00:00Z"}]"""))
        startArena()
        tap("Thrive City")
        tap("events")
        assertEquals("ExploreThriveCityEventsFragment", screen().javaClass.simpleName)
        // The list is built only after both the events and the seasons have come from the server.
        repeat(20) { if (text("Night market") == null) settle() }
        assertNotNull(text("Night market"))
    }

    @Test
    fun anAwayGamesTravelButtonOpensTheAirlinePage() {
        server.server.putData("events", JsonParser.parseString("""[{"eventId":"ev-g","type":"gsw","state":"pre","title":"Warriors at Lakers",
            "date":"${LocalDate.now().withDayOfMonth(15)}T20:00:00Z","game":{"data":{"gameId":"g1","cardTitle":"Away game",
            "info":{"data":{"gameId":"g1","state":"pre","home":{"data":{"abbreviation":"LAL"}},"visitor":{"data":{"abbreviation":"GSW"}}}},
            "results":{"data":{"gameId":"g1","state":"pre","quarter":0,"gameClock":""}}}}}]"""))
        start()
        tap(tabs()[3])
        // The game stands in the upcoming schedule, the events' second tab.
        tap(all(screen().requireView()).filterIsInstance<TabLayout>().single().getTabAt(1)!!.view)
        tap(activity.getString(R.string.upcoming_module_button_fly))
        assertEquals("FlyUnitedFragment", screen().javaClass.simpleName)
    }

    @Test
    fun visitorGuideOpensItsPages() {
        startArena()
        tap("Visitor guide")
        assertEquals("VisitorInfoFragment", screen().javaClass.simpleName)
        assertTrue(top(text("Visitor info")!!) < top(text("Bag policy")!!))
        press(clickTarget(text("Bag policy")!!)!!)
        assertEquals("HtmlContentFragment", screen().javaClass.simpleName)
        assertTrue(top(text("Bag policy")!!) < top(text("Bags smaller than 14 by 14 inches are allowed.")!!))
    }

    @Test
    fun feedbackListsTheArenaContactsAndItsMapOpensTheMapImage() {
        startArena()
        tap("Feedback")
        assertEquals("SendFeedbackFragment", screen().javaClass.simpleName)
        assertNotNull(text("Email guest services"))
        tap("Arena map", screen().requireView())
        assertEquals("MapImageFragment", screen().javaClass.simpleName)
    }

    @Test
    fun settingsSendFeedbackOffersTicketSupportWithItsContacts() {
        startArena()
        tap("Settings")
        tap(activity.getString(R.string.account_settings_send_feedback))
        tap(activity.getString(R.string.ticket_support), org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView)
        assertEquals("SendFeedbackFragment", screen().javaClass.simpleName)
        assertEquals(1, all(screen().requireView()).filterIsInstance<TabLayout>().single().selectedTabPosition)
        assertNotNull(text("Call the box office"))
    }

    @Test
    fun webRowOpensItsPageInTheWebView() {
        startArena()
        tap("Arena site")
        assertEquals("WebViewFragment", screen().javaClass.simpleName)
    }

    @Test
    fun stepsWalkedAreDonatedToAMarchAndJoinTheDonations() {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(stepCounter)
        start()
        shadowOf(activity).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // The home feed's march module opens the campaign.
        tap(all(activity.window.decorView).first { it.javaClass.simpleName.contains("ImageView") && it.hasOnClickListeners() && inFeed(it) })
        assertEquals("PrideMainFragment", screen().javaClass.simpleName)
        val pride = screen()
        press(binding<BaseProgressStepsBinding>(pride.childFragmentManager.fragments.first { it is StepCounterFragment }).previousButton)
        listOf(1000f, 1012f).forEach {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepCounter, floatArrayOf(it)).setTimestamp(1).build())
            settle()
        }
        pride.requireView().findViewById<TabLayout>(R.id.prideTabLayout).getTabAt(1)!!.select()
        // The pager slides to the page, frame by frame, before a finger can tap it.
        repeat(2) { drawFrame() }
        // The region radios read their regions; Global lists the cities abroad.
        press(text(activity.getString(R.string.march_global))!!)
        assertNotNull(text("London"))
        assertNull(text("San Francisco"))
        press(text(activity.getString(R.string.march_bay_area))!!)
        tap("San Francisco")
        val march = pride.childFragmentManager.fragments.first { it is MarchByCityFragment }
        val donate = (march.childFragmentManager.fragments.single() as DialogFragment).dialog!!.window!!.decorView
        press(all(donate).first { it is CheckBox })
        press(donate.findViewById(R.id.donateButton))
        val donated = server.server.getData("users/prideDonations").asJsonArray.single().asJsonObject
        assertEquals(12, donated.get("steps").asInt)
        val success = march.childFragmentManager.fragments.first { it is DonateSuccessDialogFragment }
        assertNotNull(text("1,012", pride.requireView()))
        assertNotNull(text(activity.getString(R.string.pride_donate_done), success.requireView()))
        // Its share button renders the donation into an image and offers it to other apps.
        press(text(activity.getString(R.string.share), success.requireView())!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", shared.type)
    }

    @Test
    fun stepsAreCountedOnceWhenTheMarchIsOpenedAgain() {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(stepCounter)
        start()
        shadowOf(activity).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        tap(all(activity.window.decorView).first { it.javaClass.simpleName.contains("ImageView") && it.hasOnClickListeners() && inFeed(it) })
        press(binding<BaseProgressStepsBinding>(screen().childFragmentManager.fragments.first { it is StepCounterFragment }).previousButton)
        val walk = { from: Float -> listOf(from, from + 12).forEach {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepCounter, floatArrayOf(it)).setTimestamp(1).build())
            settle()
        } }
        walk(1000f)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        tap(all(activity.window.decorView).first { it.javaClass.simpleName.contains("ImageView") && it.hasOnClickListeners() && inFeed(it) })
        walk(1100f)
        assertEquals(24, ViewModelProvider(activity)[PrideStepsViewModel::class.java].stepCount.value)
    }

    @Test
    @Config(shadows = [OfflineGeocoder::class])
    fun aPostcodeLookupWithNoNetworkLeavesTheMarchOpen() {
        start()
        tap(all(activity.window.decorView).first { it.javaClass.simpleName.contains("ImageView") && it.hasOnClickListeners() && inFeed(it) })
        val counter = screen().childFragmentManager.fragments.first { it is StepCounterFragment } as StepCounterFragment
        counter.locationListener.gpsLocation = GpsLocation(Location("gps").apply { latitude = 37.77; longitude = -122.39; time = System.currentTimeMillis() })
        settle()
        assertEquals("PrideMainFragment", screen().javaClass.simpleName)
        assertNull(ViewModelProvider(activity)[PrideStepsViewModel::class.java].statusText.value)
    }

    /** A geocoder on a device with no network. */
    @Implements(Geocoder::class)
    class OfflineGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = throw IOException("no network")
    }

    @Test
    fun theDonatePromptIsBackWhenTheAppIsRestored() {
        start()
        tap(all(activity.window.decorView).first { it.javaClass.simpleName.contains("ImageView") && it.hasOnClickListeners() && inFeed(it) })
        screen().requireView().findViewById<TabLayout>(R.id.prideTabLayout).getTabAt(1)!!.select()
        repeat(2) { drawFrame() }
        tap("San Francisco")
        restore()
        val march = screen().childFragmentManager.fragments.first { it is MarchByCityFragment }
        assertTrue(march.childFragmentManager.fragments.single() is DonateDialogFragment)
    }

    @Test
    fun thePrideInfoIsBackWhenTheAppIsRestored() {
        start()
        tap(all(activity.window.decorView).first { it.javaClass.simpleName.contains("ImageView") && it.hasOnClickListeners() && inFeed(it) })
        tap(screen().requireView().findViewById(R.id.imageViewButtonIconSection))
        restore()
        assertTrue(screen().childFragmentManager.fragments.any { it is PrideAboutDialogFragment })
    }

    @Test
    fun aMenuTheServerLacksOffersToTryAgain() {
        server.server.delete("restaurants/loc-101/menu")
        startArena()
        tap("Dining")
        tap("Taco Stand")
        assertEquals("ArenaRestaurantDetailsFragment", screen().javaClass.simpleName)
        assertTrue(server.calls().contains("GET /restaurants/loc-101/menu"))
        assertTrue(dialogText().contains(activity.getString(R.string.error_header)))
    }

    // From the start

    private fun start() {
        activity = AppStarter.start(null).activity as GSWActivity
        settle()
    }

    /** Android ends the app's process behind it and brings the screen back from its saved state. */
    private fun restore() {
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        activity = Robolectric.buildActivity(GSWActivity::class.java).setup(state).get()
        settle()
    }

    private fun startArena() {
        start()
        openArenaTab()
    }

    private fun openArenaTab() = tap(tabs()[4])

    /** The tab bar (layout_bottom_nav, in the footer below the nav host): home, team, tickets, events, arena. */
    private fun tabs(): List<View> {
        val footer = (activity.findViewById<View>(R.id.home_nav_host).parent as ViewGroup).getChildAt(3)
        return all(footer).filter { it.hasOnClickListeners() }
    }

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    private fun screen(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    /** An order screen in a sheet of the restaurant details. */
    private inline fun <reified T : Fragment> sheet(): T =
        (screen() as ArenaRestaurantDetailsFragment).childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun <T : ViewDataBinding> binding(fragment: Fragment): T = DataBindingUtil.getBinding(fragment.requireView())!!

    private fun inFeed(view: View): Boolean {
        var v: View? = view
        while (v != null && v !is RecyclerView) v = v.parent as? View
        return v != null
    }

    /** Taps the view showing this text as its user does: its own listener, or its row's. */
    private fun tap(wanted: String, root: View = activity.window.decorView) {
        val shown = all(root).first { it is TextView && it.isShown && it.text.toString() == wanted && clickTarget(it) != null }
        tap(clickTarget(shown)!!)
    }

    private fun clickTarget(view: View): View? {
        var target: View? = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        if (target != null) return target
        var row: View? = view
        while (row != null && row.parent !is RecyclerView) row = row.parent as? View
        return row?.let { r -> all(r).firstOrNull { it.hasOnClickListeners() } }
    }

    private fun tap(view: View) = press(view)

    /**
     * Presses the view as a finger does: scrolled into view, a touch at its centre (or [along] it, as
     * on a text's first words), through its window from the top. The window, as the finger finds it,
     * is written as target/arena/TEST-N.png.
     */
    private fun press(view: View, along: Float = view.width / 2f) {
        assertTrue("not tappable: $view", view.isShown && view.isEnabled && view.width > 0 && view.height > 0)
        // What lies below the fold is scrolled into view first, as a finger does.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle()
        png("${name.methodName}-${++presses}", view.rootView)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + along
        val y = at[1] + view.height / 2f
        val shown = Rect()
        assertTrue("off the screen: $view", view.getGlobalVisibleRect(shown) && shown.contains(x.toInt(), y.toInt()))
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val touch = MotionEvent.obtain(time, time, it, x, y, 0)
            view.rootView.dispatchTouchEvent(touch)
            touch.recycle()
        }
        settle()
    }

    /**
     * Swipes as a finger does from [view]'s centre: a touch down, moves [dy] px along it (up when
     * negative) and up, through its window; what it flings settles. The window it leaves is
     * written as target/arena/TEST-N.png.
     */
    private fun swipe(view: View, dy: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        (0..10).forEach {
            val action = when (it) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val touch = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y + dy * it / 10, 0)
            view.rootView.dispatchTouchEvent(touch)
            touch.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
        png("${name.methodName}-${++presses}", view.rootView)
    }

    /** A frame a second on: the window is drawn, as a device draws it, and what slides moves on. */
    private fun drawFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        settle()
    }

    /** Writes the window, to be looked at, as target/arena/[file].png. */
    private fun png(file: String, window: View = activity.window.decorView) = AppStarter.writePng(window, File("target/arena/$file.png"))

    private fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    private fun left(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[0]

    private fun text(wanted: String, root: View = activity.window.decorView): TextView? =
        all(root).firstOrNull { it is TextView && it.isShown && it.text.toString().contains(wanted) } as TextView?

    private fun dialogText(): String = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.let {
        all(it.window!!.decorView).filterIsInstance<TextView>().joinToString { t -> t.text }
    }

    private fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
