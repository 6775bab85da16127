/*
 * Holds one content block's text, an optional extra body, optional content items, a sponsor logo
 * string and its call-to-action entries. CallToAction compares, hashes and prints by value, but
 * ContentModule keeps reference equality, so two modules with equal fields are still unequal.
 */
package app.model2

class ContentModule(
    val title: String,
    val subtitle: String,
    val body: String,
    val subBody: String?,
    val content: List<Any>?,
    val sponsorLogoImage: String,
    val cta: List<CallToAction>
) {
        class CallToAction(
            val title: String,
            val ctaAndroid: String,
            val ctaIos: String,
            val ctaImage: String?
        ) {
            /**
             * Two entries are equal only when all four fields match, and a null ctaImage equals
             * only another null.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CallToAction) return false

                if (title != other.title) return false
                if (ctaAndroid != other.ctaAndroid) return false
                if (ctaIos != other.ctaIos) return false
                if (ctaImage != other.ctaImage) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + ctaAndroid.hashCode()
                result = 31 * result + ctaIos.hashCode()
                result = 31 * result + (ctaImage?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "CTA(title=$title, ctaAndroid=$ctaAndroid, ctaIos=$ctaIos, ctaImage=$ctaImage)"
            }
        }
}
