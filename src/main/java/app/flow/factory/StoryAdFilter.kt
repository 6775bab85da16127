/*
 * Passes a story downstream only if it is not an ad and the coordinator's story use case approves
 * requesting an ad for it.
 */
package app.flow.factory

import com.torsano.domain.entities.stories.Story

internal class StoryAdFilter(
    val downstream: kotlinx.coroutines.flow.FlowCollector<Story>,
    val coordinator: StoriesAdsCoordinator
) : kotlinx.coroutines.flow.FlowCollector<Story> {
    override suspend fun emit(value: Story) {
        if (!value.isAd && coordinator.shouldRequestAdForStoryUseCase.shouldRequestAd(value)) {
            downstream.emit(value)
        }
    }
}
