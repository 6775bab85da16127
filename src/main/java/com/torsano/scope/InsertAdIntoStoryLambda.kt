/*
 * Inserts an ad page into the current story right after the page the ad is tied to, then writes
 * the new page list into each place the stories model keeps it. It reads the current story, builds
 * the ad page, marks it read and edits a copy of the pages. Then, under a lock on the update use
 * case, it updates the story object, the current story, the storiesData entry and the stories flow
 * in that order.
 */
package com.torsano.scope

import ads2.Ad
import ads2.toPage
import app.flow.factory.StoriesAdsCoordinator
import app.flow.factory.StoryData
import kotlinx.coroutines.flow.getAndUpdate

internal class InsertAdIntoStoryLambda(
    private val state: StoriesAdsCoordinator,
    private val ad: Ad,
) : () -> Unit {
    override fun invoke() {
        with(state.updatePagesWithAdsUseCase) {
            val story = storiesDataModel.currentStory.value
            if (story == null) return
            val adPage = ad.toPage(false)
            mergePagesWithAdsUseCase.markPageAsReadUseCase.markPageAsRead(adPage)
            val mutableList = story.pages.toMutableList()
            val relativePageIndex =
                mutableList.indexOfFirst {
                    it.id == ad.relatedPageId
                }
            // If no page has the ad's relatedPageId, the list stays as it was but is still written
            // back; for pages [a, b] and a related id of a, the result is [a, ad, b].
            when (relativePageIndex) {
                -1 -> { }
                else -> mutableList.add(relativePageIndex + 1, adPage)
            }
            // Every ad page in the list, old or newly added, is recorded as read.
            val pageIds = mutableList.filter { it.isAd }.map { it.id }
            storiesDataModel.readPageIds.addAll(pageIds)
            val storyId = story.id
            synchronized(this) {
                val editedStory = storiesDataModel.stories.value.find { it.id == storyId }
                // A story that is no longer in the stories list ends the update with nothing
                // changed.
                if (editedStory == null) return
                editedStory.pages = mutableList
                if (storiesDataModel.currentStory.value?.id == storyId) {
                    storiesDataModel.currentStory.value?.pages = mutableList
                }

                storiesDataModel.storiesData =
                    storiesDataModel.storiesData
                        .toMutableMap()
                        .also {
                            it[editedStory.id]?.apply {
                                editedStory.pages
                                    .also { editedPages -> pages.value = editedPages }
                                    .also { editedPages ->
                                        it[editedStory.id] =
                                            StoryData(
                                                editedStory,
                                                pages,
                                                activePage,
                                            )
                                    }
                            }
                        }

                storiesDataModel.stories.getAndUpdate { stories ->
                    stories
                        .map { eachStory ->
                            if (eachStory.id == storyId) {
                                eachStory.copy(pages = mutableList)
                            } else {
                                eachStory
                            }
                        }
                }
            }
        }
    }
}
