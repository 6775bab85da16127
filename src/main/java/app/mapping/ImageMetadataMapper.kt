/*
 * Selects, orders and converts images into DiscoveryImageMetadata. When more than one image is
 * supplied, only 3:2 images are kept. ImageComparator then sorts the remaining images by area,
 * largest first, and each one is copied field by field.
 */
package app.mapping

import app.discovery.model.DiscoveryImageResponse
import app.discovery.model.area
import com.dranotix.discoveryapi.models.DiscoveryImageMetadata
import kotlin.comparisons.compareValues

class ImageMetadataMapper {
    private val targetRatio = "3_2"

    fun mapImageMetadataList(imageList: List<DiscoveryImageResponse>?): List<DiscoveryImageMetadata>? {
        // Filter images with a 3:2 ratio when there is more than one image
        val filteredImages = if ((imageList?.size ?: 0) > 1) {
            // When there are several images but none has ratio 3_2, the result is an empty list,
            // not the original list. A single image is kept whatever its ratio.
            imageList?.filter { it.ratio == targetRatio }
        } else {
            imageList
        }

        // Sort images and map to DiscoveryImageMetadata objects
        return filteredImages?.sortedWith(ImageComparator())?.map { mapImageMetadata(it) }
    }

    /**
     * domainList is copied into a new mutable list through toMutableList.
     */
    private fun mapImageMetadata(image: DiscoveryImageResponse): DiscoveryImageMetadata {
        return DiscoveryImageMetadata(
            url = image.url,
            width = image.width,
            height = image.height,
            ratio = image.ratio,
            fallback = image.fallback,
            domainList = image.domainList.toMutableList()
        )
    }

    // Orders images by area, largest first
    class ImageComparator : Comparator<DiscoveryImageResponse> {
        /**
         * The arguments to compareValues are swapped to get descending order: with areas 600 and
         * 1200, the 1200 image comes first. sortedWith is stable, so images of equal area keep
         * their input order.
         */
        override fun compare(first: DiscoveryImageResponse, second: DiscoveryImageResponse): Int =
            compareValues(second.area(), first.area())
    }
}
