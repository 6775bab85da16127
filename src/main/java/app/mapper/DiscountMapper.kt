/*
 * Turns an apply-discount response into a DiscountInfo, copying the scalar fields through
 * null-tolerant helpers and building the nested amount with mapAmount.
 */
package app.mapper

import com.daltafen.remote.model.ApplyDiscountResponse
import com.daltafen.remote.utils.doubleOrZero
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.DiscountInfo
import javax.inject.Inject

class DiscountMapper @Inject constructor() {
    fun mapDiscount(model: ApplyDiscountResponse): DiscountInfo = DiscountInfo(
        id = model.id.stringOrEmpty(),
        name = model.name.stringOrEmpty(),
        discountType = model.discountType.stringOrEmpty(),
        percentage = model.percentage.doubleOrZero(),
        amountMoney = mapAmount(model.amountMoney),
    )

    /**
     * The model may be null here, so both reads use safe calls, and an AmountMoney object is
     * always created rather than left null.
     */
    private fun mapAmount(model: ApplyDiscountResponse.AmountMoney?): DiscountInfo.AmountMoney =
        DiscountInfo.AmountMoney(
            amount = model?.amount.doubleOrZero(),
            currency = model?.currency.stringOrEmpty(),
        )
}
