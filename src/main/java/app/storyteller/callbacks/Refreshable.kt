/*
 * Declares one no-argument refresh operation; implementers decide its effect.
 */
package app.storyteller.callbacks

interface Refreshable {
    fun refresh()
}
