package app.model

/** The images of a search or gallery, each already mapped to its feed item. */
data class PhotoGallery(val images: List<Any>)
