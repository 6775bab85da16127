/*
 * Wraps a list of transportation entries, each with a rank, hero content, a live transit link,
 * HTML content blocks, call-to-action buttons and a menu icon.
 */
package app.model2

data class TransportationEntity(
    val transportationEntities:List<TransportationInformation>
){
    data class TransportationInformation(
        val cta:List<Cta>,
        val rank: Int,
        val title: String,
        val subtitle: String,
        val heroImage: String,
        val heroDescription: String?,
        val heroImageAndroid: String?,
        val liveTransitLink: String,
        val content: List<BioHtmlModel>,
        val menuIcon: MenuIcon,
        val bodyImage: String

    ){
        /**
         * Each call-to-action carries separate Android and iOS values plus an image.
         */
        data class Cta(
            val title: String,
            val ctaAndroid: String,
            val ctaIos: String,
            val ctaImage: String
        )
        /**
         * Icon URLs are kept per platform.
         */
        data class MenuIcon(
            val cmsTitle: String,
            val title: String,
            val body: String,
            val itemName: String,
            val iosIconUrl: String,
            val androidIconUrl: String
        )
    }

}
