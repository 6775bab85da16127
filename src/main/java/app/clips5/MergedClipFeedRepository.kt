/*
 * Wraps another ClipsInMemoryDataSource and narrows its clip list to one category. A collector
 * started at construction combines the parent's clip feed with its ads, keeps clips whose
 * categories include categoryExternalId, merges ads back in through ClipAdMerger and stores the
 * result in a state flow that observeClips exposes. Selection is tracked locally against that
 * merged list. Every other call is delegated unchanged to the parent, so feed, like, share, ad,
 * collection and position state stay shared with it.
 */
package app.clips5

import ads2.Ad
import app.clips.data.ClipsInMemoryDataSource
import com.torsano.domain.entities.clips.Clip
import com.torsano.domain.entities.clips.ClipFeed
import app.clips4.ClipAdMerger
import com.torsano.search.SearchInput
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MergedClipFeedRepository(
    private val parent: ClipsInMemoryDataSource,
    private val mergeClipsWithAdsUseCase: ClipAdMerger,
    mainScope: CoroutineScope,
    private val categoryExternalId: String?,
): ClipsInMemoryDataSource {

    /**
     * The selected clip belongs to this repository, not the parent. It starts null and
     * getSelectedClipState hands out this same mutable flow, so callers can also write it.
     */
    private val clipsState: MutableStateFlow<Clip?> = MutableStateFlow(null)

    /**
     * Holds the latest merged list. It stays empty until the combined flow first emits in
     * mainScope, so a selectClip call before then leaves the selection unchanged.
     */
    private val categories: MutableStateFlow<List<Clip>> = MutableStateFlow(emptyList<Clip>())
        
    /**
     * Runs for as long as mainScope lives and redoes the filter and merge whenever either the feed
     * or the ad list changes. Both sources are StateFlows that already hold a value, so combine
     * emits without waiting for a change.
     */
    init {
        // The parent's feed is filtered by hasCategory before the ads are merged in.
        combine(parent.clipFeedFlow(), adsFlowAccessor()) { feed, ads ->
            mergeClipsWithAdsUseCase.mergeAds(
                feed.clips.filter { hasCategory(this, it) }.toMutableList(),
                ads
            )
        }.onEach {
            categories.value = it
        }.launchIn(mainScope)
    }

    override fun observeClip(clipId: String): Flow<Clip?> {
        return parent.observeClip(clipId)
    }

    override fun clearAds() {
        parent.clearAds()
    }

    override fun collectionFlow(): StateFlow<String> {
        return parent.collectionFlow()
    }

    override fun adsFlowAccessor(): StateFlow<List<Ad>> {
        return parent.adsFlowAccessor()
    }

    /**
     * For example, with clips a and b in categories, selectClip("b") stores b, while
     * selectClip("z") writes the current value back. The loop repeats only if another writer
     * changes clipsState between the read and compareAndSet.
     */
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

    override fun observeMergedFeed(): StateFlow<ClipFeed> {
        return parent.observeMergedFeed()
    }

    override fun incrementLikeCount(id: String) {
        parent.incrementLikeCount(id)
    }

    override fun likeEditor(clipId: String): Flow<*> {
        return parent.likeEditor(clipId)
    }

    override fun shareEditor(clipId: String): Flow<*> {
        return parent.shareEditor(clipId)
    }

    override fun addAd(ad: Ad) {
        parent.addAd(ad)
    }

    override fun setPosition(feedRequest: SearchInput?) {
        parent.setPosition(feedRequest)
    }

    override fun positionFlow(): StateFlow<SearchInput?> {
        return parent.positionFlow()
    }

    override fun clipFeedFlow(): StateFlow<ClipFeed> {
        return parent.clipFeedFlow()
    }

    override fun observeClips(): StateFlow<List<Clip>> {
       // Returns the merged, category-filtered list, not parent.observeClips().
       return categories
    }

    override fun getSelectedClipState(): MutableStateFlow<Clip?> {
        return clipsState
    }

    override fun loadClipFeed(clipFeed: ClipFeed) {
        parent.loadClipFeed(clipFeed)
    }

    override fun decrementLikeCount(id: String) {
        parent.decrementLikeCount(id)
    }

    override fun incrementShareCount(id: String) {
        parent.incrementShareCount(id)
    }

    override fun setCollection(collection: String) {
        parent.setCollection(collection)
    }

    override fun setClipFeed(clipFeed: ClipFeed) {
        parent.setClipFeed(clipFeed)
    }

    override fun isAdClip(clip: Clip): Boolean {
        return parent.isAdClip(clip)
    }

    companion object {
        /**
         * True only when the clip has a non-null category externalId equal to
         * repo.categoryExternalId. A clip with no such ids gives false, and a null
         * categoryExternalId matches nothing, so every clip would be filtered out.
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
