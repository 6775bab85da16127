/*
 * Concrete listener whose type enables the base class's pager view toggling.
 */
package app.transition

import databinding.StoryPagerBinding

internal class ViewBindingTransitionListener(
    binding: StoryPagerBinding,
    onStarted: () -> Unit,
    onEnded: () -> Unit,
) : BindingTransitionListener(binding, onStarted, onEnded)
