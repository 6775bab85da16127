package app.playeractions

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.inject.formatCompactCount
import com.torsano.R

/**
 * What a screen reader hears for the like count: below 1000 the exact number and a label, from
 * 1000 up the compact text that is shown.
 */
internal class LikeCountSemantics(
    private val context: Context,
    private val action: LikeAction,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription =
            if (action.likeCount < 1000) {
                "${action.likeCount} ${context.getString(R.string.storyteller_like_counts_text)}"
            } else {
                action.likeCount.formatCompactCount()
            }
    }
}
