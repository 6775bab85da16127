/*
 * Models a list of transportation entries, each with CTAs, content lines, a menu icon and image
 * fields. buildContentAndCtas pairs each content line of an entry with the CTAs meant for it. It
 * returns ContentAndCtas values whose ctaList is filled in after they are built, through that var
 * property. The toString overrides use fixed labels that differ from the class names.
 */
package app.model

class TransportationList(
    val transports: List<Transportation>,
) {

    data class Transportation(
        val transportationCTA: List<Cta>,
        val rank: Int,
        val transportationTitle: String,
        val transportationSubTitle: String,
        val transportationImageURL: String,
        val transportationImageDescription: String?,
        val transportationImageCTA: String?,
        val liveTransitLink: String,
        val transportationContent: List<ArticleContent.ByLine>,
        val menuIcon: MenuIcon,
        val bodyImage: String,
    ) {

        data class ContentAndCtas(
            val content: ArticleContent.ByLine,
            var ctaList: List<Cta>,
            val transportationTitle: String
        ) {
            override fun toString(): String =
                "ContentAndCTAs(content=$content, ctaList=$ctaList, transportationTitle=$transportationTitle)"
        }

        data class MenuIcon(
            val cmsTitle: String,
            val title: String,
            val body: String,
            val itemName: String,
            val iosIconUrl: String,
            val androidIconUrl: String,
        )

        data class Cta(
            val fields: CtaFields,
        ) {
            data class CtaFields(
                val title: String,
                val ctaAndroid: String,
                val ctaIos: String,
                val ctaImage: String,
            ) {
                override fun toString(): String =
                    "Fields(title=$title, ctaAndroid=$ctaAndroid, ctaIos=$ctaIos, ctaImage=$ctaImage)"
            }
        }

        // A single content entry gets every CTA; otherwise each CTA goes to the first
        // content whose body appears in the CTA's title.
        fun buildContentAndCtas(): List<ContentAndCtas> {
            // Builds one entry per content line in transportationContent order, each with an empty
            // CTA list and a copy of the parent title.
            val contentList = this.transportationContent.map { ContentAndCtas(
                content = it,
                ctaList = emptyList(),
                transportationTitle = this.transportationTitle
            ) }
            if(contentList.size == 1){
                // With exactly one content line it receives every CTA, even CTAs whose titles
                // don't mention its body. With zero content lines the else branch runs and every
                // CTA is dropped.
                contentList.first().ctaList = this.transportationCTA
            }else {
                this.transportationCTA.forEach { cta ->
                    contentList.firstOrNull { cta.fields.title.contains(it.content.body) }?.let {
                        // ctaList is a read-only List, so it is replaced by a copy with the CTA
                        // appended. Within each entry, CTAs keep their transportationCTA order.
                        val mutableCtaList = it.ctaList.toMutableList()
                        mutableCtaList.add(cta)
                        it.ctaList = mutableCtaList
                    }
                }
            }
            return contentList
        }

        /**
         * Labels the output Transportations; nested values print through their own toString, for
         * example CTA fields as Fields(...).
         */
        override fun toString(): String =
            "Transportations(transportationCTA=$transportationCTA, rank=$rank, " +
                "transportationTitle=$transportationTitle, transportationSubTitle=$transportationSubTitle, " +
                "transportationImageURL=$transportationImageURL, " +
                "transportationImageDescription=$transportationImageDescription, " +
                "transportationImageCTA=$transportationImageCTA, liveTransitLink=$liveTransitLink, " +
                "transportationContent=$transportationContent, menuIcon=$menuIcon, bodyImage=$bodyImage)"
    }
}
