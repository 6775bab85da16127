/*
 * Returns the clip's categories that allow navigation and have a non-null, non-empty display
 * title, in their original order; the clip itself is not changed.
 */
package app.clips4

import com.torsano.domain.entities.Category
import com.torsano.domain.entities.clips.Clip

class ClipCategoryFilter {

    fun filterNavigableCategories(clip: Clip): List<Category> {
        return ArrayList<Category>().apply {
            for (category in clip.categories) {
                if (category.availableForNavigation && !category.displayTitle.isNullOrEmpty()) {
                    add(category)
                }
            }
        }
    }

}
