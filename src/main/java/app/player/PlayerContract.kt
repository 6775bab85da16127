package app.player

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the playback watcher and the screens read from the shared player: its error state and
 * whether it is buffering.
 */
interface PlayerContract {

    fun getScope(): MutableStateFlow<ErrorState?>

    fun getBackgroundScope(): MutableStateFlow<Boolean>
}
