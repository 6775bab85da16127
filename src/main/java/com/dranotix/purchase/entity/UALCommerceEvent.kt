package com.dranotix.purchase.entity

/**
 * A commerce event with its transaction and product data.
 *
 * @property eventType Type of commerce event (Transaction or AddToCart)
 * @property eventId Identifier of the event
 * @property transaction Transaction data
 * @property products List of products involved in the event
 * @property customAttributes Additional key-value attributes related to the event
 */
class UALCommerceEvent(
    private val eventType: EventType,
    private val eventId: String?,
    private val transaction: TransactionData?,
    private val products: List<ProductData>,
    private val customAttributes: Map<String, String>
) {
    /** Enum representing the supported event types */
    enum class EventType {
        Transaction,
        AddToCart
    }

    /**
     * Represents a single product involved in the commerce event.
     *
     * @property name Product name
     * @property id Product ID
     * @property price Product price
     * @property quantity Quantity of the product
     * @property category Category of the product
     * @property brand Brand of the product
     * @property variant Variant of the product
     * @property customAttributes Additional product-level attributes
     */
    class ProductData(
        private val name: String?,
        private val id: String?,
        private val price: Double?,
        private val quantity: Int?,
        private val category: String?,
        private val brand: String?,
        private val variant: String?,
        private val customAttributes: Map<String, String>?
    ) {
        /**
         * Value equality over all eight fields, so products built from the same data match in sets
         * and as map keys. The boxed price comparison makes 0.0 unequal to -0.0 but NaN equal to
         * NaN.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductData) return false

            if (name != other.name) return false
            if (id != other.id) return false
            // Compared as objects, so Double.equals semantics apply
            if ((price as Any?) != other.price) return false
            if (quantity != other.quantity) return false
            if (category != other.category) return false
            if (brand != other.brand) return false
            if (variant != other.variant) return false
            // Map equality ignores entry order, but a null map never equals an empty one.
            if (customAttributes != other.customAttributes) return false

            return true
        }

        /**
         * Folds the same fields as equals, in the same order, with multiplier 31. A null field
         * adds 0 and Int overflow simply wraps. With only quantity = 2 set, the result is 2 * 31^4
         * = 1,847,042.
         */
        override fun hashCode(): Int {
            var result = name?.hashCode() ?: 0
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (price?.hashCode() ?: 0)
            result = 31 * result + (quantity?.hashCode() ?: 0)
            result = 31 * result + (category?.hashCode() ?: 0)
            result = 31 * result + (brand?.hashCode() ?: 0)
            result = 31 * result + (variant?.hashCode() ?: 0)
            result = 31 * result + (customAttributes?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints every field including customAttributes, so a logged product shows all its
         * attribute values.
         */
        override fun toString(): String {
            return "ProductData(name=$name, id=$id, price=$price, quantity=$quantity, category=$category, brand=$brand, variant=$variant, customAttributes=$customAttributes)"
        }
    }

    /**
     * Represents the transaction data for an event.
     *
     * @property transactionId Transaction ID
     * @property currency Currency
     * @property totalAmount Total amount of the transaction
     * @property basePrice Base price
     * @property taxAmount Tax amount
     * @property shippingAmount Shipping amount
     * @property additionalFees Additional fees
     * @property feesTotal Fees total
     * @property upsellTotal Upsell total
     * @property voucherDiscount Voucher discount
     * @property shippingMethod Shipping method
     * @property paymentMethod Payment method
     */
    class TransactionData(
        private val transactionId: String?,
        private val currency: String?,
        private val totalAmount: Double?,
        private val basePrice: Double?,
        private val taxAmount: Double?,
        private val shippingAmount: Double?,
        private val additionalFees: Double?,
        private val feesTotal: Double?,
        private val upsellTotal: Double?,
        private val voucherDiscount: Double?,
        private val shippingMethod: String?,
        private val paymentMethod: String?
    ) {
        /**
         * Same value-equality rules as ProductData, applied across all twelve fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TransactionData) return false

            if (transactionId != other.transactionId) return false
            if (currency != other.currency) return false
            // Amounts are compared as objects, so Double.equals semantics apply
            if ((totalAmount as Any?) != other.totalAmount) return false
            if ((basePrice as Any?) != other.basePrice) return false
            if ((taxAmount as Any?) != other.taxAmount) return false
            if ((shippingAmount as Any?) != other.shippingAmount) return false
            if ((additionalFees as Any?) != other.additionalFees) return false
            if ((feesTotal as Any?) != other.feesTotal) return false
            if ((upsellTotal as Any?) != other.upsellTotal) return false
            if ((voucherDiscount as Any?) != other.voucherDiscount) return false
            if (shippingMethod != other.shippingMethod) return false
            if (paymentMethod != other.paymentMethod) return false

            return true
        }

        /**
         * Twelve fields fold in here, so transactionId's hash ends up multiplied by 31^11. The sum
         * wraps on overflow for most real inputs, which a hash tolerates.
         */
        override fun hashCode(): Int {
            var result = transactionId?.hashCode() ?: 0
            result = 31 * result + (currency?.hashCode() ?: 0)
            result = 31 * result + (totalAmount?.hashCode() ?: 0)
            result = 31 * result + (basePrice?.hashCode() ?: 0)
            result = 31 * result + (taxAmount?.hashCode() ?: 0)
            result = 31 * result + (shippingAmount?.hashCode() ?: 0)
            result = 31 * result + (additionalFees?.hashCode() ?: 0)
            result = 31 * result + (feesTotal?.hashCode() ?: 0)
            result = 31 * result + (upsellTotal?.hashCode() ?: 0)
            result = 31 * result + (voucherDiscount?.hashCode() ?: 0)
            result = 31 * result + (shippingMethod?.hashCode() ?: 0)
            result = 31 * result + (paymentMethod?.hashCode() ?: 0)
            return result
        }

        /**
         * The label reads transactionID rather than the property name, so anything parsing this
         * output must match that spelling.
         */
        override fun toString(): String {
            return "TransactionData(transactionID=$transactionId, currency=$currency, totalAmount=$totalAmount, " +
                    "basePrice=$basePrice, taxAmount=$taxAmount, shippingAmount=$shippingAmount, additionalFees=$additionalFees, " +
                    "feesTotal=$feesTotal, upsellTotal=$upsellTotal, voucherDiscount=$voucherDiscount, " +
                    "shippingMethod=$shippingMethod, paymentMethod=$paymentMethod)"
        }
    }
}
