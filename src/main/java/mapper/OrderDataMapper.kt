package mapper

import com.google.gson.Gson
import order.OrderData

/** Reads the order that the checkout page reports as JSON when the purchase completes. */
class OrderDataMapper {
    operator fun invoke(json: String): OrderData = Gson().fromJson(json, OrderData::class.java)
}
