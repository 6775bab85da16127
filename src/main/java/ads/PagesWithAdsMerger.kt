package ads

import app.flow.factory.StoriesStateHolder

/**
 * Holds the stories state and a PageReadTracker; declares no members.
 */
class PagesWithAdsMerger(
    private val storiesDataModel: StoriesStateHolder,
    private val mergePagesWithAdsUseCase: PageReadTracker,
)
