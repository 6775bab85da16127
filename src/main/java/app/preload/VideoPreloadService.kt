package app.preload

/**
 * Caches the start of videos ahead of playback. Work is registered under a tag, and
 * cancelPreFetch drops everything still pending for that tag.
 */
interface VideoPreloadService {

    fun cacheVideo(uriString: String, tag: PreFetchTag, isAd: Boolean = false, usePriority: Boolean = false)

    fun cancelPreFetch(preFetcher: PreFetchTag)
}
