/*
 * Drives one orderable menu row: a quantity stepper, price labels and add, update and remove cart
 * actions. A change to quantity or stockLimit runs one shared callback that recomputes every
 * derived flag and label, so the public methods only adjust quantity or addedCount and then let it
 * fire. addedCount holds the quantity last committed to the cart, and comparing it with the
 * pending quantity yields hasChanges and the button label.
 */
package app.menu

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import app.model.RestaurantMenu
import app.tickets.CartEvents
import app.ui.StringResource
import app.util.toUuidHash
import app.viewmodel.ItemActionListener

import com.daltafen.ui.utils.formatDecimal
import com.belravel.nba.warriors.R

import model.ListItem

data class MenuItemViewModel(val data: RestaurantMenu.MenuEntry.MenuItem2, private val callback: ItemActionListener): ListItem() {
    private val quantity = ObservableInt(1)
    var addedCount = 0
        private set

    val stockLimit = ObservableInt(2)
    val amountLabel = StringResource(R.string.menu_amount_display, data.price.formatDecimal())
    val canIncrease: ObservableBoolean = ObservableBoolean(true)
    val canDecrease = ObservableBoolean(false)
    val inCart = ObservableBoolean(false)
    val loading = ObservableBoolean(false)
    val hasChanges = ObservableBoolean()


    val priceText = ObservableField(StringResource(R.string.menu_amount_display, 0))
    private val savedQuantityText = ObservableField("")
    val totalPriceLabel = ObservableField(StringResource(R.string.menu_amount_display, 0))
    val quantityText = ObservableField("")
    val buttonLabel = ObservableField(StringResource(R.string.cart_button_add_label))
    val quantityInput = ObservableField("1")
    /**
     * Recomputes all derived state from quantity; for example, price 4 and quantity 3 give a
     * priceText of 12, and quantity 3 with addedCount 3 leaves hasChanges false and shows the
     * update label.
     */
    private val quantityCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val quantity = this@MenuItemViewModel.quantity.get()
            canIncrease.set(quantity < maxQuantity)
            canDecrease.set(quantity > 1)
            priceText.set(StringResource(R.string.menu_amount_display, (data.price * quantity).formatDecimal()))
            buttonLabel.set(if (addedCount > 0) StringResource(R.string.cart_button_update_label) else StringResource(R.string.cart_button_add_label))
            quantityInput.set("$quantity")
            inCart.set(addedCount > 0)
            hasChanges.set(quantity!=addedCount && quantity <= maxQuantity)
        }
    }

    // Alcoholic items are limited by the remaining stock limit plus what is already in the cart
    val maxQuantity: Int
        get() = if (data.isAlcohol) stockLimit.get()+addedCount else 10

    /**
     * Both observables share one callback, and the explicit notifyChange runs it once so the
     * derived fields are valid from the start. For alcohol, maxQuantity is stockLimit plus
     * addedCount, so 2 + 3 = 5; other items are capped at 10.
     */
    init {
        quantity.addOnPropertyChangedCallback(quantityCallback)
        stockLimit.addOnPropertyChangedCallback(quantityCallback)
        quantity.notifyChange()
    }

    /**
     * Data class equality compares both data and callback, so two rows are the same item only when
     * both are equal.
     */
    override fun isSameItem(viewModel: ListItem): Boolean {
        return (viewModel is MenuItemViewModel) && viewModel.equals(this)
    }

    override val itemId: Long
        get() = data.variationId.toUuidHash()

    fun increment() {
        if (canIncrease.get()) {
            quantity.set(quantity.get()+1)
        }
    }

    /**
     * addedCount can change while quantity stays the same, and ObservableInt.set notifies only
     * when the value differs, so notifyChange forces the labels and hasChanges to refresh.
     */
    fun addToCart() {
        addedCount = quantity.get()
        quantityText.set("$addedCount")
        savedQuantityText.set("$addedCount")
        quantity.notifyChange()
        loading.set(false)
        totalPriceLabel.set(StringResource(R.string.menu_amount_display, (data.price * quantity.get()).formatDecimal()))
        callback.onItemClicked(CartEvents.CartItemEntry(data, addedCount))
    }

    /**
     * Does nothing unless the row is in the cart. Otherwise it resets to one unit with nothing
     * added and notifies explicitly, since quantity may already be one.
     */
    fun removeFromCart() {
        if (inCart.get()) {
            addedCount = 0
            quantity.set(1)
            quantity.notifyChange()
            loading.set(false)
            callback.setItemAlcohol(data.variationId, data.isAlcohol)
        }
    }

    fun openDetails() {
        callback.onRecyclerClicked(itemId)
    }

    fun decrement() {
        if (canDecrease.get()) {
            quantity.set(quantity.get()-1)
            if (data.isAlcohol) {
                // maxQuantity already counts the units in the cart, so lowering the quantity frees none.
                val currentCount = stockLimit.get()
                stockLimit.set(if(currentCount > 2) 2 else currentCount)
            }
        }
    }

    /**
     * Unlike the callback, this bases both steppers on the committed addedCount rather than on the
     * pending quantity.
     */
    fun updateState() {
        canIncrease.set(addedCount < maxQuantity)
        canDecrease.set(addedCount > 1)
    }
}
