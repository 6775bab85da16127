/*
 * Opens the story player either for a list id or for a single story id, through the resolved data
 * source. Both open methods keep or set a theme, set the AUTO style and clear categories. They
 * then try showStories and return when it reports true. Otherwise they call loadStories with a
 * callback object that holds the activity, the id and onError and continues the open after
 * loading.
 */
package app.flow.factory

import android.app.Activity
import com.torsano.Storyteller
import com.torsano.domain.entities.Error
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.scope.GlobalScopeContainerLambda
import com.torsano.scope.IgnoreErrorAction
import com.torsano.scope.IgnoreErrorCallback
import com.torsano.scope.OpenCategoryPlaybackLambda
import com.torsano.scope.OpenCollectionPlaybackAction
import com.torsano.scope.ResolveServiceLambda

class StorytellerLauncher {
    val settingsLazy = lazy(GlobalScopeContainerLambda.instance)

    /**
     * Resolved on first access through ResolveServiceLambda bound to this launcher; the init block
     * triggers that during construction.
     */
    val model: StorytellerDataSource by lazy(ResolveServiceLambda(this))

    fun openStoriesList(context: Activity, openStoriesListId: String?, onError: (Error) -> Unit) {
        // An existing theme is kept; the global theme is used only when none is set.
        val uiTheme = model.themeHolder.theme ?: Storyteller.globalUiThemeOrDefault()
        model.themeHolder.theme = uiTheme
        model.themeHolder.style = StorytellerListViewStyle.AUTO
        model.setCategories(listOf())
        // Errors from this attempt go to IgnoreErrorCallback, so the caller's onError reaches only
        // the post-load callback.
        when (model.showStories(
            activity = context,
            storyId = null,
            pageId = openStoriesListId,
            hideSeenStories = false,
            openFirstStory = false,
            playbackMode = PlaybackMode.LIST,
            contentSourceView = null,
            animate = false,
            onError = IgnoreErrorCallback.instance
        )) {
            // True means showStories handled the open itself, so nothing is loaded.
            true -> {
                return
            }
            false -> {
                // do nothing
            }
        }
        // On false, the stories are loaded first, and OpenCategoryPlaybackLambda receives the list
        // id and onError to use after loading.
        model.loadStories(
            storyId = null,
            pageId = openStoriesListId,
            categoryId = null,
            forceReload = false,
            afterLoadDone = OpenCategoryPlaybackLambda(model, context, openStoriesListId, onError)
        )
    }

    /**
     * Follows the same steps as openStoriesList, but asks showStories to open the first story.
     */
    fun openSingleStory(context: Activity, openSingleStoryId: String?, onError: (Error) -> Unit) {
        val uiTheme = model.themeHolder.theme ?: Storyteller.globalUiThemeOrDefault()
        model.themeHolder.theme = uiTheme
        model.themeHolder.style = StorytellerListViewStyle.AUTO
        model.setCategories(listOf())
        // Here the id goes in as storyId, not pageId as in openStoriesList.
        when (model.showStories(
            activity = context,
            storyId = openSingleStoryId,
            pageId = null,
            hideSeenStories = false,
            openFirstStory = true,
            playbackMode = PlaybackMode.LIST,
            contentSourceView = null,
            animate = false,
            onError = IgnoreErrorAction.instance
        )) {
            true -> {
                return
            }
            false -> {
                // do nothing
            }
        }
        // The post-load step is OpenCollectionPlaybackAction, given the story id.
        model.loadStories(
            storyId = openSingleStoryId,
            pageId = null,
            categoryId = null,
            forceReload = false,
            afterLoadDone = OpenCollectionPlaybackAction(model, context, openSingleStoryId, onError)
        )
    }

    /**
     * Init runs after the property initializers, so reading model here resolves the data source
     * while the launcher is being built.
     */
    init {
        model.enableAds()
    }
}
