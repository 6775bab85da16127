package app.flow.factory

import android.app.Activity
import com.torsano.Storyteller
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
     * Resolved on first access, which is the init block below, so construction already resolves
     * the data source.
     */
    val model: StorytellerDataSource by lazy(ResolveServiceLambda(this))

    fun openStoriesList(context: Activity, openStoriesListId: String?, onError: (Error?) -> Unit) {
        // Keeps a theme set earlier; otherwise stores the global default so later reads get a
        // non-null theme.
        val uiTheme = model.uiSettings.theme ?: Storyteller.globalUiThemeOrDefault()
        model.uiSettings.theme = uiTheme
        model.uiSettings.listViewStyle = StorytellerListViewStyle.AUTO
        // Categories are cleared before every open, so nothing from an earlier call carries over.
        model.setCategories(listOf())
        // A true result ends the call; on false the stories are loaded first and
        // OpenCategoryPlaybackLambda handles the result.
        when (model.showStories(
            context = context,
            categoryId = null,
            categoryExternalId = openStoriesListId,
            collapseHeader = false,
            isSingleStory = false,
            playbackMode = PlaybackMode.LIST,
            onClosePress = null,
            hasComposeInternally = false,
            onClose = IgnoreErrorCallback.instance
        )) {
            true -> {
                return
            }
            false -> {
                // do nothing
            }
        }
        // onError is used only on this load path; it is never called when showStories returned
        // true.
        model.loadStories(
            categoryId = null,
            categoryExternalId = openStoriesListId,
            collapseHeader = null,
            isSingleStory = false,
            dataRequestCallback = OpenCategoryPlaybackLambda(
                model = model,
                context = context,
                openStoriesListId = openStoriesListId,
                onError = onError
            )
        )
    }

    fun openSingleStory(context: Activity, openSingleStoryId: String?, onError: (Error?) -> Unit) {
        val uiTheme = model.uiSettings.theme ?: Storyteller.globalUiThemeOrDefault()
        model.uiSettings.theme = uiTheme
        model.uiSettings.listViewStyle = StorytellerListViewStyle.AUTO
        model.setCategories(listOf())
        // Here the id goes in as categoryId, not categoryExternalId as in openStoriesList.
        when (model.showStories(
            context = context,
            categoryId = openSingleStoryId,
            categoryExternalId = null,
            collapseHeader = false,
            isSingleStory = true,
            playbackMode = PlaybackMode.LIST,
            onClosePress = null,
            hasComposeInternally = false,
            onClose = IgnoreErrorAction.instance
        )) {
            true -> {
                return
            }
            false -> {
                // do nothing
            }
        }
        // Same fallback as openStoriesList, with OpenCollectionPlaybackAction receiving the result
        // and onError.
        model.loadStories(
            categoryId = openSingleStoryId,
            categoryExternalId = null,
            collapseHeader = null,
            isSingleStory = false,
            dataRequestCallback = OpenCollectionPlaybackAction(
                model = model,
                context = context,
                openSingleStoryId = openSingleStoryId,
                onError = onError
            )
        )
    }

    /**
     * Runs after the property initializers, so model can be resolved here.
     */
    init {
        model.enableAds()
    }
}
