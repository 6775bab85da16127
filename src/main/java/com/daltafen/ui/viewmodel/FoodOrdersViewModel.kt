/*
 * Loads the user's food and beverage purchase orders, sorts them newest first and publishes them
 * through ordersResult. The order set in selectedOrder drives derived price labels and visibility
 * flags for a detail view. The first load reads foodBev from GetUser's HomeTray, while
 * reloadOrders reads the list from FetchItemList instead. Both paths post a loading state before
 * they post success or error.
 */
package com.daltafen.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.data2.Resource
import app.location.SingleEventLiveData
import app.model.HomeTray
import app.model.PurchaseOrder
import app.ui.StringResource
import app.usecase2.FetchItemList
import app.usecase2.GetUser
import app.util.nullToZero
import app.util.roundToTwoDecimals
import app.data3.stringOrEmpty
import com.daltafen.ui.utils.parseDateTime
import com.belravel.nba.warriors.R
import javax.inject.Inject
import io.reactivex.observers.DisposableSingleObserver

class FoodOrdersViewModel @Inject constructor(
    private val homeTray: GetUser,
    private val getOrdersHistory: FetchItemList
) : model.BaseViewModel() {

    val ordersResult = MutableLiveData<Resource<List<PurchaseOrder>>>()

    val selectedOrder = MutableLiveData<PurchaseOrder>()

    /**
     * Uses safe calls, so a null order gives empty stand and location names; the mappings below
     * dereference the order directly.
     */
    val stepOneText = selectedOrder.map {
        StringResource(R.string.step_one_text, it?.order?.standName.orEmpty(), it?.locationName.orEmpty())
    }

    val price = selectedOrder.map {
        // A missing amount is shown as 0.
        StringResource(R.string.usd_float_format, it.order.amount?.toFloat() ?: 0f)
    }

    val visibility = selectedOrder.map {
        it.order.discounts.isNotEmpty()
    }

    /**
     * Discount names are joined with a comma and a space, so discounts named A and B give "A, B".
     */
    val discountMessageForPurchase = selectedOrder.map {
        StringResource(
            R.string.discount_chase_promo, it.order.discounts.map {
                it.name
            }.joinToString(separator = ", ")
        )
    }

    val discount = selectedOrder.map {
        StringResource(R.string.usd_float_format_negative, it.order.discountAmount.nullToZero().toFloat())
    }

    val subtotal = selectedOrder.map {
        StringResource(R.string.usd_float_format, it.order.subtotalAmount?.toFloat() ?: 0f)
    }

    /**
     * Shows the tax row only when the rounded subtotal minus discount differs from the charged
     * amount, with missing values counted as zero. Example: subtotal 10.00, discount 2.00 and
     * amount 8.00 give false; an amount of 8.64 gives true.
     */
    val taxesVisibility = selectedOrder.map {
        (it.order.subtotalAmount.nullToZero().toFloat() - it.order.discountAmount.nullToZero().toFloat()).roundToTwoDecimals() != it.order.amount.nullToZero().toFloat()
    }

    val taxes = selectedOrder.map {
        StringResource(R.string.usd_float_format, it.order.taxAmount?.toFloat() ?: 0f)
    }

    val detailsVisibility = MutableLiveData<Int>(View.VISIBLE)
    val primaryClicks = SingleEventLiveData<Unit?>()
    val checkoutClicks = SingleEventLiveData<Unit?>()
    val tipAmount = MutableLiveData(0f)
    val expandIconVisibility = MutableLiveData(View.GONE)

    override fun start() {
        loadOrders()
    }

    fun reloadOrders() {
        ordersResult.postValue(Resource.loading())
        getOrdersHistory.execute(OrdersHistorySubscriber())
    }

    fun toggleDetails() {
        // Only VISIBLE and GONE are switched; any other value, such as INVISIBLE, leaves the
        // visibility as it is.
        when (detailsVisibility.value) {
            View.VISIBLE -> {
                detailsVisibility.postValue(View.GONE)
            }
            View.GONE -> {
                detailsVisibility.postValue(View.VISIBLE)
            }
        }
    }

    fun emitPrimary() = primaryClicks.clearValue()

    fun emitCheckout() = checkoutClicks.clearValue()

    private fun loadOrders() {
        ordersResult.postValue(Resource.loading())
        // Passes true to GetUser.Params; the orders that get sorted come from the tray's foodBev
        // list.
        homeTray.execute(SortedOrdersSubscriber(), GetUser.Params(true))
    }

    // Both subscribers list the newest purchase first
    inner class SortedOrdersSubscriber : DisposableSingleObserver<HomeTray>() {

        override fun onSuccess(data: HomeTray) {
            ordersResult.postValue(
                Resource.success(
                    data.foodBev.sortedWith(
                        compareByDescending { parseDateTime(it.order.dateOfPurchase.stringOrEmpty()) }
                    )
                )
            )
        }

        override fun onError(error: Throwable) {
            ordersResult.postValue(Resource.error(error))
        }
    }

    inner class OrdersHistorySubscriber : DisposableSingleObserver<List<PurchaseOrder>>() {

        /**
         * Uses the same comparator as SortedOrdersSubscriber, so both load paths give the same
         * ordering.
         */
        override fun onSuccess(data: List<PurchaseOrder>) {
            ordersResult.postValue(
                Resource.success(
                    data.sortedWith(compareByDescending { parseDateTime(it.order.dateOfPurchase.stringOrEmpty()) })
                )
            )
        }

        override fun onError(error: Throwable) {
            ordersResult.postValue(Resource.error(error))
        }
    }
}
