/*
 * Gives typed access to the story pager screen's views: a pager, its container, a play card image,
 * a progress bar, a search button, a header group and a shared-element view. Unlike the other
 * bindings, it does not implement ViewBinding and exposes the root as a plain property. inflate is
 * its only factory and always inflates detached.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.ViewPager2
import com.torsano.R

/**
 * View binding of the story pager activity (R.layout.storyteller_activity_story_pager).
 */
class StoryPagerBinding(
    val root: ConstraintLayout,
    val storytellerSharedElement: View,
    val storytellerStoryPagerContainer: FrameLayout,
    val storytellerStoryPagerPlaycard: AppCompatImageView,
    val storytellerStoryPager: ViewPager2,
    val storytellerStoryPagerProgressBar: ProgressBar,
    val storytellerClipFragmentSearchBtn: AppCompatImageButton,
    val storytellerClipsPagerHeaderGroup: Group
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): StoryPagerBinding {
            // With a null parent, the root's layout attributes produce no layout params, and the
            // cast assumes the layout's root is a ConstraintLayout.
            val root = inflater.inflate(R.layout.storyteller_activity_story_pager, null, false) as ConstraintLayout
            return StoryPagerBinding(
                root,
                root.findViewById(R.id.storyteller_shared_element),
                root.findViewById(R.id.storyteller_story_pager_container),
                root.findViewById(R.id.storyteller_story_pager_playcard),
                root.findViewById(R.id.storyteller_story_pager),
                root.findViewById(R.id.storyteller_story_pager_progress_bar),
                root.findViewById(R.id.storyteller_clip_fragment_search_btn),
                root.findViewById(R.id.storyteller_clips_pager_header_group)
            )
        }
    }
}
