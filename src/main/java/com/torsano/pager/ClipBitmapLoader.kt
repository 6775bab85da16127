package com.torsano.pager

import android.graphics.Bitmap
import android.view.View
import com.torsano.scope.SearchScope
import app.di2.EndpointComponent
import com.torsano.domain.entities.clips.Clip

/**
 * Loads a [Clip]'s bitmap into the pager's playcard image.
 *
 * - Stores the clip as [ClipPagerFragment.pendingClip] unless it is empty.
 * - Records the clip as the return target, or null for an empty clip.
 * - Shows the search button only for a non-empty clip outside [SearchScope]
 *   when the fragment has search enabled.
 */
class ClipBitmapLoader(
    private val item: Clip,
    private val fragment: ClipPagerFragment,
) {

    suspend fun load() {
        val url = item.url
        // An empty clip leaves the previous pendingClip in place instead of clearing it.
        if (!item.isEmpty) {
            fragment.pendingClip = item
        }
        // The load suspends before any view update. If it throws, returnClip and the search button
        // keep their old state.
        val bitmap: Bitmap = fragment.loadingManager.loadBitmap(url, fragment.requireContext())
        fragment.binding.storytellerStoryPagerPlaycard.setImageBitmap(bitmap)

        val clipsComponent = fragment.appComponentLazy.value as EndpointComponent
        val returnViewSync = clipsComponent.returnViewSyncProvider.get()
        fragment.loggingService.log("setting return to a clip  " + item.title, "Storyteller")
        returnViewSync.returnClip = if (item.isEmpty) null else item

        val searchButton = fragment.binding.storytellerClipFragmentSearchBtn
        // A non-empty clip outside SearchScope with search enabled shows the button. An empty clip
        // always hides it.
        val showSearch = !item.isEmpty && !(fragment.clipViewState is SearchScope || !fragment.isSearchEnabled())
        searchButton.visibility = if (showSearch) View.VISIBLE else View.GONE
    }
}
