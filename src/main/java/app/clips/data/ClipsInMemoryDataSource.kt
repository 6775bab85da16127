package app.clips.data

import ads2.Ad
import com.torsano.domain.entities.clips.Clip
import com.torsano.domain.entities.clips.ClipFeed
import com.torsano.search.SearchInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The clips repository's in-memory state: the loaded feed and its collection, the search position,
 * the ads merged into the clips, the selected clip, and the like and share counts.
 */
interface ClipsInMemoryDataSource {

    fun likeEditor(clipId: String): Flow<*>

    fun clearAds()

    fun collectionFlow(): StateFlow<String>

    fun addAd(ad: Ad)

    fun incrementLikeCount(id: String)

    fun selectClip(id: String)

    fun decrementLikeCount(id: String)

    fun setCollection(collection: String)

    fun loadClipFeed(clipFeed: ClipFeed)

    fun isAdClip(clip: Clip): Boolean

    fun incrementShareCount(id: String)

    fun shareEditor(clipId: String): Flow<*>

    fun observeMergedFeed(): StateFlow<ClipFeed>

    fun clipFeedFlow(): StateFlow<ClipFeed>

    fun setPosition(feedRequest: SearchInput?)

    fun positionFlow(): StateFlow<SearchInput?>

    fun adsFlowAccessor(): StateFlow<List<Ad>>

    fun observeClips(): StateFlow<List<Clip>>

    fun observeClip(clipId: String): Flow<Clip?>

    fun getSelectedClipState(): MutableStateFlow<Clip?>

    fun setClipFeed(clipFeed: ClipFeed)
}
