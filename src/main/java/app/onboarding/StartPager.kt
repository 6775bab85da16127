package app.onboarding

/**
 * Indicates the pager should be displayed.
 *
 * @param startStoryId The ID of the story to display initially.
 */
data class StartPager(
        val startStoryId: String,
) : OnboardingEvent()
