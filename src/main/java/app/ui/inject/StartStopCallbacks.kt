/*
 * Required callbacks for start, stop, reset and error transitions.
 */
package app.ui.inject

interface StartStopCallbacks {
    fun onStart()
    fun onStop()
    fun onReset()
    fun onError()
}
