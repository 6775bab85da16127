package app.playeractions

/**
 * An action button beside the story player: like, share or follow.
 */
sealed class StoryPlayerAction
