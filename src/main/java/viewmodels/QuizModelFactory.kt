package viewmodels

import app.player.PlayerControllerBase
import app.inject.ImagePreloader

/**
 * What a quiz page's view model takes from the SDK's component: the image loader and the player.
 */
interface QuizModelFactory {
    fun provideImagePreloader(): ImagePreloader
    fun providePlayerController(): PlayerControllerBase
}
