package app.model

/** The image hits of a search (gallery modules and single images), in the order the search returned them. */
data class ImagesResult(val images: List<Any>)
