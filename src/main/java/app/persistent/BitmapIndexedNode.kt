package app.persistent

import app.ownership.OwnerToken

/**
 * Trie node holding an occupancy bitmap, a buffer of its children
 * and an optional owner token.
 */
class BitmapIndexedNode<E>(

    internal var bitmap: Int,
    internal var buffer: Array<Any?>,
    internal var owner: OwnerToken?
) {
    constructor(bitmap: Int, buffer: Array<Any?>) : this(bitmap, buffer, null)

    companion object {
        // One shared instance with a zero bitmap and no children, so the unchecked cast in empty()
        // never exposes an element of the wrong type.
        private val EMPTY = BitmapIndexedNode<Any?>(0, emptyArray())
        /**
         * Returns an empty node.
         */
        @Suppress("unchecked_cast")
        fun <E> empty(): BitmapIndexedNode<E> = EMPTY as BitmapIndexedNode<E>

    }
}
