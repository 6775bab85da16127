/*
 * Wraps the ordered list of actions that StorytellerActionList renders.
 */
package app.playeractions

internal data class StoryPlayerActions(
    val actions: List<StoryPlayerAction>,
)
