package app.model

/**
 * A home feed image that links out to extUrl; EventDetailMapper builds it from
 * ImageLinkOutModuleEntity. isMinimized picks the small card, as on the other feed modules.
 */
data class ImageLinkOutModule(
    val filter: String,
    val src: String,
    val sponsorshipLogoImg: String,
    val eventId: String,
    val extUrl: String,
    val tags: List<String>,
    val weight: Number,
    val enableVirtualPrideMarch: Boolean,
    val secondScreen: Boolean
) {
    var isMinimized: Boolean = false
    fun url() = extUrl
    fun isNeedLogin() = enableVirtualPrideMarch
    fun isSchedule() = secondScreen
}
