/*
 * Keeps the story list's return shared-element transition in step with the list's layout when the
 * user comes back to it. syncReturnPosition postpones the activity's enter transition, finds the
 * returning item's adapter position, and launches a job that waits for a bound holder there before
 * giving its container view to returnViewSync and starting the transition. Registered as a
 * lifecycle observer at construction, it also runs a recovery pass on each onStart that scrolls to
 * the returning item once resumed. transitionStarted, syncJob and recoverJob are shared by these
 * paths, and each new sync or recovery cancels the job it replaces.
 */
package com.torsano.ui.list

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.inject.animateIn
import app.inject.findActivity
import app.inject.findLifecycleOwner
import com.torsano.logging.LoggingService
import com.torsano.ui.list.viewholder.StoryItemBaseDataViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.lang.ref.WeakReference
import kotlin.math.min

class ReturnSynchronizer(
  private val listView: StorytellerListView,
  private val log: LoggingService = (ComponentHolder2.storytellerComponent() as AppComponent).loggingService()
) : DefaultLifecycleObserver {

  /**
   * Reset at the start of each sync and set once a holder's views are handed to the transition, so
   * a later bind only restarts the transition.
   */
  private var transitionStarted = false
  private var syncJob: Job? = null
  private var recoverJob: Job? = null

  /**
   * Registration uses the lifecycle owner found from the list's context; if none is found, onStart
   * is never called and no recovery pass runs.
   */
  init {
    val owner = listView.context.findLifecycleOwner()
    owner?.lifecycle?.addObserver(this)
  }

  private val activity
    get() = listView.context.findActivity()

  private val returnViewSync
    get() = listView.returnViewSync

  fun syncReturnPosition() {
    log.log("syncReturnPosition", "ReturnSynchronizer")

    // The `!= false` test treats a missing activity (null) like a finishing one, so nothing is
    // postponed.
    if (activity?.isFinishing != false) {
      log.log("syncReturnPosition - activity is finishing", "ReturnSynchronizer")
      return
    }

    transitionStarted = false
    val returnId = listView.findReturnId() ?: return
    // A position still negative after clamping returns before postponing, so the enter transition
    // is never held for an item that cannot be found.
    val position = clampPosition(listView.findAdapterPositionById(returnId)).takeIf { it >= 0 }
      ?: return

    completeTransition()
    log.log("postpone transition", "ReturnSynchronizer")
    postponeTransition()
    // The replaced job is cancelled only once its successor is stored, so its completion handler
    // leaves startEnterTransition to that successor.
    val replacedJob = syncJob
    syncJob = listView.lifecycleScope.launch {
      // The view reference stays empty until a bound holder supplies its container view.
      returnViewSync?.viewRef = WeakReference(null)
      log.log("Waiting for holder..", "ReturnSynchronizer")
      val holder = waitForHolderWithTimeout(position)
      log.log("holder = $holder", "ReturnSynchronizer")
      // A null or unbound holder ends the job without binding, but the completion handler still
      // starts the transition.
      if (!holder.isBound()) {
        log.log("Sync job completed", "ReturnSynchronizer")
        return@launch
      }
      holder?.bindPostponedHolder()
    }.also { job ->
      job.invokeOnCompletion { error ->
        log.log("Job completed error = $error\n starting postponed transition", "ReturnSynchronizer")
        // This runs however the job ends, whether it completes, is cancelled or times out. A job
        // replaced by a newer active one leaves the start to that job, so a postponed enter
        // transition is never left waiting.
        val current = syncJob
        if (current !== job && current?.isActive == true) {
          return@invokeOnCompletion
        }
        startEnterTransition()
      }
    }
    replacedJob?.cancel()
  }

  override fun onStart(owner: LifecycleOwner) {
    recoverFromMissingOnActivityReenter()
  }

  private fun StoryItemBaseDataViewHolder.bindPostponedHolder() {
    // A bind arriving after views were already handed over in this sync only restarts the
    // transition and leaves those views as they are.
    if (transitionStarted) {
      log.log("postponed  transition started - did scroll", "ReturnSynchronizer")
      startEnterTransition()
      return
    }
    transitionStarted = true
    resetViews()
    returnViewSync?.viewRef = WeakReference(containerView)
    log.log("postponed  transition started", "ReturnSynchronizer")
    startEnterTransition()
    itemView.animateIn()
  }

  private fun StoryItemBaseDataViewHolder?.isBound(): Boolean {
    // A holder counts as unbound when its string form contains "unbound".
    return this != null && !this.toString().contains("unbound")
  }

  private fun StoryItemBaseDataViewHolder?.isPartiallyVisible(): Boolean {
    if (this == null) {
      return false
    }
    val layoutManager = listView.layoutManager ?: return false
    // an item starting at or past the right edge is not treated as visible
    if (itemView.getLeft() >= listView.width) {
      return false
    }
    // Passing false, false accepts any overlap with the layout's bounds, not only a fully visible
    // item.
    return layoutManager.isViewPartiallyVisible(itemView, false, false)
  }

  private fun completeTransition() {
    returnViewSync?.apply {
      sharedElementName = null
      sharedView = null
    }
  }

  private fun postponeTransition() {
    activity?.postponeEnterTransition()
    returnViewSync?.isPostponed = true
  }

  private fun recoverFromMissingOnActivityReenter() {
    recoverJob?.cancel()

    // launchWhenResumed suspends the block while the lifecycle is below RESUMED, and the catch
    // logs and swallows any exception, including the timeout below.
    recoverJob = listView.lifecycleScope.launchWhenResumed {
      try {
        log.log("recoverFromMissingOnActivityReenter - launch for $listView", "ReturnSynchronizer")

        val returnId = listView.findReturnId() ?: return@launchWhenResumed
        val position = clampPosition(listView.findAdapterPositionById(returnId))
        completeTransition()

        if (position < 0) {
          return@launchWhenResumed
        }
        // The 500 ms limit is shorter than the 1 500 ms holder wait, so this outer timeout ends
        // the recovery first.
        withTimeout(500) {
          listView.scrollToPosition(position)
          val holder = waitForHolderWithTimeout(position)
          holder?.itemView?.animateIn()
        }
      } catch (e: Exception) {
        log.log("Recover failed $e", "ReturnSynchronizer")
      }
    }
  }

  private fun startEnterTransition() {
    activity?.startPostponedEnterTransition()
    returnViewSync?.isPostponed = false
  }

  /**
   * A spanCount of Int.MAX_VALUE means no grid. In a grid, NO_POSITION (-1) maps to the end of the
   * first row: with 10 stories and 3 spans, min(9, 2) gives 2. An empty list gives min(-1, 2) =
   * -1, and callers then stop.
   */
  private fun clampPosition(position: Int): Int {
    var position = position
    val spanCount = listView.configuration.spanCount()
    val hasGrid = spanCount != Int.MAX_VALUE
    if (hasGrid && position == RecyclerView.NO_POSITION) {
      val lastItemIndex = listView.storyListAdapter.stories.lastIndex
      position = min(lastItemIndex, spanCount - 1)
    }
    return position
  }

  /**
   * A pass that finds no partly visible holder scrolls, waits for the next layout, and checks
   * again without scrolling. Each check needs a matching bindingAdapterPosition and a bound
   * holder; after a failed check, the next pass may scroll again. The whole loop is bounded to 1.5
   * s, and on timeout it throws instead of returning null.
   */
  private suspend fun waitForHolderWithTimeout(pos: Int): StoryItemBaseDataViewHolder? {
    return withTimeout(1_500) {
      var holder: StoryItemBaseDataViewHolder? = null
      var after = false
      var found = false

      while (!found) {
        if (after) {
          holder = listView.findViewHolderForLayoutPosition(pos) as? StoryItemBaseDataViewHolder
          log.log("waitForHolderWithTimeout - holder after scroll = $holder", "ReturnSynchronizer")
        } else {
          log.log("waitForHolderWithTimeout - pos = ${pos}", "ReturnSynchronizer")
          log.log("waitForHolderWithTimeout - initially found viewholder = $holder", "ReturnSynchronizer")
          holder = listView.findViewHolderForLayoutPosition(pos) as? StoryItemBaseDataViewHolder
          if (!holder.isPartiallyVisible()) {
            log.log("waitForHolderWithTimeout - holder=$holder  was not partially visible ", "ReturnSynchronizer")

            log.log("scrolling to position ${pos} ", "ReturnSynchronizer")
            listView.scrollToPosition(pos)
            // Checking for cancellation after the scroll stops a cancelled or timed-out wait
            // before it blocks on layout.
            ensureActive()
            log.log("waitForHolderWithTimeout - before wait for layout", "ReturnSynchronizer")
            listView.waitForNextLayout()
            after = true

            continue
          } else {
            log.log("waitForHolderWithTimeout - holder=$holder  was completely visible ", "ReturnSynchronizer")
          }
        }
        val positionMatches = holder?.bindingAdapterPosition == pos
        val isBound = holder.isBound()
        log.log("waitForHolderWithTimeout - positionMatches $positionMatches  isBound $isBound", "ReturnSynchronizer")
        found = positionMatches && isBound
        log.log("waitForHolderWithTimeout - holder=$holder", "ReturnSynchronizer")

        // The delay runs even after a match, so a found holder is returned 150 ms later.
        delay(150)
        after = false
      }
      holder
    }
  }

  companion object
}
