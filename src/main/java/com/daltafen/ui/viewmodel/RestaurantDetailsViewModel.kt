/*
 * Loads a restaurant's details and venue locations, loads a chosen location's menu into list rows,
 * tracks a cart and submits an order quote. start() posts loading and then runs the details
 * request if businessId is set. DetailsCallback fills locations and menuItems before posting
 * success, and subtitle and subtitleText are derived from that state. selectLocation clears the
 * cart, posts status flags and fetches the menu through MenuCallback, whose MenuItemViewModel rows
 * report back through the ItemActionListener methods. placeOrder builds a quote body from the cart
 * and the order fields, and OrderCallback posts the result to orderState.
 */
package com.daltafen.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.data2.Resource
import app.location.SingleEventLiveData
import app.menu.MenuItemHeaderViewModel
import app.menu.MenuItemViewModel
import app.model.FoodOrderQuoteObject
import app.model.RestaurantMenu
import app.tickets.CartEvents
import app.ui.StringResource
import app.usecase2.GetLocationById
import app.usecase2.GetRestaurantDetails
import app.usecase2.UpdateLocation
import app.viewmodel.ItemActionListener
import app.viewmodel.VenueLocationViewModel
import com.daltafen.domain.model.RestaurantDetailsObject
import com.daltafen.remote.utils.listOrEmpty
import app.data3.stringOrEmpty
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.durationBetween
import com.daltafen.ui.utils.fromHtml
import com.belravel.nba.warriors.R
import javax.inject.Inject
import java.util.Locale
import logging.Logger2
import model.BaseViewModel
import model.ListItem
import org.threeten.bp.ZonedDateTime
import io.reactivex.observers.DisposableSingleObserver

/**
 * View model for a restaurant's details, menu and cart.
 **/
