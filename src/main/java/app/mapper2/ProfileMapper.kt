/*
 * Converts a DiscountHistory entry into DiscountHistoryObject. Id, name, both type fields,
 * percentage and date are copied, and the nested amount and currency are rebuilt as
 * DiscountHistoryObject.AmountMoney using named arguments.
 */
package app.mapper2

import app.model.DiscountHistoryObject
import app.model2.DiscountHistory
import javax.inject.Inject

class ProfileMapper @Inject constructor(
) {
    fun toDomain(entity: DiscountHistory): DiscountHistoryObject = DiscountHistoryObject(
        id = entity.id,
        name = entity.name,
        discountType = entity.discountType,
        percentage = entity.percentage,
        amountMoney = DiscountHistoryObject.AmountMoney(
            amount = entity.amountMoney.amount,
            currency = entity.amountMoney.currency
        ),
        date = entity.date,
        type = entity.type,
    )
}
