/*
 * Binds a clip page's views once, by id, into a typed holder. bind looks up every view below the
 * root and wraps the included video in ClipVideoPageBinding. It fails on the first missing view
 * rather than leaving a field null. The caller inflates the page, for example through
 * CategoryMoreLessBindingRoot, then passes the inflated view to bind.
 */
package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torsano.R
import com.torsano.ui.customviews.ChoiceTextView

/**
 * View binding of a clip page (R.layout.st_fragment_clip_item, or the glasses layout that includes
 * it): the video, the title and live/ad labels, the category choices with their more/less toggle,
 * the action buttons and the compose view of the unfollow dialog.
 */
class CategoryMoreLessBinding private constructor(
    private val rootView: ViewGroup,
    val storytellerClipVideo: ClipVideoPageBinding,
    val storytellerClipFragmentContentView: View,
    val storytellerClipFragmentGradient: View,
    val storytellerClipFragmentPlayBtn: AppCompatTextView,
    val storytellerClipFragmentRefreshBtn: AppCompatImageView,
    val storytellerClipFragmentLiveContainer: LinearLayout,
    val storytellerClipFragmentLiveBadge: AppCompatTextView,
    val storytellerClipFragmentLiveIcon: AppCompatImageView,
    val storytellerClipFragmentAdContainer: FrameLayout,
    val storytellerClipFragmentTitle: AppCompatTextView,
    val storytellerClipFragmentSubtitle: AppCompatTextView,
    val storytellerCategoryContainer: LinearLayout,
    val storytellerCategoryChoices: ChoiceTextView,
    val storytellerCategoryMoreLess: AppCompatTextView,
    val storytellerClipFragmentActionBtn: AppCompatButton,
    val storytellerClipFragmentActionSpacer: View,
    val storytellerClipFragmentActionSecondaryBtn: AppCompatButton,
    val storytellerClipFragmentComposeView: ComposeView,
) : ViewBinding {

    override fun getRoot(): ViewGroup = rootView

    companion object {
        /**
         * Binds an inflated clip page; throws when one of its views is missing.
         */
        @JvmStatic
        fun bind(view: View): CategoryMoreLessBinding {
            // This local helper serves every lookup. ViewBindings.findChildViewById searches the
            // view's descendants, and a null result becomes a NullPointerException carrying the
            // resource name from view.resources. T is taken from each constructor parameter, so a
            // view of another class fails with ClassCastException where it is passed.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated in the constructor's order, so the ViewGroup cast runs first
            // and a non-ViewGroup root throws before any lookup. The view found by
            // storyteller_clip_video goes to ClipVideoPageBinding.bind, which checks its own
            // children and casts that view in turn.
            return CategoryMoreLessBinding(
                view as ViewGroup,
                ClipVideoPageBinding.bind(find(R.id.storyteller_clip_video)),
                find(R.id.storyteller_clip_fragment_content_view),
                find(R.id.storyteller_clip_fragment_gradient),
                find(R.id.storyteller_clip_fragment_play_btn),
                find(R.id.storyteller_clip_fragment_refresh_btn),
                find(R.id.storyteller_clip_fragment_live_container),
                find(R.id.storyteller_clip_fragment_live_badge),
                find(R.id.storyteller_clip_fragment_live_icon),
                find(R.id.storyteller_clip_fragment_ad_container),
                find(R.id.storyteller_clip_fragment_title),
                find(R.id.storyteller_clip_fragment_subtitle),
                find(R.id.storyteller_category_container),
                find(R.id.storyteller_category_choices),
                find(R.id.storyteller_category_more_less),
                find(R.id.storyteller_clip_fragment_action_btn),
                find(R.id.storyteller_clip_fragment_action_spacer),
                find(R.id.storyteller_clip_fragment_action_secondary_btn),
                find(R.id.storyteller_clip_fragment_compose_view),
            )
        }
    }
}
