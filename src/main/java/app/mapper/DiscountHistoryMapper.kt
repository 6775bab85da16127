/*
 * Copies a discount history response field by field into DiscountHistory, passing most values
 * through unchanged.
 */
package app.mapper

import com.daltafen.remote.model.GetDiscountHistoryResponse
import app.model2.DiscountHistory
import javax.inject.Inject

class DiscountHistoryMapper @Inject constructor() {
    /**
     * AmountMoney is always built, even when the response has none, and then both of its fields
     * are null; only date is made non-null, using orEmpty.
     */
    fun mapDiscountHistory(model: GetDiscountHistoryResponse): DiscountHistory =
        DiscountHistory(
            id = model.id,
            name = model.name,
            discountType = model.discountType,
            percentage = model.percentage,
            amountMoney = DiscountHistory.AmountMoney(
                amount = model.amountMoney?.amount,
                currency = model.amountMoney?.currency
            ),
            type = model.type,
            date = model.date.orEmpty()
        )
}
