/*
 * Maps an image search response into an ImageListEntity of placeholder items, handling entries in
 * order. mapItem chooses a sub-mapper by dataType and passes it the data re-serialised to a JSON
 * string. The resulting Options then go through collectNonNull, and a null response or a null list
 * gives an empty list.
 */
package app.mapper

import arrow.core.None as EmptyItem
import arrow.core.Option as MapperItem
import app.model2.EmptyPlaceholder
import app.model2.ImageListEntity
import com.daltafen.remote.mapper.ImageMapper
import com.daltafen.remote.mapper.PhotoGalleryMapper
import com.daltafen.remote.model.ImageSearchResultResponse
import com.daltafen.remote.utils.collectNonNull
import com.google.gson.JsonElement
import javax.inject.Inject

class ImageSearchResultMapper @Inject constructor(
    private val imageMapper: ImageMapper,
    private val photoGalleryMapper: PhotoGalleryMapper
) {

    // Missing data and unknown types map to an empty item.
    private fun mapItem(type: String?, data: JsonElement?): MapperItem<EmptyPlaceholder> {
        return when {
            data == null -> EmptyItem
            // Type matching is exact and case-sensitive, and the data must be a JSON object,
            // because Gson's asJsonObject throws for any other element.
            type == "photoGallery" -> photoGalleryMapper.parseGallery(data.asJsonObject.toString())
            type == "image" -> imageMapper.mapImage(data.asJsonObject.toString())
            else -> EmptyItem
        }
    }

    fun map(model: ImageSearchResultResponse?): ImageListEntity {
        return ImageListEntity(
            model?.images
                ?.map { mapItem(it?.dataType, it?.data) }
                ?.collectNonNull()
                ?: emptyList()
        )
    }

}
