/*
 * Keeps a clip feed's in-memory state as state flows: the loaded and set feeds, ads, collection,
 * position, selected clip, and per-clip like and share counts. loadClipFeed flags ad slots on
 * incoming clips and seeds the like and share maps, preferring counts already held in the injected
 * like and share caches. The increment and decrement methods then change those maps and write the
 * same counts back to the caches. The loaded and set feeds are combined by ClipFeedMerger, then
 * combined with the ad list through mergeAds into clipsFlow, which selectClip and observeClip
 * read. setCollection accepts one non-empty collection and rejects a different one afterwards.
 */
package app.clips5

import ads2.Ad
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.ClipAdsConfiguration
import com.torsano.feed.ClipFeedMerger
import com.torsano.feed.CollectionAlreadySetException
import com.torsano.search.SearchInput
import app.clips.data.ClipsInMemoryDataSource
import app.inject.formatCompactCount
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import com.torsano.domain.entities.clips.Clip
import com.torsano.domain.entities.clips.ClipFeed
import com.torsano.domain.entities.clips.ClipWithLikes
import com.torsano.domain.entities.clips.ClipWithShares
import app.stories.AttributesCache
import app.stories.ClipShareService
import app.clips4.ClipAdMerger
import app.clips4.SettingsHolder
/**
 * Building the store starts clipsFlow and the merged-feed flow collecting in mainScope straight
 * away.
 */
