/*
 * Models a list of saved payment cards, each card nesting a billing address and optional rewards
 * details. StoredCard, RewardsDetails and BillingAddress each hand-write equals, hashCode and
 * toString over every constructor value, and StoredCard's versions call into the nested objects,
 * so two cards match only when their addresses and rewards also match field by field. The wrapping
 * StoredCards declares none of these, so two wrappers compare by reference even when their lists
 * match.
 */
package app.model

class StoredCards constructor(val storedCards:List<StoredCard>){
    class StoredCard constructor(
            val billingAddress:BillingAddress,
            val brand:String,
            val cardholderName:String,
            val expiration:String,
            val id:String,
            val numberLast4:String,
            val cardArt:String,
            val type:String,
            val isPreVerified: Boolean?,
            val rewardsDetails: RewardsDetails?) {

        /**
         * isPreVerified is a nullable Boolean, so null, true and false are three distinct states
         * here.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StoredCard) return false

            if (billingAddress != other.billingAddress) return false
            if (brand != other.brand) return false
            if (cardholderName != other.cardholderName) return false
            if (expiration != other.expiration) return false
            if (id != other.id) return false
            if (numberLast4 != other.numberLast4) return false
            if (cardArt != other.cardArt) return false
            if (type != other.type) return false
            if (isPreVerified != other.isPreVerified) return false
            if (rewardsDetails != other.rewardsDetails) return false

            return true
        }

        override fun hashCode(): Int {
            var result = billingAddress.hashCode()
            result = 31 * result + brand.hashCode()
            result = 31 * result + cardholderName.hashCode()
            result = 31 * result + expiration.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + numberLast4.hashCode()
            result = 31 * result + cardArt.hashCode()
            result = 31 * result + type.hashCode()
            // Nullable fields add 0 when null, which keeps hashCode from throwing and agrees with
            // equals, where two nulls count as equal.
            result = 31 * result + (isPreVerified?.hashCode() ?: 0)
            result = 31 * result + (rewardsDetails?.hashCode() ?: 0)
            return result
        }

        /**
         * The result includes cardholderName, numberLast4 and the full billing address text.
         */
        override fun toString(): String {
        return "StoredCard(billingAddress=$billingAddress, brand=$brand, cardholderName=$cardholderName, expiration=$expiration, id=$id, numberLast4=$numberLast4, cardArt=$cardArt, type=$type, isPreVerified=$isPreVerified, rewardsDetails=$rewardsDetails)"
    }

    }

    /**
     * Every value is nullable, so a rewards block may be present with no data in it; amounts are
     * typed Number so any numeric kind can be held.
     */
    class RewardsDetails constructor(
            val conversionRate:String?,
            val currency:String?,
            val dollarAmount: Number?,
            val rewardsBalance:Number?,
            val rewardsCategory:String?,
            val rewardsLabel:String?,
            val rewardsMin:String?,
            val rewardsProductType:String?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RewardsDetails) return false

            if (conversionRate != other.conversionRate) return false
            if (currency != other.currency) return false
            // Number values compare through their boxed equals, so an Int 5 and a Double 5.0 are
            // not equal; the numeric type the values arrive as decides the outcome.
            if (dollarAmount != other.dollarAmount) return false
            if (rewardsBalance != other.rewardsBalance) return false
            if (rewardsCategory != other.rewardsCategory) return false
            if (rewardsLabel != other.rewardsLabel) return false
            if (rewardsMin != other.rewardsMin) return false
            if (rewardsProductType != other.rewardsProductType) return false

            return true
        }

        override fun hashCode(): Int {
            // Each null field folds in as 0; for example, with all eight fields null the result
            // stays 0 at every step.
            var result = conversionRate?.hashCode() ?: 0
            result = 31 * result + (currency?.hashCode() ?: 0)
            result = 31 * result + (dollarAmount?.hashCode() ?: 0)
            result = 31 * result + (rewardsBalance?.hashCode() ?: 0)
            result = 31 * result + (rewardsCategory?.hashCode() ?: 0)
            result = 31 * result + (rewardsLabel?.hashCode() ?: 0)
            result = 31 * result + (rewardsMin?.hashCode() ?: 0)
            result = 31 * result + (rewardsProductType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RewardsDetails(conversionRate=$conversionRate, currency=$currency, dollarAmount=$dollarAmount, rewardsBalance=$rewardsBalance, rewardsCategory=$rewardsCategory, rewardsLabel=$rewardsLabel, rewardsMin=$rewardsMin, rewardsProductType=$rewardsProductType)"
        }

    }

    /**
     * The address text lines may be null but zipCode may not; it is a Number, so equality here
     * again depends on the boxed numeric type.
     */
    class BillingAddress constructor(
            val city:String?,
            val country:String?,
            val line1:String?,
            val line2:String?,
            val state:String?,
            val zipCode:Number) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BillingAddress) return false

            if (city != other.city) return false
            if (country != other.country) return false
            if (line1 != other.line1) return false
            if (line2 != other.line2) return false
            if (state != other.state) return false
            // As with the rewards amounts, a zipCode held as a Long will not equal the same digits
            // held as an Int.
            if (zipCode != other.zipCode) return false

            return true
        }

        override fun hashCode(): Int {
            // hashCode on a nullable String is Kotlin's extension that returns 0 for null, so a
            // missing city or line2 cannot throw here.
            var result = city.hashCode()
            result = 31 * result + country.hashCode()
            result = 31 * result + line1.hashCode()
            result = 31 * result + line2.hashCode()
            result = 31 * result + state.hashCode()
            result = 31 * result + zipCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "BillingAddress(city=$city, country=$country, line1=$line1, line2=$line2, state=$state, zipCode=$zipCode)"
        }

    }
}
