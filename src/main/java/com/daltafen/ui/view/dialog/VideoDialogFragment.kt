/*
 * Hosts a GSWMediaPlayer in a full-screen translucent dialog. newInstance stores the media fields
 * under string keys, and onCreateView reads them back into the player. Playback starts
 * automatically and unmuted, and share and orientation requests go to the host GSWActivity. Either
 * the close click or the player's closeEvent dismisses the dialog. Each resume logs a screen view
 * and re-enters the full-screen layout, and the underlying player is released in onDestroy.
 */
package com.daltafen.ui.view.dialog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.data3.stringOrEmpty
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.custom.GSWMediaPlayer
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VideoDialogFragment : DialogFragment() {

    private var mediaPlayer: GSWMediaPlayer? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate. It needs an attached host that is a GSWActivity,
        // otherwise requireGswActivity throws.
        requireGswActivity().appendClassTrail(VideoDialogFragment::class.simpleName.stringOrEmpty())

        super.onCreate(savedInstanceState)

        // The style must be set here, before the dialog is built, for the full-screen translucent
        // theme to apply.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_video_dialog, container)
        mediaPlayer = rootView.findViewById(R.id.mediaPlayer)

        // If either the arguments bundle or the key is missing, the value becomes an empty string,
        // so the player never receives null.
        val mediaTitle = arguments?.getString("title", "") ?: ""
        val mediaSubtitle = arguments?.getString("subtitle", "") ?: ""
        val mediaImageUrl = arguments?.getString("imageSrc", "") ?: ""
        val shareUrl = arguments?.getString("shareUrl", "") ?: ""
        val mediaUrl = arguments?.getString("url", "") ?: ""

        mediaPlayer?.apply {
            autoPlay = true
            // Sharing is offered only when a share URL was supplied. An empty shareUrl turns it
            // off.
            shareable = shareUrl.isNotEmpty()
            this.shareUrl = shareUrl
            this.mediaTitle = mediaTitle
            this.mediaUrl = mediaUrl
            this.mediaSubtitle = mediaSubtitle
            this.mediaImageUrl = mediaImageUrl
            mute = false
            closeListener = View.OnClickListener { dismissOnCloseClick(it) }
            initialize(context)
            initializePlayer(this.context)
            // The observer is tied to this fragment's lifecycle, so a closeEvent emitted after
            // destruction is not delivered.
            closeEvent.observe(this@VideoDialogFragment, ::dismissOnCloseEvent)
            // Builds on shareUrl, appending each media field as an encoded query parameter, along
            // with isShareable=true and video=true. If the fragment has no activity, nothing is
            // shared.
            shareClickListener = {
                (activity as GSWActivity?)?.createShortShareLink(
                    Uri.parse(shareUrl)
                    .buildUpon()
                    .appendQueryParameter("isShareable", "true")
                    .appendQueryParameter("mediaTitle", mediaTitle)
                    .appendQueryParameter("mediaUrl", mediaUrl)
                    .appendQueryParameter("mediaSubtitle", mediaSubtitle)
                    .appendQueryParameter("mediaImageUrl", mediaImageUrl)
                    .appendQueryParameter("video", "true")
                    .appendQueryParameter("shareUrl", shareUrl)
                    .build()
                    .toString()
                )
            }

            // Forwards the player's orientation-lock flag to the host activity. This does nothing
            // when the fragment is detached.
            enableScreenOrientation = {
                (activity as GSWActivity?)?.setOrientationLocked(it)
            }

        }

        return rootView
    }

    override fun onDestroy() {
        // The player is released in onDestroy rather than onDestroyView.
        mediaPlayer?.player?.release()

        super.onDestroy()
    }


    private fun dismissOnCloseClick(view: View) {
        this.dismiss()
    }

    private fun dismissOnCloseEvent(v: Void?) {
        this.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // A screen view is recorded on every resume, so returning from the background logs it
        // again.
        analytics.trackScreenView(this, "Video Media Viewer")
        mediaPlayer?.enterFullScreenLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Inject
    lateinit var analytics: Analytics

    /**
     * Throws if the fragment is not attached or if the host is not a GSWActivity.
     */
    fun requireGswActivity(): GSWActivity = requireActivity() as GSWActivity

    companion object{
        /**
         * The keys written here ("url", "title", "subtitle", "imageSrc", "shareUrl") must match
         * the ones onCreateView reads.
         */
        fun newInstance(isLandscape:Boolean, url: String, title:String, subtitle:String, imageSrc:String, shareUrl:String, date:String, eventId:String):VideoDialogFragment {
            val f = VideoDialogFragment()
            val args = Bundle()
            args.putBoolean("isLandscape", isLandscape)
            args.putString("url", url)
            args.putString("eventId", eventId)
            args.putString("title", title)
            args.putString("subtitle", subtitle)
            args.putString("imageSrc", imageSrc)
            args.putString("shareUrl", shareUrl)
            args.putString("date", date)

            f.arguments = args
            return f
        }
    }

}
