package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.dranotix.tickets.R;

/**
 * The ticket header of a ticket without host branding: the event image under its title and
 * description, with the state overlay.
 */
public class TicketImage extends BaseTicketImage {

    public TicketImage(Context context, ThirdPartyTicketInfo ticketInfo) {
        super(context);
        inflate(getContext(), R.layout.tickets_view_ticket_image, this);
        ImageView eventImage = findViewById(R.id.tickets_iv_event_image);
        Picasso.get()
                .load(ticketInfo.getLink())
                .placeholder(R.drawable.tickets_placeholder_event_image)
                .into(eventImage);
        setTitleAndDescription(ticketInfo.getHeading(), ticketInfo.getSubtitle(), ticketInfo.isLiveStream());
        showStateOverlay(ticketInfo.getOrderState());
    }
}
