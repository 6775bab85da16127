/*
 * Builds an ImageViewModelFactory from the story page fragment's factory, data source, story view
 * model, story and page ids, and component.
 */
package com.torsano.engagement

import app.pager2.ImageViewModelFactory

class ImageViewModelFactoryLambda(private val holder: StoryPageFragment) : Function0<ImageViewModelFactory> {
    
    override fun invoke(): ImageViewModelFactory = ImageViewModelFactory(
        holder.viewModelFactory, holder.dataSource, holder.storyViewModel,
        holder.storyId, holder.pageId, holder.component
    )
}
