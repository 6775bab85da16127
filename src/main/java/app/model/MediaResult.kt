package app.model

/** The video hits of a search, in the order the search returned them. */
data class MediaResult(val videos: List<SearchObject.Video>)
