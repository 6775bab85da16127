/*
 * Gives the implementer a delete action as a function it may invoke.
 */
package app.binding

interface DeleteCallback {
    fun onDelete(delete: () -> Unit)
}
