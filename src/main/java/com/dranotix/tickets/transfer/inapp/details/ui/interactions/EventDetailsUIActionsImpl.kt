/*
 * Fills the transfer details screen from an EventDetailUIModel and switches the accept button
 * between its normal and loading states. showDetails builds an HTML-formatted message, loads the
 * event image, and sets the title, date and venue. It ends by returning the button to its normal
 * state, which undoes showLoading. Each call looks up its views by id in the activity, so the
 * activity's layout must already be set. Errors are shown only as short toasts.
 */
package com.dranotix.tickets.transfer.inapp.details.ui.interactions

import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

import com.squareup.picasso.Picasso
import com.dranotix.tickets.R
import com.dranotix.tickets.transfer.inapp.common.widget.ButtonAcceptInvite
import com.dranotix.tickets.transfer.inapp.details.TransferInAppDetailsActivity
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

class EventDetailsUIActionsImpl(private val activity: TransferInAppDetailsActivity) :
    EventDetailsUIActions {

    /**
     * Picks one of four string resources depending on which of sender name and event name are
     * non-blank. Names are HTML-encoded before formatting, so characters such as < or & appear as
     * text rather than being parsed as markup.
     */
    private fun buildMessage(detailUIModel: EventDetailUIModel): Spanned {
        val messageToShow = if (detailUIModel.senderName.isNotBlank() && !detailUIModel.eventName.isNullOrBlank()) {
            // For example, sender A&B becomes A&amp;B here, and fromHtml later renders it back as
            // A&B.
            String.format(activity.getString(R.string.tickets_transfer_in_app_details_message_with_sendername_and_eventname),
                TextUtils.htmlEncode(detailUIModel.senderName), TextUtils.htmlEncode(detailUIModel.eventName.orEmpty()))
        } else  if (detailUIModel.senderName.isNotBlank()) {
            String.format(activity.getString(R.string.tickets_transfer_in_app_details_message_with_sendername),
                TextUtils.htmlEncode(detailUIModel.senderName))
        } else if (!detailUIModel.eventName.isNullOrBlank()) {
            String.format(activity.getString(R.string.tickets_transfer_in_app_details_message_with_eventname),
                TextUtils.htmlEncode(detailUIModel.eventName.orEmpty()))
        } else {
            activity.getString(R.string.tickets_transfer_in_app_details_message)
        }
        // Legacy mode separates block-level elements with blank lines.
        return HtmlCompat.fromHtml(messageToShow, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun showDetails(event: EventDetailUIModel) {
        activity.findViewById<TextView>(R.id.tickets_transfer_inapp_details_message)
            .text = buildMessage(event)

        // The app's shared Picasso instance is reused across calls.
        Picasso.get().load(event.eventImageLink)
            .placeholder(R.drawable.tickets_placeholder_event_image).fit()
            .into(activity.findViewById<ImageView>(R.id.tickets_iv_event_image))


        val eventTitle = activity.findViewById<AppCompatTextView>(R.id.tickets_tv_event_title)
        eventTitle.text = event.eventName

        // Both branches set the drawables explicitly, so a live-stream icon left from an earlier
        // call does not stay on a non-streaming event.
        if (event.streamingEvent) {
            eventTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.tickets_icon_live_stream,
                0
            )
        } else {
            eventTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        val tvEventDate = activity.findViewById<AppCompatTextView>(R.id.tickets_tv_event_date)
        // A null or empty date hides the view with GONE, so it takes no space; a date of only
        // spaces is still shown.
        if (!event.eventDate.isNullOrEmpty()) {
            tvEventDate.visibility = View.VISIBLE
            tvEventDate.text = event.eventDate
        } else {
            tvEventDate.visibility = View.GONE
        }

        activity.findViewById<AppCompatTextView>(R.id.tickets_tv_event_venue).text =
            event.eventVenue


        // The cast throws if the view with this id is not a ButtonAcceptInvite.
        val acceptBtn =
            (activity.findViewById(R.id.tickets_transfer_inapp_details_accept_button) as ButtonAcceptInvite)
        // Resets any loading state started by showLoading once the details arrive.
        acceptBtn.setNormalState()
    }

    override fun showError(errorMsg: String) {
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        val acceptBtn =
            (activity.findViewById(R.id.tickets_transfer_inapp_details_accept_button) as ButtonAcceptInvite)
        acceptBtn.setLoadingState()
    }
}
