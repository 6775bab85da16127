package app.player

/**
 * A screen (activity or fragment) that holds the SDK's shared player while it shows a story or
 * clip; the player keeps a weak reference to its current owner.
 */
interface PlayerOwner
