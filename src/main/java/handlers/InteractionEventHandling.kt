package handlers

import app.inject.BaseHolder

/**
 * Handles the user's interactions (swipe-ups, web pages, recorded activity) for the app's delegate.
 */
interface InteractionEventHandling {
    fun handleInteractionEvent(event: BaseHolder)
}
