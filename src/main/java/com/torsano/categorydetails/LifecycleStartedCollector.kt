/*
 * While the activity is at least STARTED, it watches the view model's following state to redraw
 * the follow button, its label and its click handler. It also watches pending follow requests and
 * shows an unfollow confirmation dialog for each one. repeatOnLifecycle cancels both collections
 * when the activity falls below STARTED and relaunches them when it returns. Nothing is collected
 * when the view model has no followable category.
 */
package com.torsano.categorydetails

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torsano.domain.entities.Category
import com.torsano.ui.pager.clips.categorydetails.ClipCategoryDetailsActivity
import app.categorydetails.showUnfollowDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.torsano.R

class LifecycleStartedCollector(
    private val activity: ClipCategoryDetailsActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        activity.run {
            // repeatOnLifecycle suspends until the lifecycle is destroyed, so invoke does not
            // return while the activity is alive.
            repeatOnLifecycle(
                state = Lifecycle.State.STARTED,
                block = {
                    val vm = viewModel.value

                    if (vm.hasFollowableCategory) {
                        vm.followingStateFlow
                            .onEach { isFollowing: Boolean ->
                                binding.followButton.run {

                                    setVisibility(View.VISIBLE)

                                    val icon = when (isFollowing) {
                                        true -> {
                                            R.drawable.storyteller_ic_following
                                        }

                                        else -> {
                                            R.drawable.storyteller_ic_not_following
                                        }
                                    }

                                    val drawable: Drawable? =
                                        ResourcesCompat.getDrawable(
                                            getResources(),
                                            icon,
                                            getTheme(),
                                        )

                                    // The tint uses the theme's white primary color on dark themes
                                    // and its black primary color otherwise.
                                    val color: Int = when {
                                        resolveTheme().isDark -> {
                                            resolveTheme()
                                                .colors
                                                .white
                                                .primary
                                        }

                                        else -> {
                                            resolveTheme()
                                                .colors
                                                .black
                                                .primary
                                        }
                                    }

                                    // getDrawable can return null. In that case no tint is applied
                                    // and setImageDrawable receives null.
                                    drawable?.setTint(color)
                                    setImageDrawable(drawable)

                                    // The label names the action a tap would perform: while
                                    // following it reads Unfollow, otherwise Follow.
                                    val followState = when (isFollowing) {
                                        true -> "Unfollow"
                                        else -> "Follow"
                                    }

                                    // For example, while following a category titled News, this
                                    // reads "Unfollow News".
                                    contentDescription =
                                        "$followState ${category.value.displayTitle}"
                                    binding.followButtonWord.text = followState

                                    // The listener is replaced on every emission, so a tap always
                                    // passes the most recent isFollowing value to
                                    // FollowButtonBinder.
                                    setOnClickListener { view :
                                        View ->
                                        FollowButtonBinder.invoke(
                                            isFollowing, activity, view,
                                        )
                                    }
                                }
                            }
                            .launchIn(this)

                        // filterNotNull skips null pending states, and each pair opens the dialog.
                        // The dialog's first action unfollows that category at that location, and
                        // its second calls unfollowCategory with a null category. Both collectors
                        // run side by side in the repeatOnLifecycle block's scope.
                        vm.pendingFollowStateFlow
                            .filterNotNull()
                            .onEach { (category, location): Pair<Category, TrackingLocation> ->
                                showUnfollowDialog(
                                    activity,
                                    { vm.unfollowCategory(category, location) },
                                    { vm.unfollowCategory(null, location) },
                                )
                            }
                            .launchIn(this)
                    }
                }
            )
        }
    }
}
