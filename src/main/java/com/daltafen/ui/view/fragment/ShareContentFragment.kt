/*
 * Shows a bottom sheet for sharing one piece of content. onCreate copies the title, subtitle,
 * image, URL, event id and a reformatted date from the arguments into the fragment-scoped
 * FormViewModel, which the layout binds to. Every share action sends the URL held in fourthText,
 * by SMS, Twitter, Viber or the system send intent, and logs its button first.
 */
package com.daltafen.ui.view.fragment

import app.ui.inject.RosterViewModel
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.utils.parseDateTime
import com.daltafen.ui.utils.sendSms
import com.daltafen.ui.view.GSWActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belravel.nba.warriors.R
import app.databinding.SponsorInfoBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import logging.Logger2
import app.data3.stringOrEmpty
import app.viewmodel.FormViewModel

class ShareContentFragment : BottomSheetDialogFragment(),
    RosterViewModel {

    companion object

    // region properties
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FormViewModel::class.java)
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Requires attachment to a GSWActivity: requireActivity() throws when detached, and the cast
     * throws for any other activity type.
     */
    val gswActivity: GSWActivity
        get() = requireActivity() as GSWActivity

    // endregion

    // region Lifecycle events
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gswActivity.appendClassTrail(ShareContentFragment::class.simpleName)

        // Get content image
        val geofencebundle = arguments
        // Each argument is copied only when present. A missing key leaves that field at whatever
        // it already holds.
        if (geofencebundle != null) {
            val eventImage = geofencebundle.getString("ARG_CONTENT_IMAGE")
            eventImage?.let {
                viewModel.thirdText.set(it)
            }
        }

        // Get Event Name Model
        val namebundle = arguments
        if (namebundle != null) {
            val eventName = namebundle.getString("ARG_CONTENT_TITLE")
            eventName?.let {
                viewModel.firstText.set(it)
            }
        }

        // Get Event Subtitle Model
        val eventbundle = arguments
        if (eventbundle != null) {
            val eventSubtitle = eventbundle.getString("ARG_CONTENT_SUBTITLE")
            eventSubtitle?.let {
                viewModel.secondText.set(it)
            }
        }

        // Get Event Time Model
        val timebundle = arguments
        if (timebundle != null) {
            val eventTime = timebundle.getString("ARG_CONTENT_DATE")
            eventTime?.let {
                val date = parseDateTime(eventTime)
                // The pattern renders the weekday, the full month name and a two-digit day, then a
                // 12-hour time with an AM/PM marker.
                viewModel.fifthText.set(date.formatDate("EEEE, MMMM dd | hh:mm a"))
            }
        }

        // Get ContentUrl
        val contentTime = arguments
        if (contentTime != null) {
            val contentUrl = contentTime.getString("ARG_CONTENT_URL")
            contentUrl?.let { viewModel.fourthText.set(it) }
        }

        // Get Event Id
        val contentbundle = arguments
        if (contentbundle != null) {
            val contentId = contentbundle.getString("ARG_CONTENT_EVENTID")
            contentId?.let {
                viewModel.sixthText.set(contentId)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentHomeBinding = DataBindingUtil.inflate<SponsorInfoBinding>(
            inflater, R.layout.fragment_share_content, container, false
        )
        fragmentHomeBinding?.let {
            it.setScheduleModel(viewModel)
            it.setRosterModel(this)
            it.lifecycleOwner = this
        }
        return fragmentHomeBinding?.root
    }

    override fun onResume() {
        super.onResume()

        analytics.trackScreenView(this, "Share Options")
        val contentId = viewModel.sixthText.get().stringOrEmpty()
        // The first three characters are dropped. "abc123" becomes "123" and is tracked, while an
        // id of three or fewer characters becomes empty and logs no share. trackShare gets the
        // title, the shortened id and the full id.
        val eventId = if (contentId.length >= 3) contentId.substring(3) else ""
        if (eventId.isNotEmpty()) {
            analytics.trackShare(
                viewModel.firstText.get().stringOrEmpty(),
                eventId,
                viewModel.sixthText.get().stringOrEmpty()
            )
        }

    }


    // endregion

    // region RosterViewModel
    override fun onSmsClicked() {
        analytics.trackButtonClick("sms text")
        // The click is logged even when the context is gone; in that case nothing is sent.
        val ctx = context ?: return
        ctx.sendSms(text = viewModel.fourthText.get())
    }

    override fun onShareTwitterClicked() {
        analytics.trackButtonClick("share twitter")
        // Both values are form-encoded, so "Check this out!" becomes "Check+this+out%21". A null
        // URL field is passed as an empty string.
        val twitterUrl = String.format(
            "https://twitter.com/intent/tweet?text=%s&url=%s",
            encodeUrl("Check this out!"),
            encodeUrl(viewModel.fourthText.get().stringOrEmpty())
        )

        val twitterIntent = Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl))
        // Any handler whose package starts with "com.twitter" pins the intent, and the last match
        // wins. With no match, the intent stays unpinned for any app that handles the link.
        for (resolveInfo in context?.packageManager?.queryIntentActivities(
            twitterIntent, 0
        ).orEmpty()) {
            if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
                twitterIntent.setPackage(resolveInfo.activityInfo.packageName)
            }
        }

        startActivity(twitterIntent)
    }

    override fun onShareMoreClicked() {
        analytics.trackButtonClick("share more")
        // No chooser wraps this intent, so the system resolves ACTION_SEND for text/plain on its
        // own.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            val title = "Sharing Content"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(
                Intent.EXTRA_TEXT,
                viewModel.fourthText.get(),
            )
            type = "text/plain"
        }
        startActivity(shareIntent)
    }

    override fun onShareViberClicked() {
        analytics.trackButtonClick("share viber")
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, viewModel.fourthText.get())
                // Pinning the package makes startActivity throw when Viber is absent. The catch
                // then opens Viber's Play Store page.
                setPackage("com.viber.voip")
                type = "text/plain"
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.tag("ERROR").logError(e)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.viber.voip")))
        }
    }

    override fun close() {
        analytics.trackButtonClick("close")
        dismiss()
    }

    // endregion

    // region private
    private fun encodeUrl(url: String?): String {
        // Returns an empty string if encoding throws, so callers always get a non-null value.
        var encoded = ""
        try {
            encoded = URLEncoder.encode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Logger2.tag("ERROR").error("UTF-8 should always be supported: $e")
        }
        return encoded
    }
    // endregion
}
