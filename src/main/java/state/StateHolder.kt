package state

/**
 * An event on the SDK's screen event bus (events.EventSource), which open screens act on.
 */
sealed class StateHolder

/**
 * The clips of a collection were closed: the clips screens and the screens opened from them
 * finish.
 */
data class LoadingState(val collectionId: String, val clipId: Boolean) : StateHolder()

/**
 * The story player is asked to finish, in the given direction.
 */
data class LoadingStateSuccess(val forward: Boolean, val announcementId: String?) : StateHolder()
