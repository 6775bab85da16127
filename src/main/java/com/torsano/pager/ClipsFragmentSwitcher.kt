/*
 * Swaps a pager fragment into the clips fragment's container with slide animations that depend on
 * direction. switch first waits for the pager's controller to load either the tracked clip or a
 * category, then commits. The commit callback sets the tracker's opened reason, feed source and
 * screen name, and stores the pager as current. It also schedules the pager's setup for when it
 * starts and hands over the animation-done callback. As a suspend lambda the class ignores the
 * scope it receives.
 */
package com.torsano.pager

import androidx.lifecycle.lifecycleScope
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.pager.StorytellerClipsFragment
import kotlinx.coroutines.CoroutineScope
import resources.R.anim as ResourceAnims

public class ClipsFragmentSwitcher(
  private val clipsFragment: StorytellerClipsFragment,
  private val trackingId: String?,
  private val pagerFragment: ClipPagerFragment,
  private val categoryKey: String?,
  private val category: String?,
  private val isBack: Boolean,
  private val source: String?,
  private val onAnimationDone: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = switch()

  public suspend fun switch() {
    val fragmentManager = clipsFragment.childFragmentManager
    val transaction = fragmentManager.beginTransaction()
    val enter: Int
    val exit: Int
    val popEnter: Int
    val popExit: Int
    // Going back uses the back animations to enter and the forward ones for pop; going forward
    // swaps them, so a later pop plays the opposite direction.
    if (isBack) {
      enter = ResourceAnims.backEnter
      exit = ResourceAnims.backExit
      popEnter = ResourceAnims.forwardEnter
      popExit = ResourceAnims.forwardExit
    } else {
      enter = ResourceAnims.forwardEnter
      exit = ResourceAnims.forwardExit
      popEnter = ResourceAnims.backEnter
      popExit = ResourceAnims.backExit
    }
    val customAnimations = transaction.setCustomAnimations(enter, exit, popEnter, popExit)
    val container = clipsFragment.binding.fragmentContainer.id
    val replaceTransaction = customAnimations.replace(
        container,
        pagerFragment,
    )
    // runOnCommit runs only once the commit below goes through, so tracker and pager state are set
    // after the replace is committed.
    val commitTransaction = replaceTransaction.runOnCommit {
      ClipsFragmentSwitcher.launchClipsFragment(
            isBack,
            clipsFragment,
            category,
            source,
            pagerFragment,
            onAnimationDone,
        )
    }
    // Wait until the controller has loaded the requested clip or category before committing.
    if (trackingId != null) {
      // Reading controllerLazy.value creates the controller on first use; a non-null trackingId
      // takes precedence over categoryKey.
      val controllerLazy = pagerFragment.controllerLazy
      val clipsController = controllerLazy.value
      val handle = clipsController.openClip(trackingId)
      handle.join()
    } else {
      val controllerLazy = pagerFragment.controllerLazy
      val clipsController = controllerLazy.value
      val handle = clipsController.selectDifferentClipById(categoryKey)
      handle.join()
    }
    // The commit happens only after the load job joins, so the pager isn't added before its clip
    // is chosen.
    commitTransaction.commit()
    clipsFragment.category = category
  }

  private companion object {
    public fun launchClipsFragment(
      isBack: Boolean,
      fragment: StorytellerClipsFragment,
      category: String?,
      source: String?,
      clipFragment: ClipPagerFragment,
      onAnimationDone: suspend () -> Unit,
    ) {
      // Back navigation counts as a category back tap; any other navigation counts as a category
      // list tap.
      val reason: OpenedReason
      if (isBack) {
        reason = OpenedReason.CATEGORY_BACK_TAP
      } else {
        reason = OpenedReason.CATEGORY_LIST_TAP
      }
      fragment.tracker.setOpenedReason(reason)
      fragment.tracker.feedSource = category
      fragment.tracker.screenName = source
      fragment.clipPagerFragment = clipFragment
      val lifecycleScope = clipFragment.lifecycleScope
      val whenStartedLambda = ClipPagerSetupLambda(clipFragment)
      lifecycleScope.launchWhenStarted(whenStartedLambda)
      clipFragment.onAnimationDone = onAnimationDone
    }
  }
}
