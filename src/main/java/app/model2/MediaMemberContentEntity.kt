package app.model2

//Media member content
data class MediaMemberContentEntity(
        val contentId: String,
        val title: String,
        val subtitle: String,
        val heroImage: String,
        val content: List<EmptyPlaceholder>,
        val tags : List<String>
)
