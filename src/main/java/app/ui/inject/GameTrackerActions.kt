package app.ui.inject

interface GameTrackerActions {
    fun onStart()
    fun onStop()
    fun onPause()
    fun onResume()
    fun onEnd()
}
