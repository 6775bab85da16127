package app.inject

/**
 * Receives the outcome of a story row's load.
 */
interface FeedEvents
