/*
 * Starts activities from a Context for in-app links, browser links and store pages. openLink picks
 * the tablet or phone link activity and attaches the scope and URL as extras. Every start adds
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when the Context is not an activity.
 */
package app.inject

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import com.torsano.ui.link.LinkActivity
import com.torsano.ui.link.LinkActivityTablet
import app.flow.factory.Endpoint

class LinkOpener(
    internal val context: Context,
) {

    companion object

    fun openLink(
        linkUrl: String,
        scope: Endpoint,
    ) {
        val intent = if (context.isTabletContext()) {
            Intent(context, LinkActivityTablet::class.java)
        } else {
            Intent(context, LinkActivity::class.java)
        }

        // Only the four listed scope types are accepted, each cast to Parcelable under the same
        // key. Any other Endpoint throws before an activity starts.
        val scopedIntent = when (scope) {
            is ClipsScope ->
                intent.putExtra("ARG_SCOPE_ID", scope as Parcelable)
            is EmptyScope ->
                intent.putExtra("ARG_SCOPE_ID", scope as Parcelable)
            is SearchScope ->
                intent.putExtra("ARG_SCOPE_ID", scope as Parcelable)

            is StoriesScope ->
                intent.putExtra("ARG_SCOPE_ID", scope as Parcelable)
            else -> throw NoWhenBranchMatchedException()
        }

        scopedIntent.putExtra("ARG_LINK_URL", linkUrl)
        // Assigning flags replaces any flags already on the intent rather than adding to them.
        scopedIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(scopedIntent)
    }

    /**
     * Opens the link in the device's browser.
     */
    fun openLinkInBrowser(url: String) {
        // Uri.parse does not validate the string; if no app handles the VIEW intent, startActivity
        // throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Opens the Play Store page of the app with this id.
     */
    fun openLinkInPlayStore(appId: String) {
        // The market scheme needs an installed store app; without one, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
