package pollview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torsano.ui.pager.pages.PollViewModel
import kotlinx.coroutines.CoroutineScope
import theme2.ThemeHolder

/**
 * What the engagement page needs to pick and build its poll layout: the container the poll goes
 * into, the poll's model and theme, and the view's coroutine scope.
 */
class PollViewUiSelector(
    container: ViewGroup,
    val pollVm: PollViewModel,
    val themeHolder: ThemeHolder,
    val viewCoroutineScope: CoroutineScope,
) {
    val host: ViewGroup = container

    val layoutInflater: LayoutInflater = LayoutInflater.from(container.context)
}
