package app.onboarding

/**
 * The onboarding's story has loaded, so the screen can move on to it.
 */
object StoryLoadedState : OnboardingEvent()
