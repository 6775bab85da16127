/*
 * Requires implementers to answer isConnected with a Boolean.
 */
package net.ixrino

interface Connectable {
    fun isConnected(): Boolean
}
