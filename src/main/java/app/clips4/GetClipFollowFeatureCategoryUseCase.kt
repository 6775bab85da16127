package app.clips4

import com.torsano.domain.entities.Category
import com.torsano.domain.entities.clips.Clip

/**
 * The category a clip's follow button stands for: the first category shown on the clip, when it
 * can be followed.
 */
class GetClipFollowFeatureCategoryUseCase {

    fun getClipCategory(clip: Clip): Category? =
        clip.categories.firstOrNull { it.availableForNavigation }?.takeIf { it.isFollowable }

    // The picture of that category, shown on the follow button.
    fun getClipCategoryUrl(clip: Clip): String? = getClipCategory(clip)?.url
}
