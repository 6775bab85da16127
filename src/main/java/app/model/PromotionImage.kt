/*
 * Holds one promotion image's content id, filter, source, weight text and tags; toString labels it
 * PromotionImageObject.
 */
package app.model

data class PromotionImage(
    val contentId: String,
    val filter: String,
    val src: String,
    val weight: String,
    val tags: List<String>,
) {
    override fun toString(): String =
        "PromotionImageObject(contentId=$contentId, filter=$filter, src=$src, weight=$weight, tags=$tags)"
}
