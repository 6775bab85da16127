/*
 * Builds a photo gallery from image-list entries. Gallery modules go to the gallery mapper and
 * single image modules go to the media item mapper.
 */
package app.mapper2

import app.model.PhotoGallery
import app.model2.EmptyPlaceholder
import app.model2.ImageListEntity
import app.model2.ImageModuleEntity
import app.model2.PhotoGalleryModuleEntity
import javax.inject.Inject

class ImageListMapper @Inject constructor(
    private val photoGalleryMapper : PhotoGalleryMapper,
    private val imageMapper : MediaItemMapper,
// <============= Data Map Lambda =================>
) {
    private fun mapItem(
        entity : EmptyPlaceholder
    ): Any? {
        return when(entity) {
            is PhotoGalleryModuleEntity -> photoGalleryMapper.map(entity = entity)
            is ImageModuleEntity -> imageMapper.map(entity = entity)
            else -> null
        }
    }
// <============= Mappers =================>
// Map Gallery
    fun mapGallery(
        entity : ImageListEntity
    ): PhotoGallery {
        // Entries of any other type map to null and filterNotNull drops them, so the gallery can
        // be shorter than the input but keeps its order.
        return PhotoGallery(entity.images.map { mapItem(it) }.filterNotNull())
    }
}
