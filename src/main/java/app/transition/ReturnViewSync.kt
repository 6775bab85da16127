package app.transition

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsano.domain.entities.clips.Clip
import java.lang.ref.WeakReference

/**
 * What a list and the pager that it opened share for the return transition: the tile view that the
 * pager returns to, the shared element, the clip the pager was last on and the list's scroll
 * position.
 */
class ReturnViewSync {

    /** The tile view that the exit shared-element callback maps, while it is alive. */
    var viewRef: WeakReference<View> = WeakReference(null)

    var sharedElementName: String? = null

    var sharedView: View? = null

    val sharedElements: MutableMap<String, View> = mutableMapOf()

    /** The clip that the pager was showing when it closed, null when it holds none. */
    var clip: Clip? = null

    var scrollPosition: ScrollPosition = ScrollPosition(0, 0)

    /** True while the host activity's enter transition is postponed. */
    var isPostponed: Boolean = false

    var key: String?
        get() = sharedElementName
        set(value) { sharedElementName = value }

    var target: View?
        get() = sharedView
        set(value) { sharedView = value }

    var returnView: View?
        get() = sharedView
        set(value) { sharedView = value }

    var transitionView: View?
        get() = sharedView
        set(value) { sharedView = value }

    val sharedViews: MutableMap<String, View>
        get() = sharedElements

    var returnClip: Clip?
        get() = clip
        set(value) { clip = value }

    /**
     * Scrolls the layout manager back to the saved position and offset.
     */
    fun restoreScrollPosition(layoutManager: LinearLayoutManager) {
        layoutManager.scrollToPositionWithOffset(scrollPosition.position, scrollPosition.offset)
    }
}
