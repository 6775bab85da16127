package storyteller.delegate

/**
 * Stands for the app's Storyteller delegate (Storyteller.storytellerDelegate) in the ads and clips
 * bindings that ask for it.
 */
class StorytellerDelegateProvider
