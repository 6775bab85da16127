package clipui

import android.view.View
import com.torsano.pager.ClipFragment

/**
 * The clip's secondary action button: opens the clip's secondary action, if it has one.
 */
class SecondaryActionButtonClickListener(private val fragment: ClipFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.clip.secondaryAction?.let { fragment.clipViewModel.handleAction(it) }
    }
}
