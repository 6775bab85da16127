package com.torsano.ui.onboarding

/**
 * The onboarding screen as StoryPagerActivity opens it on tablets.
 */
class OnboardingActivityTablet : OnboardingActivity()
