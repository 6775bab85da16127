/*
 * Builds a StoriesAdsCoordinator from the dependencies held by a StorytellerDataSource, so the
 * coordinator shares that data source's stories model and ad use cases.
 */
package com.torsano.scope

import app.flow.factory.StoriesAdsCoordinator
import app.flow.factory.StorytellerDataSource

internal class DataSourceFactoryLambda(
    private val dataSource: StorytellerDataSource,
) : () -> StoriesAdsCoordinator {
    /**
     * Each call builds a new coordinator whose parent context is the data source scope's context
     * and whose main dispatcher is defaultDispatcher, not dispatcher.
     */
    public override fun invoke(): StoriesAdsCoordinator =
        StoriesAdsCoordinator(
            storiesDataModel = dataSource.storiesDataModel,
            parentContext = dataSource.dataSourceScope.coroutineContext,
            main = dataSource.defaultDispatcher,
            loadAdsBetweenStoriesUseCase = dataSource.loadAdsBetweenStoriesUseCase,
            loadAdsBetweenPagesUseCase = dataSource.loadAdsBetweenPagesUseCase,
            updateStoriesWithAdsUseCase = dataSource.updateStoriesWithAdsUseCase,
            updatePagesWithAdsUseCase = dataSource.updatePagesWithAdsUseCase,
            shouldRequestAdForStoryUseCase = dataSource.shouldRequestAdForStoryUseCase,
            shouldRequestAdForPageUseCase = dataSource.shouldRequestAdForPageUseCase,
        )
}
