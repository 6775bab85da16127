package pager

import app.di2.AppComponent
import app.inject.ImagePreloader
import app.player.PlayerControllerBase
import com.torsano.logging.LoggingService
import javax.inject.Provider

/**
 * What a story page fragment is given to build its video page's view model (AppComponent.inject
 * sets it): the SDK services that view model takes.
 */
interface AnalyticsSink

class AnalyticsSinkImpl(val gameDetails: VideoPageServices) : AnalyticsSink {

    /**
     * The video page's services, read from the SDK's component.
     */
    class VideoPageServices(component: AppComponent) {
        val imagePreloader: Provider<ImagePreloader> = component.cacheManager
        val playerController: Provider<PlayerControllerBase> = Provider { component.playerProvider.get() as PlayerControllerBase }
        val loggingService: Provider<LoggingService> = component.loggingServiceProvider
    }
}
