package app.model2

/**
 * A legal page (terms of service or privacy policy) as the NBA backend sends it: its header
 * fields and the title-and-body sections of its content.
 */
data class Teams(
    val type: String,
    val title: String,
    val subTitle: String,
    val date: String,
    val url: String,
    val content: List<TitleBody>
) {
    data class TitleBody(
        val title: String,
        val body: String
    )
}
