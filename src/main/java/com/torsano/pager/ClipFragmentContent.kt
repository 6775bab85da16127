/*
 * Builds the clip player's action row in Compose from three sources: category follow state, like
 * state and share state. Each section collects view-model flows with collectAsState and keeps its
 * action in a remembered nullable state. A LaunchedEffect keyed on that section's inputs restarts
 * whenever they change, and its block writes a new action or null. The three actions are then
 * joined with nulls dropped and passed to StorytellerActionList with the current theme. A pending
 * follow request also shows an unfollow confirmation dialog during the same composition.
 */
package com.torsano.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.playeractions.FollowAction
import app.playeractions.LikeAction
import app.playeractions.ShareAction
import app.playeractions.StorytellerActionList
import app.playeractions.StoryPlayerActions

@Composable
internal fun ClipFragmentContent(self: ClipFragment) {
    val activeTheme = with(self) { self.theme.activeTheme }
    // Follow action
    val clipsState = remember { mutableStateOf(self.categoryFollowViewModel.hasShowableCategory()) }
    val selectedClip = self.categoryFollowViewModel.followingStateFlow.collectAsState(false)
    val isResumed = remember { mutableStateOf(self.categoryFollowViewModel.hasFollowableCategory) }
    val pendingRequest = self.categoryFollowViewModel.pendingFollow.collectAsState(null)
    // While pendingFollow holds a pair, the dialog is emitted on every recomposition. The first
    // element is the category and the second the target; the confirm handler gets both and the
    // dismiss handler gets only the target.
    pendingRequest.value?.let { request ->
        val category = request.first
        val target = request.second
        self.ShowUnfollowConfirmationDialogue(CategorySelectAction(self, category, target), NullCategorySelectAction(self, target))
    }
    val followActionState = remember { mutableStateOf<FollowAction?>(null) }
    // A change to any of the three follow keys cancels the running block and starts a new one,
    // which fills followActionState.
    LaunchedEffect(
        clipsState.value,
        isResumed.value,
        selectedClip.value,
        block = CategoryStateBuilderLambda(clipsState, isResumed, selectedClip, self, followActionState),
    )
    val followAction = followActionState.value

    // Like action
    val likeEnabled = activeTheme.player.showLikeButton
    val isReloading = self.pagerStateViewModel.isReloading.collectAsState(false)
    val pagesState = self.pagerStateViewModel.storiesState.collectAsState(0)
    val storiesState = self.pagerStateViewModel.pagesState.collectAsState(false)
    val isStoriesState = storiesState.value
    // The boolean chooses the liked icon when true and the initial icon otherwise, and remember
    // recomputes only when that boolean flips.
    val likeIcon = remember(isStoriesState) {
        if (isStoriesState) activeTheme.player.icons.like.liked else activeTheme.player.icons.like.initial
    }
    val likeActionState = remember { mutableStateOf<LikeAction?>(null) }
    // likeIcon is not a key, but it changes only together with storiesState, which is a key, so a
    // relaunched block always receives the current icon.
    LaunchedEffect(
        likeEnabled,
        isReloading.value,
        pagesState.value,
        storiesState.value,
        block = DrawableStateUpdater(likeEnabled, likeIcon, isReloading, pagesState, storiesState, self, likeActionState),
    )
    val likeAction = likeActionState.value

    // Share action
    val shareEnabled = activeTheme.player.showShareButton
    val isEnabled = self.clipShareViewModel.isEnabledState.collectAsState(false)
    val actions = self.clipShareViewModel.actionsFlow.collectAsState(0)
    val shareActionState = remember { mutableStateOf<ShareAction?>(null) }
    // The lambda wrapper passes the current collected states and shareActionState to
    // ThemeOverlaySuspend on each relaunch.
    LaunchedEffect(
        actions.value,
        shareEnabled,
        isEnabled.value,
        block = { ThemeOverlaySuspend(shareEnabled, self, isEnabled, actions, shareActionState) },
    )
    val shareAction = shareActionState.value

    // listOfNotNull drops any action still null, so the list is empty when all three are null, and
    // the order is always follow, like, share.
    val safe = listOfNotNull(followAction, likeAction, shareAction)
    StorytellerActionList(StoryPlayerActions(safe), self.theme.currentTheme())
}
