package ads

import ads2.Ad
import ads2.toStory
import app.flow.factory.MergeStoriesWithAdsUseCase
import app.flow.factory.StoriesStateHolder
import app.flow.factory.StoryAndReadState
import app.flow.factory.StoryData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Puts a loaded ad, as a one-page story, after the story it was requested for.
 */
class StoriesWithAdsMerger(
    private val storiesDataModel: StoriesStateHolder,
    private val mergeStoriesWithAdsUseCase: MergeStoriesWithAdsUseCase,
) {
    /**
     * Stories [a, b, c] with an ad related to b give [a, b, ad, c]; an ad whose story is no longer
     * in the list is dropped.
     */
    operator fun invoke(ad: Ad) {
        val adStory = ad.toStory()
        val stories = storiesDataModel.stories.value
        val index = stories.indexOfFirst { it.id == ad.relatedId }
        if (index == -1) return
        storiesDataModel.stories.value = stories.toMutableList().apply { add(index + 1, adStory) }
        storiesDataModel.storyItems.value = storiesDataModel.storyItems.value.toMutableList().apply {
            add((indexOfFirst { it.story.id == ad.relatedId } + 1).coerceAtLeast(0), StoryAndReadState(adStory, true))
        }
        storiesDataModel.storiesData = storiesDataModel.storiesData + (adStory.id to StoryData(
            adStory,
            MutableStateFlow(adStory.pages),
            MutableStateFlow(adStory.pages.first()),
        ))
    }
}
