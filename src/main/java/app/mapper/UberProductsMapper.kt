/*
 * Converts a product-list response into the app's product list, including nested price details and
 * service fees. map hands the products to mapProducts, which calls mapProduct for each entry;
 * mapProduct in turn calls mapPriceDetails, which calls mapPriceFees. Every level accepts null
 * input, so a missing response, product, price block or fee still produces an object instead of
 * failing.
 */
package app.mapper

import app.model2.UberProductList
import app.model2.UberProductList.PriceDetails
import com.daltafen.remote.model.UberProductResponse
import com.daltafen.remote.model.UberProductResponse.Products
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.floatOrZero
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class UberProductsMapper @Inject constructor() {

    /**
     * A null fee entry still adds a PriceFee built from floatOrZero and stringOrEmpty, so two
     * entries with one null give a list of two.
     */
    private fun mapPriceFees(products: List<Products.UberPriceDetailsData.PriceFee?>?): List<PriceDetails.PriceFee> {
        val array = mutableListOf<PriceDetails.PriceFee>()
        products?.forEach {
            array.add(
                PriceDetails.PriceFee(
                    fee = it?.fee.floatOrZero(),
                    name = it?.name.stringOrEmpty()
                )
            )
        }
        return array
    }

    /**
     * A null product list returns an UberProductList with an empty products list. Null entries are
     * not skipped but mapped like any other.
     */
    private fun mapProducts(model: List<Products?>?): UberProductList {
        val products = mutableListOf<UberProductList.Product>()
        model?.forEach { product ->
            products.add(mapProduct(product))
        }
        return UberProductList(products = products)
    }

    /**
     * With null priceDetails the fee list is empty and every other field comes from its helper.
     */
    private fun mapPriceDetails(priceDetails: Products.UberPriceDetailsData?): PriceDetails {
        return PriceDetails(
            serviceFees = mapPriceFees(priceDetails?.serviceFees),
            costPerMinute = priceDetails?.costPerMinute.floatOrZero(),
            distanceUnit = priceDetails?.distanceUnit.stringOrEmpty(),
            minimum = priceDetails?.minimum.floatOrZero(),
            costPerDistance = priceDetails?.costPerDistance.floatOrZero(),
            base = priceDetails?.base.floatOrZero(),
            cancellationFee = priceDetails?.cancellationFee.floatOrZero(),
            currencyCode = priceDetails?.currencyCode.stringOrEmpty()
        )
    }

    private fun mapProduct(model: Products?): UberProductList.Product {
        return UberProductList.Product(
            upfrontFareEnabled = model?.upfrontFareEnabled.booleanOrFalse(),
            capacity = model?.capacity.intOrZero(),
            productId = model?.productId.stringOrEmpty(),
            priceDetails = mapPriceDetails(model?.priceDetails),
            image = model?.image.stringOrEmpty(),
            cashEnabled = model?.cashEnabled.booleanOrFalse(),
            shared = model?.shared.booleanOrFalse(),
            shortDescription = model?.shortDescription.stringOrEmpty(),
            displayName = model?.displayName.stringOrEmpty(),
            productGroup = model?.productGroup.stringOrEmpty(),
            description = model?.description.stringOrEmpty()
        )
    }

    fun map(model: UberProductResponse?): UberProductList {
        return mapProducts(
            model?.products
        )
    }
}
