package viewmodels

import app.player.PlayerControllerBase
import loading.Loader

/**
 * What a quiz page's view model takes from the SDK's component: the image loader and the player.
 */
interface QuizModelFactory {
    fun provideImagePreloader(): Loader
    fun providePlayerController(): PlayerControllerBase
}