class RestaurantDetailsViewModel @Inject constructor(
    private val detailsRepository: GetRestaurantDetails,
    private val menuRepository: GetLocationById,
    private val quoteRepository: UpdateLocation
) :
    BaseViewModel(), ItemActionListener {


    /**
     * Set to loading by start(), then to success or error by DetailsCallback.
     */
    val detailsState = MutableLiveData<Resource<RestaurantDetailsObject>>()

    /**
     * Holds only the locations whose supportsMobileOrders equals isReady.
     */
    val locations = MutableLiveData<List<RestaurantDetailsObject.VenueLocation>>()

    val menuItems = MutableLiveData<List<VenueLocationViewModel>>()

    /**
     * Fed from detailsState through updateSubtitle, so it changes whenever the details state
     * changes.
     */
    private val subtitle = MediatorLiveData<CharSequence>()

    val selectedLocation = MutableLiveData<RestaurantDetailsObject.VenueLocation>()

    val cartLoadState = MutableLiveData<Resource<Unit>>()

    val cartItems = MutableLiveData<List<ListItem>>()


    /**
     * Posted by selectLocation: false for INACCESSIBLE and CLOSED, true for every other status.
     */
    val canOrder = MutableLiveData<Boolean>(false)

    val showUnavailable = MutableLiveData<Boolean>(false)


    /**
     * Posted only when the selected location's status is INACCESSIBLE.
     */
    val inaccessibleLocation = MutableLiveData<RestaurantDetailsObject.VenueLocation>()

    private val locationName = MutableLiveData<String>()

    val errorMessage = MutableLiveData<StringResource>()

    val infoMessage = MutableLiveData<StringResource>()


    private val cartClearEvent = SingleEventLiveData<Void>()

    val emptyCartEvent = SingleEventLiveData<Void?>()

    val refreshEvent = SingleEventLiveData<Void?>()

    val navigateEvent = SingleEventLiveData<Void>()

    private val showPickup = MutableLiveData(false)

    val showDelivery = MutableLiveData(false)


    val cart = CartEvents()


    /**
     * Goes to loading in submitOrder, then to success or error from OrderCallback.
     */
    val orderState = MutableLiveData<Resource<FoodOrderQuoteObject>>()

    var selectedPosition = -1

    var showMenuEmpty = MutableLiveData<Boolean>(false)

    var showEmptyCart = MutableLiveData<Boolean>(false)

    val cartCount = MutableLiveData<Int>(0)

    val maxQuantity = MutableLiveData<Int>(8)

    val discount = MutableLiveData<Float>(0f)

    var minQuantity = 5

    val alcoholWarningVisible = MutableLiveData<Boolean>()

    val tipCount = MutableLiveData<Int>(8)

    val tipAmount = MutableLiveData<Float>(0f)

    var minCount = MutableLiveData<Int>(5)

    val hasItemSelected = MutableLiveData<Boolean>()

    val bagCount = MutableLiveData<Int>(8)

    val serviceFee = MutableLiveData<Float>(0f)

    var stepCount = MutableLiveData<Int>(5)

    val enableCheckout = MutableLiveData<Boolean>()

    var maxCount = MutableLiveData<Int>(5)

    val promoCount = MutableLiveData<Int>(8)

    val totalAmount = MutableLiveData<Float>(0f)

    var trackingState = TrackingState.UNDEFIEND

    /**
     * The category is compared ignoring case, so "Bars" or "BARS" gives "bar", while null data or
     * any other category gives "eatery".
     */
    val subtitleText: LiveData<StringResource> = detailsState.map {
        StringResource(
            R.string.label_menu_disclaimer,
            if (it.data?.category.equals("bars", ignoreCase = true)) "bar" else "eatery"
        )
    }

    private var promoCode: String? = null


    /**
     * Must be assigned before start(); otherwise start() only posts loading and no request runs.
     */
    lateinit var businessId: String

    /**
     * A value of 0 sends null as the second request parameter; any other value is sent as its
     * decimal string, so 3 becomes "3".
     */
    var selectedIndex = 0

    var orderTimeSlot: String? = null

    var orderDate: String? = null

    var orderComments:String? = null

    /**
     * Chooses which locations DetailsCallback keeps: with false, only locations that do not
     * support mobile orders remain.
     */
    var isReady:Boolean = false

    init {
        subtitle.addSource(detailsState, ::updateSubtitle)

    }


    /**
     * Every non-success state sets the subtitle to null. Newlines become <br> before HTML parsing
     * so that the line breaks are kept.
     */
    private fun updateSubtitle(resource: Resource<RestaurantDetailsObject>) {
        subtitle.value =
            if (resource.status == ResourceState.SUCCESS) {

                resource.data?.description.orEmpty()
                    .replace("\n", "<br>", false)
                    .let { fromHtml(it) }
            } else null
    }


    /**
     * Receives the restaurant details.
     **/
    inner class DetailsCallback : DisposableSingleObserver<RestaurantDetailsObject>() {
        override fun onSuccess(t: RestaurantDetailsObject) {

              // Uses value rather than postValue, so this callback needs the main thread. Both
              // lists are filled before detailsState is posted as success.
              locations.value =  t.arenaLocations.filter { it.supportsMobileOrders == isReady }

                // Creates one VenueLocationViewModel for each filtered location.
                menuItems.value =  locations.value?.map {

                    VenueLocationViewModel(it)
                }


                detailsState.postValue(Resource.success(t))

        }

        override fun onError(e: Throwable) {

            Logger2.tag("RestaurantDetails").d(e)

            detailsState.postValue(Resource.error(e))
        }
    }


    inner class MenuCallback : DisposableSingleObserver<RestaurantMenu>() {
        override fun onSuccess(t: RestaurantMenu) {

            // Success is posted before the rows, so observers may see the loaded state briefly
            // with the previous rows.
            cartLoadState.postValue(Resource.success(Unit))


            // Each item row gets this view model as its listener, so row actions come back through
            // onItemClicked, setItemAlcohol and onRecyclerClicked.
            cartItems.postValue(t.menuEntries.map {

                when (it) {
                    is RestaurantMenu.MenuEntry.MenuHeader -> MenuItemHeaderViewModel(it)
                    is RestaurantMenu.MenuEntry.MenuItem2 -> MenuItemViewModel(it, this@RestaurantDetailsViewModel)
                }
            })
        }

        override fun onError(e: Throwable) {

            cartLoadState.postValue(Resource.error(e))
            Logger2.tag("RestaurantDetails").d(e)
        }
    }


    inner class OrderCallback : DisposableSingleObserver<FoodOrderQuoteObject>() {
        override fun onSuccess(t: FoodOrderQuoteObject) {

            orderState.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {

            orderState.postValue(Resource.error(e))
        }
    }


    /**
     * Changes only rows that are currently loaded and marked as alcohol; other rows keep their
     * limits. For example, with one alcohol item in the cart, each alcohol row's stockLimit
     * becomes 2 - 1 = 1.
     */
    private fun updateAlcoholQuantities() {


        cartItems.value?.forEach {

            if (it is MenuItemViewModel) {

                if (it.data.isAlcohol) {
                    //Can purchase up to 2
                    it.stockLimit.set(2 - cart.alcoholCount)
                }


            }
        }


    }


    private fun submitOrder(locationId: String, body: FoodOrderQuoteObject, binNumber: String?) {

        // Loading is posted before the request starts, so observers see loading before
        // OrderCallback posts the result.
        orderState.postValue(Resource.loading())

        quoteRepository.execute(OrderCallback(), UpdateLocation.Params(locationId, body, binNumber))
    }



    /**
     * Removes the item whatever the alcohol flag is; the flag only decides whether the alcohol
     * limits are recomputed.
     */
    override fun setItemAlcohol(itemID: String, alcohol: Boolean) {
        cart.removeItem(itemID)

        // Reposts the same list so that observers rebind the rows after the removal.
        cartItems.postValue(cartItems.value)


        if (alcohol) {

            //Adjust the quantity of alcohol items.
            updateAlcoholQuantities()
        }

        if (cart.itemCount == 0) {

            //Cart is now empty
            emptyCartEvent.clearValue()

        }
    }


    /**
     * Checkout!
     **/
    fun placeOrder(email: String, name: String, lastName: String, binNumber: String?) {

        val locationId = selectedLocation.value?.id.stringOrEmpty()

        // Each cart entry becomes a line item with its variationId and quantity. orderTimeSlot,
        // orderDate, orderComments and promoCode are sent as cardId, wallet, discountId and
        // message.
        val body = FoodOrderQuoteObject(
            discounts = arrayListOf(),
            fulfillmentGuests = FoodOrderQuoteObject.FulfillmentGuest(
                email,
                name,
                lastName
            ),
            lineItems = cart.items.value?.map {

                FoodOrderQuoteObject.LineItem(
                    id = it.item.variationId,
                    itemDiscounts = arrayListOf(),
                    itemModifiers = arrayListOf(),
                    quantity = it.quantity
                )

            }.listOrEmpty(),
            locationId = locationId,
            taxes = arrayListOf(),
            cardId = orderTimeSlot,
            wallet = orderDate,
            discountId = orderComments,
            message = promoCode
        )

        this.submitOrder(

            locationId, body, binNumber
        )
    }


    /**
     * Clears the cart once more than 30 whole minutes have passed since cart.timeCartStarted.
     * Because toMinutes truncates, 30 minutes 59 seconds keeps the cart and 31 minutes clears it.
     */
    fun checkCartExpiry() {

        val cartTime = cart.timeCartStarted


        val duration = durationBetween(cartTime, ZonedDateTime.now())


        if (duration.toMinutes() > 30) {

            clearCart()
        }

    }

    /**
     * Rows with a nonzero addedCount are reset through removeFromCart before the cart itself is
     * emptied, so the rows and the cart agree afterwards.
     */
    fun clearCart() {

        cartItems.value?.let {


            it.forEach {

                if (it is MenuItemViewModel) {

                    if (it.addedCount != 0) {

                        it.removeFromCart()

                    }
                }
            }
        }

        cart.clear()
    }

    override fun onItemClicked(item: CartEvents.CartItemEntry) {


        // Clears any pending cart-clear event before the item is added.
        cartClearEvent.clearValue()

        cart.addItem(item)




        //If was alcohol, update the alcohol limits.
        if (item.item.isAlcohol) {

            updateAlcoholQuantities()
        }

    }

    /**
     * A location with an empty id is ignored entirely: the cart, the flags and the menu stay
     * unchanged.
     */
    fun selectLocation(location: RestaurantDetailsObject.VenueLocation) {


        if (location.id.isNotEmpty()) {

            cart.clear()

            cartLoadState.postValue(Resource.loading())

            locationName.postValue(location.locationName)


            // Upper-casing with Locale.US makes the comparison with the enum names ignore case, so
            // "busy" matches BUSY.
            val status =  location.status.toUpperCase(Locale.US)

            // Pickup is shown for every status except PHYSICAL.
            showPickup.postValue(status != RestaurantDetailsObject.RestaurantStatus.PHYSICAL.name)

            // INACCESSIBLE and CLOSED block ordering, and INACCESSIBLE also records the location.
            // BUSY shows a message but still allows ordering, and any other status allows ordering
            // with no message.
            if (status == RestaurantDetailsObject.RestaurantStatus.INACCESSIBLE.name) {

                errorMessage.postValue(StringResource(R.string.label_location_club_only))
                canOrder.postValue(false)
                showUnavailable.postValue(true)

                inaccessibleLocation.postValue(location)
            } else if (status == RestaurantDetailsObject.RestaurantStatus.CLOSED.name) {

                errorMessage.postValue(StringResource(R.string.label_location_unavailable))
                canOrder.postValue(false)
                showUnavailable.postValue(true)
            } else if (status == RestaurantDetailsObject.RestaurantStatus.BUSY.name) {

                errorMessage.postValue(StringResource(R.string.label_location_busy))
                canOrder.postValue(true)
                showUnavailable.postValue(true)
            } else {

                canOrder.postValue(true)
                showUnavailable.postValue(false)
            }


            // The menu request runs after all status flags are posted, including for blocked
            // locations.
            menuRepository.execute(MenuCallback(), GetLocationById.Params(location.id))

        }
    }


    /**
     * Disposes all three request objects so their callbacks stop when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        detailsRepository.dispose()
        menuRepository.dispose()
        quoteRepository.dispose()



    }

    override fun start() {

        detailsState.postValue(Resource.loading())


        // Without this guard, reading an unassigned lateinit businessId would throw.
        if (::businessId.isInitialized) {

            detailsRepository.buildSingle(
                    GetRestaurantDetails.Params(businessId, if (selectedIndex == 0) null else selectedIndex.toString()))

                // DetailsCallback writes its lists with value, so this execution must deliver
                // results on the main thread.
                detailsRepository.execute(
                    DetailsCallback(),
                    GetRestaurantDetails.Params(businessId, if (selectedIndex == 0) null else selectedIndex.toString())
                )

        }

    }

    /**
     * Concatenates one segment for each cart entry. For example, two entries give
     * ";Fries;2;P1,;Soda;1;P2," where P1 and P2 are the item prices. A null or empty cart gives an
     * empty key.
     */
    fun buildCartKey():String {


        var key = ""

        cart.items.value?.forEach {

            key += ";${it.item.title};${it.quantity};${it.item.price},"
        }
        return key


    }

    /**
     * Toggles the loading flag across rows. If row 7 is loading, clicking 7 clears every flag, and
     * clicking 9 leaves only row 9 loading. When no row is loading, the comparison is false and
     * the clicked row becomes the only loading row.
     */
    override fun onRecyclerClicked(recyclerID: Long) {

        val viewModel =  cartItems.value?.filterIsInstance<MenuItemViewModel>()?.firstOrNull {

            it.loading.get()


        }

        if(viewModel?.itemId == recyclerID){

            cartItems.value?.filterIsInstance<MenuItemViewModel>()?.forEach {

                it.loading.set(false)
            }


        }else {

            cartItems.value?.filterIsInstance<MenuItemViewModel>()?.forEach {

                it.loading.set(it.itemId == recyclerID)
            }

        }
    }

    companion object

}
