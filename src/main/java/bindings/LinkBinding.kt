/*
 * Holds typed references to the root and thirteen child views of the link layout. inflate parses
 * the layout and passes the result to bind. bind casts the root, then looks up each child by id
 * and throws at the first one missing. getRoot returns the same root.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torsano.R

/**
 * View binding of the in-app browser's layout (R.layout.link_activity).
 */
class LinkBinding private constructor(
    private val rootView: FrameLayout,
    val headerLayout: View,
    val exitButton: ImageView,
    val storytellerLinkTitle: TextView,
    val storytellerLinkSubTitle: TextView,
    val moreButton: ImageView,
    val webView: WebView,
    val storytellerDissmissArea: View,
    val storytellerMoreMenu: View,
    val backButton: ImageView,
    val forwardButton: ImageView,
    val reloadButton: ImageView,
    val shareButton: TextView,
    val browserButton: TextView,
) : ViewBinding {

    /**
     * Returns the FrameLayout that bind was given, so callers can attach it without a cast.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * With no parent and attachToRoot false, the returned root is not attached, and the caller
         * must add it to a container itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LinkBinding = bind(inflater.inflate(R.layout.link_activity, null, false))

        /**
         * Binds an inflated link layout; throws when one of its views is missing.
         */
        @JvmStatic
        fun bind(view: View): LinkBinding {
            // Searches the children of view by id. A miss throws, naming the id's resource, so a
            // removed or renamed view fails here rather than later as a null reference.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast runs first, so a root that is not a FrameLayout throws
            // ClassCastException before any child lookup.
            return LinkBinding(
                view as FrameLayout,
                find(R.id.header_layout),
                find(R.id.exit_button),
                find(R.id.storyteller_link_title),
                find(R.id.storyteller_link_sub_title),
                find(R.id.more_button),
                find(R.id.web_view),
                find(R.id.storyteller_dissmiss_area),
                find(R.id.storyteller_more_menu),
                find(R.id.back_button),
                find(R.id.forward_button),
                find(R.id.reload_button),
                find(R.id.share_button),
                find(R.id.browser_button),
            )
        }
    }
}
