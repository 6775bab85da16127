package app.mapper

import com.daltafen.remote.model.ApplyDiscountResponse
import com.daltafen.remote.utils.doubleOrZero
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.DiscountInfo
import javax.inject.Inject

class DiscountMapper @Inject constructor() {
    fun mapDiscount(model: ApplyDiscountResponse): DiscountInfo = DiscountInfo(
        id = stringOrEmpty(model.id),
        name = stringOrEmpty(model.name),
        discountType = stringOrEmpty(model.discountType),
        percentage = doubleOrZero(model.percentage),
        amountMoney = mapAmount(model.amountMoney),
    )

    /**
     * Takes a non-null AmountMoney, so by type every response carries amountMoney; only its amount
     * and currency are defaulted here.
     */
    private fun mapAmount(model: ApplyDiscountResponse.AmountMoney): DiscountInfo.AmountMoney =
        DiscountInfo.AmountMoney(
            amount = doubleOrZero(model.amount),
            currency = stringOrEmpty(model.currency),
        )
}
