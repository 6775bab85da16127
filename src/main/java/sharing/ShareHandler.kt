/*
 * Builds share intents for a story page, either as plain text or as a media stream, and passes
 * both to shareStory, which shows a ShareChooser. The chooser reports the picked app to
 * ShareStoryBroadcastReceiver along with the scope, story id, page id and playback mode. It also
 * offers email apps a separate sharing text built with the last argument set to true.
 */
package sharing

import ads.StorySharingTextBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.flow.factory.Endpoint
import app.scope.toExtra
import com.torsano.device.sharing.ShareStoryBroadcastReceiver
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.logging.LoggingService

class ShareHandler(
    private val context: Context,
    private val loggingService: LoggingService,
    private val getSharingTextUseCase: StorySharingTextBuilder,
    private val scope: Endpoint
) {

    fun shareStory(intent: Intent, story: Story, page: Page, mode: PlaybackMode) {

        // Built with true as the last argument, unlike the text in share, and used only for the
        // email-app entries.
        val sharingText = getSharingTextUseCase.buildSharingText(story.titles.longDisplay, page.deepLink, page, true)

        // The keys match the companion constants so the receiver can read them back; the story id
        // is taken from page, not story.
        val extras = bundleOf(
            scope.toExtra(),
            ARG_STORY_ID to page.storyId,
            ARG_PAGE_ID to page.id,
            ARG_PLAYBACK_MODE to mode.mode
        )

        ShareChooser(context, intent)
            .withBroadcastReceiver(ShareStoryBroadcastReceiver::class.java, extras)
            .withEmailText(sharingText)
            .start()
    }

    // Shares the story's link as plain text, with the story title as the subject.
    fun share(story: Story, page: Page, mode: PlaybackMode) {
        loggingService.info("${this::class.java.simpleName}: share, storyId = ${story.id}, pageId = ${page.id}", "Storyteller")

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, story.titles.longDisplay)
            putExtra(Intent.EXTRA_TEXT, getSharingTextUseCase.buildSharingText(story.titles.longDisplay, page.deepLink, page, false))
        }

        shareStory(intent, story, page, mode)
    }

    fun shareMediaStream(story: Story, page: Page, contentUri: Uri, mimeType: String, playbackMode: PlaybackMode) {
        loggingService.info("${this::class.java.simpleName}: shareMediaStream, contentUri = $contentUri, storyId = ${story.id}", "Storyteller")

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = mimeType
        // Lets the receiving app read contentUri; ShareChooser.start also grants read access to
        // each matching package.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)

        shareStory(intent, story, page, playbackMode)
    }

    companion object {
        /**
         * Bundle keys for the broadcast extras.
         */
        const val ARG_STORY_ID = "ARG_STORY_ID"
        const val ARG_PAGE_ID = "ARG_PAGE_ID"
        const val ARG_PLAYBACK_MODE = "ARG_PLAYBACK_MODE"
    }
}
