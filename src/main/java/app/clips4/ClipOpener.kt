/*
 * Selects a clip in the in-memory source and returns the id of the selected clip. A null id
 * selects the first unlocked clip; any other id is matched as a clip id or as an external id. Each
 * path tries once, reloads the feed with loadClipsWithRecover on failure, and tries again before
 * throwing ClipNotFoundException or NoClipsException.
 */
package app.clips4

import com.torsano.clips.ClipNotFoundException
import com.torsano.clips.NoClipsException
import com.torsano.logging.LoggingService
import app.clips.data.ClipsInMemoryDataSource

/**
 * Opens a clip by id or external id, or the first clip when no id is given.
 */
class ClipOpener(
    private val loggingService: LoggingService,
    private val clipsInMemoryDataSource: ClipsInMemoryDataSource,
    private val selectClipUseCase: SelectClipUseCase,
    private val selectClipByExternalIdUseCase: ExternalIdSelector,
    private val refreshClipFeedUseCase: ClipsHolder,
    mainScope: kotlinx.coroutines.CoroutineScope,
) {

    /**
     * With fallbackToFirstClip set, an id that is still unmatched after the reload opens the first
     * clip instead of throwing.
     */
    suspend fun openClip(clipId: String?, useIdentifier: Boolean, fallbackToFirstClip: Boolean) =
        if (clipId == null) {
            openFirstClipOrRefresh()
        } else {
            try {
                selectClipAndRefresh(clipId, useIdentifier)
            } catch (ex: ClipNotFoundException) {
                if (fallbackToFirstClip) {
                    openFirstClipOrRefresh()
                } else {
                    throw ex
                }
            }
            // The id is read back from the selected-clip state rather than taken from clipId, so
            // an external id or a fallback still returns the selected clip's own id.
            clipsInMemoryDataSource.getSelectedClipState().value!!.id
        }

    /**
     * Converts ClipNotFoundException into false so the caller can reload and retry; any other
     * exception propagates.
     */
    private suspend fun selectClip(clipId: String, useIdentifier: Boolean): Boolean {
        return try {
            if (useIdentifier) {
                selectClipByExternalId(clipId)
            } else {
                selectClipByClipId(clipId)
            }
            true
        } catch (ex: ClipNotFoundException) {
            false
        }
    }

    private suspend fun selectClipAndRefresh(clipId: String, useIdentifier: Boolean) {
        if (!selectClip(clipId, useIdentifier)) {
            refreshClipFeedUseCase.clipsRepository.loadClipsWithRecover()
            if (!selectClip(clipId, useIdentifier)) {
                throw ClipNotFoundException(clipId)
            }
        }
    }

    private suspend fun selectClipByClipId(clipId: String) {
        selectClipUseCase.selectClip(clipId)
    }

    private suspend fun selectClipByExternalId(clipId: String) {
        selectClipByExternalIdUseCase.selectClip(clipId)
    }

    private suspend fun selectFirstClip(): String? {
        return try {
            val fullyLoadedList = clipsInMemoryDataSource.observeClips().value
            // Throws NoSuchElementException when no unlocked clip exists, including when the list
            // is empty; that error and any selection failure are logged and returned as null.
            val firstClipId = fullyLoadedList.first { !it.isLocked }.id
            selectClipByClipId(firstClipId)
            return firstClipId
        } catch (ex: Exception) {
            loggingService.error(
                "Error opening first clip\n" +
                    "clips in source ${clipsInMemoryDataSource.observeClips().value}",
                ex,
                "Storyteller"
            )
            null
        }
    }

    private suspend fun openFirstClipOrRefresh(): String {
        var firstClipId = selectFirstClip()
        if (firstClipId == null) {
            refreshClipFeedUseCase.clipsRepository.loadClipsWithRecover()
        }
        // The selection runs a second time whether or not the first attempt succeeded, and only
        // this second result decides between returning an id and throwing NoClipsException.
        firstClipId = selectFirstClip()
        return firstClipId ?: throw NoClipsException.INSTANCE
    }
}
