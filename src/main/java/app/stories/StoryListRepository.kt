package app.stories

import app.storylist.StoryListData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The last loaded story row as StoryListData.
 */
interface StoryListRepository

class StoryListRepositoryImpl : StoryListRepository {

    val storyList = MutableStateFlow(StoryListData.emptyData())
}
