/*
 * Groups the onboarding container's views as typed fields so callers reach each gesture icon,
 * title and subtitle, the screen titles, the card and the start button directly. It has no inflate
 * or bind of its own: the public constructor takes every view ready-made, so whoever builds it
 * must look each one up from the same inflated layout. getRoot returns the FrameLayout passed
 * first.
 */
package databinding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the onboarding instructions container (in R.layout.storyteller_activity_onboarding):
 * the four gesture rows, the titles, and the start button in its card. OnboardingActivity looks
 * the views up and passes them in.
 */
class OnboardingContainerBinding(
    private val rootView: FrameLayout,
    val storytellerOnboardingBackGestureIconView: AppCompatImageView,
    val storytellerOnboardingBackGestureSubTitleView: AppCompatTextView,
    val storytellerOnboardingBackGestureTitleView: AppCompatTextView,
    val storytellerOnboardingForwardGestureIconView: AppCompatImageView,
    val storytellerOnboardingForwardGestureSubTitleView: AppCompatTextView,
    val storytellerOnboardingForwardGestureTitleView: AppCompatTextView,
    val storytellerOnboardingMoveGestureIconView: AppCompatImageView,
    val storytellerOnboardingMoveGestureSubTitleView: AppCompatTextView,
    val storytellerOnboardingMoveGestureTitleView: AppCompatTextView,
    val storytellerOnboardingPauseGestureIconView: AppCompatImageView,
    val storytellerOnboardingPauseGestureSubTitleView: AppCompatTextView,
    val storytellerOnboardingPauseGestureTitleView: AppCompatTextView,
    val storytellerOnboardingStartBtn: AppCompatButton,
    val storytellerOnboardingCardView: CardView,
    val storytellerOnboardingSubTitleView: AppCompatTextView,
    val storytellerOnboardingTitleView: AppCompatTextView,
) : ViewBinding {

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers can use frame-layout
     * members without a cast.
     */
    override fun getRoot(): FrameLayout = rootView
}
