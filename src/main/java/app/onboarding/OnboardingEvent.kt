package app.onboarding

/**
 * What the onboarding screen tells its host to do next, such as [StartPager].
 */
abstract class OnboardingEvent
