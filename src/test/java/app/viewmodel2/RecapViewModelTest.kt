/*
 * Builds a recap from highlights that hold a video and an article, publishes the highlights, and
 * checks that the video event carries that video.
 */
package app.viewmodel2

import app.model.ArticleModuleObject
import app.model.VideoModule
import com.daltafen.domain.model.HighlightsObject
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recap card: a touch publishes its featured video or article. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecapViewModelTest {

    @Test
    fun aFeaturedVideoGoesToTheVideoEvent() {
        val video = VideoModule("", "", "", "", "Recap", "", "2026-12-15T03:00:00Z", "", "", "landscape", "", false)
        val article = ArticleModuleObject("", "", "", "", "", "", "", "", "", false, "", emptyList())
        val recap = RecapViewModel(HighlightsObject(video, null, emptyList()), article)
        recap.publishHighlights()
        // assertSame requires the event to hold the very object passed in, not an equal copy, so
        // the recap must pass the video on as it is.
        assertSame(video, recap.videoEvent.value)
    }
}
