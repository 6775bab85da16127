/*
 * Describes a content block with text, optional sub-body and content, a sponsor logo and
 * call-to-action entries whose fields all stay mutable.
 */
package app.model

data class DesignatedDriverObject(
    val title: String,
    val subtitle: String,
    val body: String,
    val subBody: String?,
    val content: List<Any>?,
    val sponsorLogoImage: String,
    val cta: List<CTA>
) {
    data class CTA(
        var title: String,
        var ctaAndroid: String,
        var ctaIos: String,
        var ctaImage: String?
    )
}
