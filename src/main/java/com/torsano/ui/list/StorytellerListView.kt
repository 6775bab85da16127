package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inject.findLifecycleOwner
import app.transition.ReturnViewSync
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.scope.ScopeHandle
import com.torsano.search.SearchInput
import com.torsano.theme.UiTheme
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Base of the stories and clips list views: a RecyclerView of tiles that holds its configuration,
 * the scope handle of its data and the return transition state shared with the pager it opens.
 */
@Keep
abstract class StorytellerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    abstract var configuration: ListConfigurationBase

    abstract var delegate: StorytellerListViewDelegate?

    abstract var theme: UiTheme

    abstract var uiStyle: StorytellerListViewStyle

    abstract var displayLimit: Int

    abstract var cellType: StorytellerListViewCellType

    open var categories: List<String>? = null

    open var collection: String = ""

    internal abstract var searchInput: SearchInput?

    internal abstract val storyListAdapter: BaseStorytellerListAdapter

    internal abstract val returnViewSync: ReturnViewSync

    /**
     * The id of the item that the pager returns to, or null when there is none.
     */
    internal abstract fun findReturnId(): String?

    abstract fun isReloading(): Boolean

    abstract fun reloadData()

    /**
     * The handle under which this view's data scope is kept.
     */
    internal val scopeHandle = ScopeHandle(this::class.java.simpleName)

    internal val lifecycleOwner: LifecycleOwner
        get() = checkNotNull(context.findLifecycleOwner()) { "View is not hosted in a lifecycle owner" }

    internal val lifecycleScope
        get() = lifecycleOwner.lifecycleScope

    private val returnSynchronizer = ReturnSynchronizer(this)

    /**
     * Scrolls back to the item that the pager returned to and runs the return transition to it.
     */
    fun syncScrollPosition() {
        returnSynchronizer.syncReturnPosition()
    }

    internal fun findAdapterPositionById(id: String): Int =
        storyListAdapter.stories.indexOfFirst { it.id == id }

    /**
     * The height of one tile for a list of this size: a grid's column width, else the list's
     * height.
     */
    internal fun calculateTileHeight(width: Int, height: Int): Int =
        (layoutManager as? GridLayoutManager)?.let { width / it.spanCount } ?: height

    /**
     * Suspends until this view is laid out again.
     */
    internal suspend fun waitForNextLayout() = suspendCancellableCoroutine { continuation ->
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                if (continuation.isActive) continuation.resume(Unit)
            }
        }
        addOnLayoutChangeListener(listener)
        continuation.invokeOnCancellation { post { removeOnLayoutChangeListener(listener) } }
    }

    /**
     * What every list configuration holds. A null theme stands for the global theme.
     */
    abstract class ListConfigurationBase(
        open val theme: UiTheme?,
        open val uiStyle: StorytellerListViewStyle,
        open val displayLimit: Int,
        open val cellType: StorytellerListViewCellType,
    ) {
        /**
         * The number of columns of a grid configuration; Int.MAX_VALUE when it lays out no grid.
         */
        open fun spanCount(): Int = Int.MAX_VALUE
    }
}
