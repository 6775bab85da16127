/*
 * Holds an article's title and body plus two lists of nested records, content items and contact
 * entries, each with hand-written equals, hashCode and toString covering every constructor field.
 * The outer class overrides none of these, so two articles compare by identity even when their
 * titles, bodies and lists are equal.
 */
package app.model

class ArticleObject(
    val title: String,
    val body: String,
    val content: List<DataGuest>,
    val contactInformation: List<DataContact>
) {

    /**
     * Content item whose seven fields are all nullable; title and subTitle are var, and both take
     * part in equals and hashCode, so changing either after construction also changes the object's
     * equality and hash.
     */
    class DataGuest(
        private val dataType: String?,
        private val cmsTitle: String?,
        var title: String?,
        private var subTitle: String?,
        private val body: String?,
        private val itemName: String?,
        val iconUrl: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataGuest) return false

            // Structural != is null-safe, so two null fields count as equal and a null never
            // matches a non-null value.
            if (dataType != other.dataType) return false
            if (cmsTitle != other.cmsTitle) return false
            if (title != other.title) return false
            if (subTitle != other.subTitle) return false
            if (body != other.body) return false
            if (itemName != other.itemName) return false
            if (iconUrl != other.iconUrl) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields hash to 0 through Kotlin's nullable hashCode extension; each step
            // multiplies the running value by 31 and adds the next field's hash, wrapping silently
            // on Int overflow.
            var result = dataType.hashCode()
            result = 31 * result + cmsTitle.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + subTitle.hashCode()
            result = 31 * result + body.hashCode()
            result = 31 * result + itemName.hashCode()
            result = 31 * result + iconUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "DataGuest(dataType=$dataType, cmsTitle=$cmsTitle, title=$title, subTitle=$subTitle, body=$body, itemName=$itemName, iconUrl=$iconUrl)"
        }


    }

    /**
     * Contact entry; phone is its only var field and, like every other field here, takes part in
     * equals and hashCode.
     */
    class DataContact(
        private val type: String?,
        val title: String?,
        var phone: String?,
        val textMessage: String?,
        val email: String?,
        val subjectLine: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataContact) return false

            if (type != other.type) return false
            if (title != other.title) return false
            if (phone != other.phone) return false
            if (textMessage != other.textMessage) return false
            if (email != other.email) return false
            if (subjectLine != other.subjectLine) return false

            return true
        }

        override fun hashCode(): Int {
            // Same 31-multiplier scheme as DataGuest, with null fields contributing 0.
            var result = type.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + phone.hashCode()
            result = 31 * result + textMessage.hashCode()
            result = 31 * result + email.hashCode()
            result = 31 * result + subjectLine.hashCode()
            return result
        }

        override fun toString(): String {
            return "DataContact(type=$type, title=$title, phone=$phone, textMessage=$textMessage, email=$email, subjectLine=$subjectLine)"
        }
    }
}
