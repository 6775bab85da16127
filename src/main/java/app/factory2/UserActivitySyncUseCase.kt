package app.factory2

import com.torsano.remote.common.getOrDefault
import com.torsano.logging.LoggingService
import app.stories.AttributesCache
import app.stories.ContentStatusRepository
import app.stories.UserActivityHolder
import app.stories.UserStatusManager
import storyteller.prefs.PreferenceService

class UserActivitySyncUseCase(
    val userActivityDtoRepo: UserActivityHolder,
    val preferenceService: PreferenceService,
    val statusRepo: ContentStatusRepository,
    val loggingService: LoggingService,
    val inMemoryClipLikeService: AttributesCache
) {

    /**
     * Without a user externalId this returns at once and leaves local state untouched.
     */
    suspend fun syncUserActivity() {
        val externalId = preferenceService.getUser()?.externalId ?: return
        // If the fetch throws, the assignment never happens, so the previous userActivity stays.
        userActivityDtoRepo.userActivity = try {
            userActivityDtoRepo.fetchUserActivity(externalId).getOrDefault(null)
        } catch (e: Exception) {
            loggingService.error("Problems with getting user activity data", e, "Storyteller")
            return
        }
        // A failed result becomes null through getOrDefault, and the status repository is then
        // left untouched.
        val activity = userActivityDtoRepo.userActivity ?: return
        // Replace the locally stored state with the server's copy, then save it.
        with(statusRepo as UserStatusManager) {
            // clear comes first so the entries below replace the local state instead of adding to
            // it; null lists are skipped.
            clear()
            activity.pollAnswers?.forEach { selectAnswer(it) }
            activity.readPages?.forEach { markPageRead(it) }
            activity.clipLikes?.forEach(inMemoryClipLikeService::clipLiked)
            activity.quizAnswers?.forEach { recordQuizAnswer(it.questionId, it.answerId) }
            activity.clipsViewed?.forEach { addClip(it) }
            persist()
        }
    }
}
