package app.transition

import databinding.StorytellerOnboardingPageBinding

/**
 * Marker subtype that BindingTransitionListener checks for to enable the onboarding page's view
 * toggling.
 */
internal class ViewBindingTransitionListener(
    binding: StorytellerOnboardingPageBinding,
    onStarted: () -> Unit,
    onEnded: () -> Unit,
) : BindingTransitionListener(binding, onStarted, onEnded)
