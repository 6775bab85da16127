package app.clips5

import ads2.Ad
import app.clips.ClipRepository
import com.torsano.domain.entities.clips.Clip
import app.clips.model.ClipDefaults
import com.torsano.domain.entities.clips.ClipFeed
import app.clips4.ClipAdMerger
import com.torsano.search.SearchInput
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Passes every call to parent except categories and clipsState, which this repository owns and
 * fills from the merged feed.
 */
class MergedClipFeedRepository(
    private val parent: ClipRepository,
    private val mergeClipsWithAdsUseCase: ClipAdMerger,
    mainScope: CoroutineScope,
    private val categoryExternalId: String?,
): ClipRepository {

    private val clipsState: MutableStateFlow<Clip> = MutableStateFlow(ClipDefaults.defaultClip())

    /**
     * Starts empty, so selectClip keeps the current clip until the first merge arrives.
     */
    private val categories: MutableStateFlow<List<Clip>> = MutableStateFlow(emptyList<Clip>())
        
    init {
        // Both inputs are filtered by hasCategory before merging; the lambda's categories
        // parameter shadows the field of the same name.
        d.K(
            d.P(
                combine(parent.getFavoriteClips(), getPopularClips()) { clips, categories ->
                    mergeClipsWithAdsUseCase(
                        clips = clips.filter { hasCategory(this, it) },
                        categories = categories.filter { hasCategory(this, it) }
                    )
                }
            ) {
                // Each merge replaces the whole list that selectClip searches by id.
                categories.value = it
            },
            mainScope
        )
    }

    override fun findClip(clipId: String): Flow<Clip?> {
        return parent.findClip(clipId)
    }

    override fun refresh() {
        parent.refresh()
    }

    override fun getRecentClips(): StateFlow<List<Clip>> {
        return parent.getRecentClips()
    }

    override fun getPopularClips(): StateFlow<List<Clip>> {
        return parent.getPopularClips()
    }

    override fun selectClip(id: String) {
        // Retry until the swap succeeds; keep the current clip when no merged clip matches
        while (true) {
            val currentClip = clipsState.value
            val clip = categories.value.firstOrNull { it.id == id }

            if (clipsState.compareAndSet(currentClip, clip ?: currentClip)) {
                return
            }
        }
    }

    override fun getSavedClips(): StateFlow<List<Clip>> {
        return parent.getSavedClips()
    }

    override fun deleteClip(id: String) {
        parent.deleteClip(id)
    }

    override fun findClipWithAd(clipId: String): Flow<Clip?> {
        return parent.findClipWithAd(clipId)
    }

    override fun addAd(ad: Ad) {
        parent.addAd(ad)
    }

    override fun updateState(searchInput: SearchInput?) {
        parent.updateState(searchInput)
    }

    override fun getTrendingClips(): StateFlow<List<Clip>> {
        return parent.getTrendingClips()
    }

    override fun getFavoriteClips(): StateFlow<List<Clip>> {
        return parent.getFavoriteClips()
    }

    override fun getCategories(): StateFlow<List<Clip>> {
       // Returns the merged, category-filtered list, not parent.getCategories().
       return categories
    }

    override fun getClipsState(): MutableStateFlow<Clip> {
        return clipsState
    }

    override fun addClipFeed(clipFeed: ClipFeed) {
        parent.addClipFeed(clipFeed)
    }

    override fun hideClip(id: String) {
        parent.hideClip(id)
    }

    override fun pinClip(id: String) {
        parent.pinClip(id)
    }

    override fun followCollection(collection: String) {
        parent.followCollection(collection)
    }

    override fun removeClipFeed(clipFeed: ClipFeed) {
        parent.removeClipFeed(clipFeed)
    }

    override fun containsClip(clip: Clip): Boolean {
        return parent.containsClip(clip)
    }

    companion object {
        /**
         * False when no category carries an external id, or when categoryExternalId is null. E.g.
         * external ids ["a", "b"] with categoryExternalId "a" gives true.
         */
        fun hasCategory(repo: MergedClipFeedRepository, clip: Clip): Boolean {
            return clip.categories
                .mapNotNull { it.externalId }
                .takeIf(List<*>::isNotEmpty)
                ?.any { it == repo.categoryExternalId }
                ?: false
        }
    }
}
