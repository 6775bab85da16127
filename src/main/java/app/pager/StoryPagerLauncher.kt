/*
 * Starts the story pager screen for a scope, choosing a phone, tablet or tablet-landscape activity
 * and passing the scope, playback mode and animation flag as intent extras. Without a view, or
 * with animation off, it starts the activity directly. Otherwise it registers an exit
 * shared-element callback over returnViewSync and runs a scene transition from the given view.
 */
package app.pager

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Parcelable
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import app.flow.factory.Endpoint
import app.inject.findActivity
import app.transition.ReturnViewSync
import app.transition.SharedElementMapCallback
import app.ui3.launchActivityForResult
import com.torsano.R
import com.torsano.domain.entities.PlaybackMode
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import com.torsano.ui.pager.StoryPagerActivity
import com.torsano.ui.pager.StoryPagerActivityTablet
import com.torsano.ui.pager.StoryPagerActivityTabletLandscape

object StoryPagerLauncher {
    fun launch(
        context: Context,
        scope: Endpoint,
        isAnimated: Boolean,
        view: View?,
        playbackMode: PlaybackMode,
        returnViewSync: ReturnViewSync,
    ) {
        // Drop the shared element state left from a previous launch
        returnViewSync.returnView = null
        returnViewSync.transitionView = null
        returnViewSync.sharedViews.clear()

        // Activity methods are needed below for the orientation check and the launch, so a context
        // that leads to no activity is rejected.
        val activity = context.findActivity() ?: throw IllegalArgumentException("Context must be an activity")

        // The landscape class is chosen from the requested orientation, not the current one, and
        // only on tablets; a tablet with any other requested orientation gets the plain tablet
        // class.
        val isLandscape = activity.application.resources.getBoolean(R.bool.is_tablet) &&
            activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        val activityClass = when {
            isLandscape -> StoryPagerActivityTabletLandscape::class.java
            activity.application.resources.getBoolean(R.bool.is_tablet) -> StoryPagerActivityTablet::class.java
            else -> StoryPagerActivity::class.java
        }

        val intent = Intent(context, activityClass).apply {
            // Only the four listed scope types can be launched; any other endpoint throws here
            // before anything starts.
            when (scope) {
                is ClipsScope, is SearchScope, is EmptyScope, is StoriesScope ->
                    putExtra("ARG_SCOPE_ID", scope as Parcelable)
                else -> throw NoWhenBranchMatchedException()
            }
            putExtra("ARG_PLAYBACK_MODE", playbackMode.mode)
            putExtra("ARG_IS_ANIMATED", isAnimated)
        }

        // A null view with isAnimated true still starts directly, but with the default window
        // animation, since the no-animation flag is added only when isAnimated is false.
        if (view == null || !isAnimated) {
            // No view or explicitly requested not to animate the transition
            if (!isAnimated) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            // The negative request code asks for no result, as in launchActivityForResult.
            activity.startActivityForResult(intent, -549198803)
        } else {
            // Set shared views for scene transition animation
            activity.setExitSharedElementCallback(SharedElementMapCallback(returnViewSync))

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                view,
                "storyteller_shared",
            )
            // A phone in landscape is started with plain startActivity, without the transition
            // bundle or a request code.
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                !context.resources.getBoolean(R.bool.is_tablet)
            ) {
                context.startActivity(intent)
            } else {
                activity.launchActivityForResult(intent, options.toBundle())
            }
        }
    }
}
