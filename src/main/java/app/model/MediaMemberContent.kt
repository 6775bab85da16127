/*
 * Holds one content item with id, title, subtitle, hero image and tags, plus a content list whose
 * elements may be of any type.
 */
package app.model

data class MediaMemberContent(
    val contentId: String,
    val title: String,
    val subtitle: String,
    val heroImage: String,
    val content: List<Any>,
    val tags: List<String>
) {
    override fun toString(): String {
        return "MediaMemberContentObject(contentId=$contentId, title=$title, subtitle=$subtitle, " +
                "heroImage=$heroImage, content=$content, tags=$tags)"
    }
}
