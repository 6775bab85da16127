/*
 * Builds the text for sharing a clip from the configured template. It uses the video text for
 * landscape and the plain text otherwise, and falls back to the description, a blank line and the
 * link when the chosen text is empty.
 */
package app.sharing

import com.torsano.domain.entities.clips.Clip
import app.settings.SettingsRepository
class ClipShareTextBuilder (
    val settingsRepository: SettingsRepository,
) {

    companion object {}

    suspend fun buildShareText(
        clip: Clip,
        isLandscapeFormat: Boolean,
        collectionId: String,
    ): String {
        // The settings are fetched for each share; a failed fetch yields the default settings.
        val settings = settingsRepository.fetchSettings()
        val clipSharing = settings.sharingInstructions.clipInstructions

        val fallbackText = clip.description + "\n\n" + clip.link.orEmpty()

        val baseText = if (isLandscapeFormat) {
            clipSharing.videoText
        } else {
            clipSharing.text
        }.ifEmpty { fallbackText }

        // Each placeholder is replaced wherever it occurs and is matched case-sensitively; a null
        // link becomes an empty string.
        return baseText
            .replace("[CLIPDESCRIPTION]", clip.description, ignoreCase = false)
            .replace("[LINK]", clip.link.orEmpty(), ignoreCase = false)
            .replace("[COLLECTIONID]", collectionId, ignoreCase = false)
    }
}
