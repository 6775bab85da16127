package app.sharing

import com.torsano.domain.entities.clips.Clip
import kotlinx.coroutines.flow.first
import app.settings.SettingsRepository
class ClipShareTextBuilder (
    val settingsRepository: SettingsRepository,
) {

    companion object

    suspend fun buildShareText(
        clip: Clip,
        isLandscapeFormat: Boolean,
        collectionId: String,
    ): String {
        // Only the first emitted settings are used. Null settings or instructions fall through to
        // the fallback text.
        val settings = settingsRepository.getSettings().first()
        val clipSharing = settings?.sharingInstructions?.clipInstructions

        val fallbackText = clip.description + "\n\n" + clip.link

        val baseText = if (isLandscapeFormat) {
            clipSharing?.videoText
        } else {
            clipSharing?.text
        } ?: fallbackText

        // Replacement is case-sensitive. The fallback text also passes through here, so a
        // description containing "[LINK]" gets the link substituted.
        return baseText
            .replace("[CLIPDESCRIPTION]", clip.description, ignoreCase = false)
            .replace("[LINK]", clip.link, ignoreCase = false)
            .replace("[COLLECTIONID]", collectionId, ignoreCase = false)
    }
}
