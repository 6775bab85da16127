package bindings

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import com.torsano.ui.customviews.CloseInterceptingFrameLayout
import com.torsano.ui.pager.progress.StoryProgressBar

/** The views of layout storyteller_fragment_story, which PagerFragment looks up by hand. */
internal class ClipBinding(
    val root: CloseInterceptingFrameLayout,
    val primaryButton: AppCompatButton,
    val indicators: FrameLayout,
    val closeButton: AppCompatImageButton,
    val guideline: Guideline?,
    val profileImage: AppCompatImageView,
    val subtitle: AppCompatTextView,
    val caption: AppCompatTextView,
    val title: AppCompatTextView,
    val headerImage: AppCompatImageView,
    val progressBar: StoryProgressBar,
    val liveContainer: LinearLayoutCompat,
    val liveBadge: AppCompatTextView,
    val liveIcon: AppCompatImageView,
    val storyGroup: Group,
    val pager: ViewPager2,
    val replyBar: ComposeView,
    val searchButton: AppCompatImageButton
)
