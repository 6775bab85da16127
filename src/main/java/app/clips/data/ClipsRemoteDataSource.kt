package app.clips.data

import com.torsano.domain.entities.clips.ClipFeed
import com.torsano.search.SearchInput

/**
 * The clips repository's remote source: a feed from a search request, or a collection's feed by
 * its id.
 */
interface ClipsRemoteDataSource {

    suspend fun fetchClipFeed(request: SearchInput?): ClipFeed

    suspend fun fetchClipFeedById(id: String): ClipFeed
}
