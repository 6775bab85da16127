package app.preload

/**
 * Marks an owner of prefetch work (a story or clip view model), so that work registered under it
 * can be cancelled together.
 */
interface PreFetchTag
