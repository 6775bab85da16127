package app.clips4

import app.clips.data.ClipsInMemoryDataSource

/**
 * Use case for resolving a clip ID to the clip to select.
 * The first non-hidden clip whose ID differs from the given one is used;
 * otherwise the given ID itself is used.
 */
class ResolveClipUseCase(
    private val clipsInMemoryDataSource: ClipsInMemoryDataSource,
    private val selectClipUseCase: SelectClipUseCase
) {
    /**
     * Resolves the provided clipId and selects the appropriate clip.
     * Does nothing when no clip ID can be resolved.
     *
     * @param clipId The ID of the clip to resolve from
     * @throws ClipNotFoundException if the resolved clip does not exist
     */
    suspend fun resolveAndSelectClip(clipId: String?) {
        // Get the current list of all clips
        val allClips = clipsInMemoryDataSource.observeClips().value

        // Filter to get only visible clips
        val nonHiddenClips = allClips.filter { !it.isHidden }

        // Find a non-hidden clip different from the provided ID
        val validClip = nonHiddenClips.find { it.id != clipId }
        // With clips [A hidden, B, C]: "A" gives B and "B" gives C. If B is the only visible clip,
        // "B" falls back to itself. A null ID with no visible clips returns without selecting.
        val resolvedClipId = validClip?.id ?: clipId ?: return

        // Select the resolved clip
        selectClipUseCase.selectClip(resolvedClipId)
    }
}
