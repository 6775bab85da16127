/*
 * Declares pause and resume; implementers decide what each one does.
 */
package app.storyteller.callbacks

interface Pausable {
    fun pause()

    fun resume()
}
