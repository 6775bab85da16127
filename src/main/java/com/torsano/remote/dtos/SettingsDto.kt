/*
 * Decodes the remote settings payload and turns it into the domain Settings model. Every property
 * has a default, so a missing key falls back to link sharing, no ads, default instruction texts
 * and an empty ad block. Features alone may also be null. toSettings maps each part in turn: the
 * share method by constant name, the ad source one to one, and the instruction texts field by
 * field. Ad placement is built only when ads come from the integrating app.
 */
package com.torsano.remote.dtos

import com.torsano.domain.settings.entities.AdConfiguration
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.ClipAdsConfiguration
import com.torsano.domain.settings.entities.ClipSharingInstructions
import com.torsano.domain.settings.entities.PollSharingInstructions
import com.torsano.domain.settings.entities.Settings
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.domain.settings.entities.SharingInstructions
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingsDto(
    val shareMethod: ShareMethodDto = ShareMethodDto.LINK,
    @SerialName("adsFrom")
    val adSource: AdSourceDto = AdSourceDto.NoAds,
    val sharingInstructions: SharingInstructionsDto = SharingInstructionsDto(),
    @SerialName("ads")
    val adConfiguration: AdConfigurationDto = AdConfigurationDto(),
    val features: FeaturesDto? = FeaturesDto()
) {
    /**
     * Builds the domain Settings. A share method with no matching domain name falls back to LINK,
     * and a null features block or a missing enabled value yields false.
     */
    fun toSettings() =
        Settings(
            shareMethod = ShareMethod.values().firstOrNull { it.name == shareMethod.name } ?: ShareMethod.LINK,
            adSource = when (adSource) {
                // The when is used as a value without an else, so it must cover every AdSourceDto
                // case.
                AdSourceDto.NoAds -> AdSource.NoAds
                AdSourceDto.IntegratingApp -> AdSource.IntegratingApp
            },
            sharingInstructions = with(sharingInstructions) {
                SharingInstructions(
                    storyText = storyText,
                    finalStoryText = finalStoryText,
                    quizText = quizText,
                    poll = PollSharingInstructions(
                        text = poll.text,
                        answeredText = poll.answeredText,
                        finalText = poll.finalText,
                        finalAnsweredText = poll.finalAnsweredText
                    ),
                    clipInstructions = ClipSharingInstructions(
                        text = clip.text,
                        videoText = clip.videoText
                    )
                )
            },
            adConfiguration = if (adSource == AdSourceDto.NoAds) {
                // With NoAds any received ad block is ignored. For example, NoAds plus a clips
                // block with frequency 3 still gives an empty AdConfiguration.
                AdConfiguration()
            } else {
                // A missing stories or clips block leaves that placement null.
                AdConfiguration(
                    storiesConfig = adConfiguration.stories?.let {
                        when (it.strategy) {
                            // Ads go after every story, so frequency and buffer are not read.
                            StoriesStrategyDto.BetweenEachStory -> {
                                StoryAdsConfiguration.BetweenStories
                            }

                            StoriesStrategyDto.Percentage -> {
                                // Frequency and buffer pass through unchanged, so 3 and 2 arrive
                                // as 3 and 2.
                                StoryAdsConfiguration.BetweenStoriesAndPages(
                                    frequency = it.frequency,
                                    buffer = it.buffer
                                )
                            }

                            StoriesStrategyDto.None -> {
                                // A None strategy disables story ads, just as an absent stories
                                // block does.
                                null
                            }
                        }
                    },
                    clipsConfig = adConfiguration.clips?.let {
                        // Clip ads need only a frequency; any clips block that is present enables
                        // them.
                        ClipAdsConfiguration.BetweenClips(it.frequency)
                    }
                )
            },
            features = this.features?.enabled ?: false
        )

    companion object {
        // Same values as the constructor defaults, except that features gets FeaturesDto(false)
        // rather than FeaturesDto().
        val defaults = SettingsDto(
            shareMethod = ShareMethodDto.LINK,
            adSource = AdSourceDto.NoAds,
            sharingInstructions = SharingInstructionsDto(),
            adConfiguration = AdConfigurationDto(),
            features = FeaturesDto(false)
        )
    }
}
