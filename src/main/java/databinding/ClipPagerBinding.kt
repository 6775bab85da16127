package databinding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of the clip pager activity (R.layout.storyteller_activity_clip_pager): its root and
 * the container that hosts the clips fragment.
 */
class ClipPagerBinding(
    val root: ConstraintLayout,
    val container: FrameLayout
)
