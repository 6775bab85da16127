/*
 * Starts the clip pager activity for one clip. It picks the tablet or phone activity from the
 * is_tablet boolean resource and passes the animation flag, clip id and scope as intent extras.
 * With a source view and animation on, it sets a bounds-change shared-element exit transition and
 * may launch with scene-transition options; otherwise it starts the pager for a result.
 */
package app.pager

import android.content.Context
import android.content.Intent
import android.transition.ChangeBounds
import android.transition.TransitionSet
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import app.flow.factory.Endpoint
import app.inject.findActivity
import com.torsano.R.bool as BoolRes
import app.transition.ReturnViewSync
import app.transition.SharedElementMapCallback
import app.ui3.launchActivityForResult
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import com.torsano.ui.pager.ClipPagerActivity
import com.torsano.ui.pager.ClipPagerActivityTablet

object ClipPagerLauncher {
    fun openClipPager(
        context: Context,
        scope: Endpoint,
        clipId: String,
        isAnimated: Boolean,
        view: View?,
        returnViewSync: ReturnViewSync?
    ) {
        // A sync object that is passed in is cleared of its target, key and shared elements first,
        // so nothing from an earlier launch carries over.
        if (returnViewSync != null) {
            returnViewSync.target = null
            returnViewSync.key = null
            returnViewSync.sharedElements.clear()
        }

        // The launch needs an activity for its window, its callbacks and its result calls, so a
        // context that wraps no activity makes this throw.
        val activity = context.findActivity()
            ?: throw IllegalArgumentException("Context must be an activity")

        val activityClass = if (activity.application.resources.getBoolean(BoolRes.is_tablet)) {
            ClipPagerActivityTablet::class.java
        } else {
            ClipPagerActivity::class.java
        }

        val intent = Intent(context, activityClass)
            .putExtra("ARG_IS_ANIMATED", isAnimated)
            .putExtra("ARG_CLIP_ID", clipId)
            .putExtra(
                "ARG_SCOPE_ID", when (scope) {
                    is ClipsScope -> scope
                    is SearchScope -> scope
                    is EmptyScope -> scope
                    is StoriesScope -> scope
                    else -> throw NoWhenBranchMatchedException()
                }
            )

        // A null view with animation on falls to the else branch: it starts for a result and keeps
        // the default window animation.
        if (view != null && isAnimated) {
            if (returnViewSync != null) {
                activity.setExitSharedElementCallback(SharedElementMapCallback(returnViewSync))
            }
            activity.window.sharedElementExitTransition = TransitionSet().apply {
                addTransition(ChangeBounds())
            }
            // in landscape only tablets use the open transition
            val usingOpenTransition = if (OrientationUtils.isLandscape(context)) {
                context.resources.getBoolean(BoolRes.is_tablet)
            } else {
                true
            }

            // Tells the pager whether the scene transition was used; a phone in landscape, for
            // example, gets false and a plain startActivity with no options and no result.
            intent.putExtra("EXTRA_USED_OPEN_TRANSITION", usingOpenTransition)
            if (usingOpenTransition) {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    view,
                    "storyteller_shared"
                )
                activity.launchActivityForResult(intent, options.toBundle())
            } else {
                context.startActivity(intent)
            }
        } else {
            if (!isAnimated) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            activity.startActivityForResult(intent, -549198803)
        }
    }
}