class ClipFeedStore(
    private val mergeClipsWithAdsUseCase: ClipAdMerger,
    private val runAdAlgorithmUseCase: SettingsHolder,
    private val mainScope: CoroutineScope,
    private val inMemoryClipLikeService: AttributesCache,
    private val inMemoryClipShareService: ClipShareService,
): ClipsInMemoryDataSource {

    /**
     * One-shot latch for setCollection: false until the first non-empty collection is accepted,
     * then true for good.
     */
    private val closed = AtomicBoolean(false)

    /**
     * Holds the feed from loadClipFeed with its ad slots flagged; it is lazy like the states
     * below, but building clipsFlow creates this and feedState at once.
     */
    private val clipFeedState = lazy { MutableStateFlow(ClipFeed.empty) }
    private val feedState = lazy { MutableStateFlow(ClipFeed.empty) }
    private val collectionState = lazy { MutableStateFlow("") }
    private val positionState = lazy { MutableStateFlow<SearchInput?>(null) }
    /**
     * Ads are held eagerly, not lazily; adsFlow is the read-only view that adsFlowAccessor hands
     * out.
     */
    private val adsState = MutableStateFlow(emptyList<Ad>())
    private val adsFlow = adsState.asStateFlow()
    private val selectedClipState = lazy { MutableStateFlow<Clip?>(null) }
    /**
     * Entries exist only for clips passed to loadClipFeed, so the like methods ignore any other
     * id.
     */
    private val likeState = lazy { MutableStateFlow(emptyMap<String, ClipWithLikes>()) }
    /**
     * Started eagerly in mainScope, so value always holds the latest merge and selectClip can read
     * it synchronously. The feed is the merged one: the loaded feed, or the set feed once it has
     * clips.
     */
    private val clipsFlow = kotlinx.coroutines.flow.combine(
        adsState, observeMergedFeed()
    ) { ads, feed -> mergeClipsWithAdsUseCase.mergeAds(feed.clips.toMutableList(), ads) }.stateIn(
        mainScope, kotlinx.coroutines.flow.SharingStarted.Eagerly,
        emptyList()
    )
    /**
     * Filled the same way as likeState, from loadClipFeed only.
     */
    private val shareState = lazy { MutableStateFlow(emptyMap<String, ClipWithShares>()) }

    override fun likeEditor(clipId: String): Flow<*> {
        return LikeEditor(likeState.value, clipId)
    }

    override fun clearAds() {
        // Emptying the list makes isAdClip false for every clip and makes clipsFlow re-merge
        // without ads.
        adsState.update { emptyList() }
    }

    override fun collectionFlow(): StateFlow<String> {
        return collectionState.value
    }

    override fun addAd(ad: Ad) {
        // Each added ad gets a fresh random id, so adding the same ad twice keeps two entries.
        adsState.update {
            it + ad.copy(id = UUID.randomUUID().toString())
        }
    }

    override fun incrementLikeCount(id: String) {
        // update may rerun this lambda if likeState changes concurrently; the last run is the one
        // stored, so the cache ends matching the stored entry.
        likeState.value.update { currentLikes ->
            val currentClip = currentLikes[id]
            // An id not yet seeded by loadClipFeed is left as is and the cache is not written.
            if (currentClip != null) {
                val newLikeCount = currentClip.likeCount + 1
                val newLikeCountText = newLikeCount.formatCompactCount()
                val updatedClip = ClipWithLikes(
                    id = currentClip.id,
                    liked = true,
                    likeCount = newLikeCount,
                    likeCountText = newLikeCountText
                )
                inMemoryClipLikeService.likeCounts[id] = newLikeCount
                inMemoryClipLikeService.likedClips[id] = true
                currentLikes.plus(id to updatedClip)
            } else {
                currentLikes
            }
        }
    }

    override fun selectClip(id: String) {
        // The lookup covers the merged list, ads included; an id not found there keeps the current
        // selection.
        selectedClipState.value.update { currentSelectedClip ->
            clipsFlow.value.firstOrNull { it.id == id } ?: currentSelectedClip
        }
    }

    override fun decrementLikeCount(id: String) {
        likeState.value.update { currentLikes ->
            val currentClip = currentLikes[id]
            if (currentClip != null) {
                // Clamped at zero: a count of 0 stays 0, while liked still turns false.
                val newLikeCount = if (currentClip.likeCount > 0) currentClip.likeCount - 1 else 0
                val newLikeCountText = newLikeCount.formatCompactCount()
                val updatedClip = ClipWithLikes(
                    id = currentClip.id,
                    liked = false,
                    likeCount = newLikeCount,
                    likeCountText = newLikeCountText
                )
                inMemoryClipLikeService.likeCounts[id] = newLikeCount
                inMemoryClipLikeService.likedClips[id] = false
                currentLikes.plus(id to updatedClip)
            } else {
                currentLikes
            }
        }
    }

    override fun setCollection(collection: String) {
        // An empty name returns before the latch is touched, so it neither sets the collection nor
        // uses up the one-time set.
        if (collection.isEmpty()) {
            return
        }
        // The first call wins the compareAndSet and stores its value. Later, e.g. "a" then "a"
        // again, the update rewrites the same value; "a" then "b" throws with "b" and "a".
        if (!closed.compareAndSet(false, true) && collectionState.value.value != collection) {
            throw CollectionAlreadySetException(
                collection,
                collectionState.value.value
            )
        } else {
            collectionState.value.update { collection }
        }
    }

    override fun loadClipFeed(clipFeed: ClipFeed) {
        clipFeedState.value.update { currentClipFeed ->
            var clipFeedClips = clipFeed.clips
            // An empty incoming feed keeps the current feed, though the like and share steps below
            // still run and add nothing.
            if (clipFeedClips.isNotEmpty()) {
                val settings = runAdAlgorithmUseCase.settings.value
                when (settings.adSource) {
                    AdSource.IntegratingApp -> {
                        // Flag the clips that sit on the configured ad interval
                        when (val adsConfig = settings.adConfiguration.clipsConfig) {
                            null -> {
                                // i % 1 is always 0, so with no clips configuration every clip
                                // after the first is flagged.
                                clipFeedClips = clipFeedClips.mapIndexed { i, clip ->
                                    if (i % 1 == 0 && i != 0) {
                                        clip.isAd = true
                                    }
                                    clip
                                }
                            }

                            is ClipAdsConfiguration.BetweenClips -> {
                                val interval = adsConfig.frequency
                                // With frequency 3, indexes 3, 6 and 9 are flagged and index 0
                                // never is. frequency must be non-zero, since Int modulo by zero
                                // throws. mapIndexed returns the same clip objects, so the flags
                                // also land on the caller's clips.
                                clipFeedClips = clipFeedClips.mapIndexed { i, clip ->
                                    if (i % interval == 0 && i != 0) {
                                        clip.isAd = true
                                    }
                                    clip
                                }
                            }

                            else -> {}
                        }
                    }
                    else -> {}
                }
                // Other ad sources and configurations keep the clips as passed.
                val newClipFeed = clipFeed.copy(clips = clipFeedClips)
                newClipFeed
            } else {
                currentClipFeed
            }
        }
        // Runs even when the feed was kept. The cached liked state and count win over the clip's
        // own, and a new entry replaces the old one for the same id.
        likeState.value.update { currentLikes ->
            currentLikes.plus(clipFeed.clips.associate { clip ->
                val cachedLiked = inMemoryClipLikeService.likedClips[clip.id] ?: clip.liked
                val cachedCount = inMemoryClipLikeService.likeCounts[clip.id] ?: clip.likeCount
                clip.id to ClipWithLikes(clip.id, cachedLiked, cachedCount, clip.likeCountText)
            })
        }
        // As for likes, the cached share count wins over the clip's own.
        shareState.value.update { currentShares ->
            currentShares.plus(clipFeed.clips.associate { clip ->
                val cachedCount = inMemoryClipShareService.shareCounts[clip.id] ?: clip.shareCount
                clip.id to ClipWithShares(clip.id, cachedCount, clip.shareCountText)
            })
        }
    }

    override fun isAdClip(clip: Clip): Boolean {
        // Compares against each ad's relatedId, not the clip's isAd flag.
        return adsState.value.map { it.relatedId }.contains(clip.id)
    }

    override fun incrementShareCount(id: String) {
        shareState.value.update { currentShares ->
            val currentShare = currentShares[id]
            if (currentShare != null) {
                val newShareCount = currentShare.shareCount + 1
                // The cache is written inside the update lambda, as with the like counts.
                inMemoryClipShareService.shareCounts[id] = newShareCount
                val newShareCountText = newShareCount.formatCompactCount()
                val updatedClip = ClipWithShares(
                    id = currentShare.id,
                    shareCount = newShareCount,
                    shareCountText = newShareCountText
                )
                currentShares.plus(id to updatedClip)
            } else {
                currentShares
            }
        }
    }

    override fun shareEditor(clipId: String): Flow<*> {
        return ShareEditor(shareState.value, clipId)
    }

    override fun observeMergedFeed(): StateFlow<ClipFeed> {
        // Each call builds a new combined flow and starts it eagerly in mainScope; clipsFlow calls
        // this once during construction. ClipFeedMerger is the transform given the loaded feed and
        // the set feed.
        return kotlinx.coroutines.flow.combine(
            clipFeedState.value, getFeedState(), ClipFeedMerger()
        ).stateIn(
            mainScope, SharingStarted.Eagerly,
            ClipFeed.empty
        )
    }

    override fun clipFeedFlow(): StateFlow<ClipFeed> {
        return clipFeedState.value
    }

    override fun setPosition(feedRequest: SearchInput?) {
        // null is accepted and clears the stored request.
        positionState.value.update { feedRequest }
    }

    override fun positionFlow(): StateFlow<SearchInput?> {
        return positionState.value
    }

    override fun adsFlowAccessor(): StateFlow<List<Ad>> {
        return adsFlow
    }

    override fun observeClips(): StateFlow<List<Clip>> {
        return clipsFlow
    }

    /** The clip as merged, with the like state and count that likeState holds for it. */
    override fun observeClip(clipId: String): Flow<Clip?> {
        // Emits null while the clip is absent from the merged list, and emits again whenever
        // either the list or the like map changes.
        return kotlinx.coroutines.flow.combine(clipsFlow, likeState.value) { clips, likes ->
            clips.firstOrNull { it.id == clipId }?.let { clip ->
                likes[clipId]?.let { clip.copy(liked = it.liked, likeCount = it.likeCount, likeValue = it.likeCountText) } ?: clip
            }
        }
    }

    /**
     * Returns the mutable flow itself, so callers can set the selection without selectClip's
     * lookup.
     */
    override fun getSelectedClipState(): MutableStateFlow<Clip?> {
        return selectedClipState.value
    }

    override fun setClipFeed(clipFeed: ClipFeed) {
        // Replaces the set feed as is, with no ad flagging and no like or share seeding, unlike
        // loadClipFeed.
        getFeedState().update { clipFeed }
    }

    /**
     * observeMergedFeed also calls this during construction, which creates feedState on first
     * access.
     */
    fun getFeedState() = feedState.value
}
