/*
 * Holds the stories state holder and a PageReadTracker, both internal.
 */
package ads

import app.flow.factory.StoriesStateHolder

class PagesWithAdsMerger(
    internal val storiesDataModel: StoriesStateHolder,
    internal val mergePagesWithAdsUseCase: PageReadTracker,
)
