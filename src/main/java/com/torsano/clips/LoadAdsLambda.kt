/*
 * Requests an ad from the integrating app's delegate for one clip and saves it into the clip feed.
 * It reads the current clip list from the repository's in-memory data source and skips clips that
 * are missing, are ads themselves, or are already saved. It then builds a clips ad request from
 * the collection and the clip's categories. The delegate's callback is bridged into a suspending
 * call through a cancellable continuation, and the resulting ad is saved on the main dispatcher.
 * Any step that yields nothing ends the call silently.
 */
package com.torsano.clips

import ads2.Ad
import com.torsano.Storyteller
import com.torsano.ads.ClientAdFetchErrorHandler
import com.torsano.ads.ClientAdFetchMapper
import com.torsano.clipfeed.IsClipSavedLambda
import com.torsano.clipfeed.SaveClipLambda
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.Category
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.ClipAdsConfiguration
import app.clips.ClipsRepositoryImpl
import app.clips4.LoadClipsUseCase
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class LoadAdsLambda(private val repository: LoadClipsUseCase, private val itemId: String) {
  suspend operator fun invoke() {
    with(repository.clipsRepository as ClipsRepositoryImpl) {
      val listOfClips = inMemoryDataSource.clipFeedFlow().value.clips
      
      // An item id absent from the current feed snapshot ends the call without error.
      val clip = listOfClips.firstOrNull { it.id == itemId } ?: return
      if (clip.isAd) return
      
      // The save check runs on the main dispatcher, and a true result stops the call before any ad
      // is requested.
      val isSaved = withContext(mainDispatcher) {
        IsClipSavedLambda(this@with, clip).invoke(this)
      }
      if (isSaved) return

      val adsLoader = repository.adsLoader
      val settings = adsLoader.settingsRepository.inMemoryDataSource.settingsFlow.value
      // Clip ads are only requested from the integrating app's delegate, and only for between-clips placement
      val ad: Ad? = when (settings.adSource) {
        AdSource.IntegratingApp -> {
          val clipsConfiguration = settings.adConfiguration.clipsConfig
          // A null clips config still counts as between-clips, so only a different non-null config
          // suppresses the request.
          if (clipsConfiguration != null && clipsConfiguration !is ClipAdsConfiguration.BetweenClips) {
            null
          } else {
            val delegateAdProvider = adsLoader.delegateAdProvider
            if (clip.isAd) {
              null
            } else {
              val collection = (delegateAdProvider.clipsRepository as ClipsRepositoryImpl).inMemoryDataSource.collectionFlow().value as String
              // Missing external ids become empty strings, so every category in the request
              // carries a non-null value.
              val categories = clip.categories.map { category ->
                category.copy(externalId = category.externalId ?: "")
              }
              val requestInfo = StorytellerAdRequestInfo.ClipsAdRequestInfo(
                collection,
                StorytellerAdRequestInfo.ItemInfo(clip.id, categories)
              )
              val adRequester = delegateAdProvider.adRequester
              val storytellerDelegate = Storyteller.storytellerDelegate
              // With no delegate set there is no ad; otherwise the call suspends until the mapper
              // or error handler, both given the continuation, completes it.
              if (storytellerDelegate == null) null else suspendCancellableCoroutine { continuation ->
                storytellerDelegate.getAd(
                  requestInfo,
                  ClientAdFetchMapper(continuation, adRequester, requestInfo),
                  ClientAdFetchErrorHandler(adRequester, continuation)
                )
              }
            }
          }
        }
        else -> null
      }
      if (ad == null) return

      withContext(mainDispatcher) {
        SaveClipLambda(this@with, ad).invoke(this)
      }
    }
  }
}
