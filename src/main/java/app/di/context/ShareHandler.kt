/*
 * Shares a clip through a ShareChooser with ShareClipBroadcastReceiver attached. shareLink builds
 * a plain-text ACTION_SEND intent from the clip and delegates to shareClip. shareClip builds the
 * share text and packs the endpoint extra, clip id, description and optional index into the
 * receiver's arguments. It then starts the chooser. Both paths pass the endpoint title to
 * buildShareText as the collection id and differ only in the boolean they pass.
 */
package app.di.context

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.flow.factory.Endpoint
import app.scope.toExtra
import app.sharing.ClipShareTextBuilder
import com.torsano.domain.entities.clips.Clip
import com.torsano.device.clip.share.ShareClipBroadcastReceiver
import com.torsano.logging.LogUtils
import com.torsano.logging.LoggingService
import sharing.ShareChooser

/**
 * Shares a clip through ShareChooser; a null endpoint title stops either share path with
 * only a log line.
 */
class ShareHandler(
    private val context: Context,
    private val loggingService: LoggingService,
    private val getSharingTextUseCase: ClipShareTextBuilder,
) {
    suspend fun shareClip(
        intent: Intent?,
        clip: Clip,
        position: Int?,
        endpoint: Endpoint
    ) {
        val id = endpoint.title
        if (id == null) {
            log("shareClip, collectionId is null")
            return
        }
        val text = getSharingTextUseCase.buildShareText(clip, true, id)

        val args = bundleOf(
            endpoint.toExtra(),
            "ARG_CLIP_ID" to clip.id,
            "ARG_CLIP_TITLE" to clip.description,
        ).apply {
            // When position is null the index key is left out, not stored as zero; for example,
            // shareClip(intent, clip, null, endpoint) omits ARG_CLIP_INDEX.
            position?.let {
                putInt("ARG_CLIP_INDEX", it)
            }
        }

        // requireNotNull throws IllegalArgumentException when intent is null; shareLink always
        // passes a non-null one.
        val builder = ShareChooser(context, requireNotNull(intent))
            .withBroadcastReceiver(ShareClipBroadcastReceiver::class.java, args)
            .withEmailText(text)

        builder.start()
    }

    suspend fun shareLink(
        clip: Clip,
        position: Int,
        endpoint: Endpoint
    ) {
        loggingService.log("$TAG: shareLink, clipId = ${clip.id}, clipIndex = $position", "Storyteller")
        val id = endpoint.title
        if (id == null) {
            log("shareLink, collectionId is null")
            return
        }
        val text = getSharingTextUseCase.buildShareText(clip, false, id)

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, clip.description)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // shareClip checks the title again and rebuilds the text with true for the email text, so
        // buildShareText runs twice per shareLink.
        shareClip(intent, clip, position, endpoint)
    }

    private fun log(message: String) {
        LogUtils.log(loggingService, "$TAG: $message")
    }

    companion object {
        private val TAG = ShareHandler::class.java.simpleName
    }
}
