/*
 * Builds a cold flow that, when collected, passes its collector to a FollowedCategoriesCollector
 * over the repository's preferences, and tags that flow with the profile id.
 */
package app.clips4

import app.clips.TaggedFlow
import com.torsano.domain.entities.Category
import com.torsano.preferences.FollowedCategoriesCollector
import kotlinx.coroutines.flow.flow
import app.repository.ClipsRepositoryApi

class CategoryClipsFlow(private val clipsRepository: ClipsRepositoryApi) {

    fun observeCategory(profileId: String): TaggedFlow {
        val categoriesFlow = flow<MutableList<Category>> {
            FollowedCategoriesCollector(clipsRepository.preferences().prefs).invoke(this@flow)
        }
        return TaggedFlow(categoriesFlow, profileId)
    }
}
