/*
 * Describes one page of a story as it arrives in a serialized payload, and turns it into the
 * domain Page. Most fields fall back to defaults when absent, but id, url, showSwipeUpUi and
 * skippable must be present. toPage adds the caller's story id, default share method and quiz.
 */
package com.torsano.remote.dtos

import com.torsano.domain.entities.pages.EngagementData
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.settings.entities.ShareMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payload key swipeUpType fills actionType. A missing timestamp becomes an empty string, but
 * an explicit null is still accepted and is handled in toPage.
 */
@Serializable
data class PageDto(
  @SerialName(value = "id") val id: String,
  val type: PageType = PageType.EMPTY,
  @SerialName(value = "url") val url: String,
  val title: String? = null,
  val shareMethod: ShareMethodDto? = null,
  val playcardUrl: String = "",
  val swipeUpUrl: String = "",
  val swipeUpText: String = "",
  val showSwipeUpUi: Boolean,
  val duration: Int = 0,
  val skippable: Boolean,
  val deepLink: String = "",
  val background: BackgroundDto = BackgroundDto.EMPTY,
  @SerialName(value = "swipeUpType") val actionType: ActionTypeDto = ActionTypeDto.NONE,
  val playStoreBundleId: String = "",
  val engagementUnit: EngagementUnit? = null,
  val questionId: String? = null,
  val timestamp: String? = ""
) {

  fun toPage(storyId: String, shareMethod: ShareMethod, quiz: Quiz): Page {
    // An unknown share method name falls back to LINK; a missing one uses the given default
    val localShareMethod = this.shareMethod?.let {
      // Names are matched against the ShareMethod constants exactly and case-sensitively, so
      // "link" would not match LINK.
      enumValues<ShareMethod>().associateBy { v -> v.name }[it.name] ?: ShareMethod.LINK
    } ?: shareMethod
    // Every page starts UNREAD, and its engagement data holds only the given quiz. engagementUnit,
    // questionId and background are not copied.
    return Page(
      id = id,
      storyId = storyId,
      type = type,
      title = title,
      uri = url,
      playCardUri = playcardUrl,
      swipeUpUrl = swipeUpUrl,
      swipeUpText = swipeUpText,
      actionType = actionType,
      playStoreBundleId = playStoreBundleId,
      showSwipeUpUi = showSwipeUpUi,
      duration = duration,
      readStatus = ReadStatus.UNREAD,
      skippable = skippable,
      deepLink = deepLink,
      shareMethod = localShareMethod,
      engagementData = EngagementData(
        quiz = quiz
      ),
      timestamp = timestamp ?: ""
    )
  }
}
