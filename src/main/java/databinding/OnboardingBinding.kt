package databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of R.layout.storyteller_activity_onboarding: its root and the instructions
 * container.
 */
class OnboardingBinding(
    private val rootView: LinearLayout,
    val storytellerOnboardingContainer: OnboardingContainerBinding,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView
}
