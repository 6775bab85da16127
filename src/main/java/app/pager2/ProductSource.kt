package app.pager2

import app.di2.AppComponent
import app.player.PlayerControllerBase
import app.preload.VideoPreloadService
import javax.inject.Provider

/**
 * What a story page fragment is given to build its poll page's view model (AppComponent.inject
 * sets it): the SDK services that view model takes.
 */
interface ProductSource

class ProductSourceImpl(val visibility: PollPageServices) : ProductSource {

    /**
     * The poll page's services, read from the SDK's component.
     */
    class PollPageServices(component: AppComponent) {
        val playerController: Provider<PlayerControllerBase> = Provider { component.playerProvider.get() as PlayerControllerBase }
        val videoPreloadService: Provider<VideoPreloadService> = Provider { component.cacheManager.get().videoPreloadService }
    }
}
