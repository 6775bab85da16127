/*
 * Maps a product list to domain products, one per input product and in the same order. mapProducts
 * calls mapProduct for each entry, which copies the product fields and passes the price details to
 * mapPriceDetails. That in turn maps the service fee list through mapServiceFees.
 */
package app.mapper2

import app.model.UberProducts
import app.model2.UberProductList
import javax.inject.Inject

class UberProductMapper @Inject constructor()
{
//=============== Data Map Lambdas =================>
// Map Service Fees
    private fun mapServiceFees(serviceFees : List<UberProductList.PriceDetails.PriceFee>)
    : List<UberProducts.UberPriceDetailsData.PriceFee> {
        // Copies each fee's name and amount in input order; an empty fee list gives an empty list.
        return buildList {
            serviceFees.forEach { item ->
                this += UberProducts.UberPriceDetailsData.PriceFee(
                    fee = item.fee,
                    name = item.name
                )
            }
        }
    }

// Map Price Details
    private fun mapPriceDetails(
        priceDetails : UberProductList.PriceDetails
    ): UberProducts.UberPriceDetailsData {
        // Every price value is copied unchanged, currencyCode included, so amounts stay in
        // whatever currency the source reports.
        return UberProducts.UberPriceDetailsData(
            serviceFees = mapServiceFees(priceDetails.serviceFees),
            costPerMinute = priceDetails.costPerMinute,
            distanceUnit = priceDetails.distanceUnit,
            minimum = priceDetails.minimum,
            costPerDistance = priceDetails.costPerDistance,
            base = priceDetails.base,
            cancellationFee = priceDetails.cancellationFee,
            currencyCode = priceDetails.currencyCode,
        )
    }

// Map Product
    private fun mapProduct(
        product : UberProductList.Product
    ): UberProducts.Product {
        // Only priceDetails is transformed; every other product field passes straight through.
        return UberProducts.Product(
            upfrontFareEnabled = product.upfrontFareEnabled,
            capacity = product.capacity,
            productId = product.productId,
            priceDetails = mapPriceDetails(priceDetails = product.priceDetails),
            image = product.image,
            cashEnabled = product.cashEnabled,
            shared = product.shared,
            shortDescription = product.shortDescription,
            displayName = product.displayName,
            productGroup = product.productGroup,
            description = product.description
        )
    }

//=============== Mappers =================>
// Product List Map
    fun mapProducts(entity : UberProductList): UberProducts {
        return UberProducts(entity.products.map { mapProduct(it) })
    }
}
