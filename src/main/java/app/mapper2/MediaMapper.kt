/*
 * Converts DiscountInfo into the domain Discount. The nested amount and currency are passed to
 * Discount.AmountMoney by position, so their order must match that constructor.
 */
package app.mapper2

import app.model.Discount
import app.model2.DiscountInfo
import javax.inject.Inject

class MediaMapper @Inject constructor(
) {
    fun toDomain(entity: DiscountInfo): Discount = Discount(
        amountMoney = Discount.AmountMoney(
            entity.amountMoney.amount,
            entity.amountMoney.currency
        ),
        id = entity.id,
        name = entity.name,
        discountType = entity.discountType,
        percentage = entity.percentage,
    )
}
