/*
 * Shows a single image or an image gallery through one row type. The stored data is untyped, so
 * each getter branches on ImageModule versus ImageGalleryModuleObject, and any other type yields
 * empty strings. isGallery is stored as given and is not used in these getters.
 */
package app.menu

import app.model.ImageGalleryModuleObject
import app.model.ImageModule
import model.ListItem

/**
 * Gallery and Image view Model
 */
class GalleryViewModel(private val recyclerID: Long,
                       val data: Any, val isGallery: Boolean) : ListItem() {

    /**
     * Returns the caption
     */
    fun getCaption(): String {
        // Null gallery titles and unknown data types both become an empty string.
        return when (data) {
            is ImageModule -> {
                data.caption
            }
            is ImageGalleryModuleObject -> {
                data.imageTitle ?: ""
            }
            else -> ""
        }
    }

    /**
     * Returns the description
     */
    fun getDescription(): String {
        return when (data) {
            is ImageModule -> {
                data.photoCredit ?: ""
            }
            is ImageGalleryModuleObject -> {
                // A gallery's credit comes only from its first image; an empty image list gives an
                // empty string.
                data.imagesData.firstOrNull()?.photoCredit ?: ""
            }
            else -> ""
        }
    }

    /**
     * Returns label text
     */
    fun getLabel(): String {
        // Returns the image source for a single image and the opening image for a gallery.
        return when (data) {
            is ImageModule -> {
                data.src
            }
            is ImageGalleryModuleObject -> {
                data.openingImage
            }
            else -> ""
        }
    }

    /**
     * Rows match on equality of the wrapped data, whatever its type.
     */
    override fun isSameItem(viewModel: ListItem): Boolean = viewModel is GalleryViewModel && viewModel.data == data

    override val itemId: Long get() = recyclerID
}
