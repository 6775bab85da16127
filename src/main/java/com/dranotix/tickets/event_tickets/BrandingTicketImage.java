/*
 * Ticket view for branded events. Only the constructor that takes ThirdPartyTicketInfo inflates
 * the layout and binds data; the XML constructors do neither. Binding loads the event image and an
 * optional sponsor image with Picasso, then applies the base class's title, description and state
 * overlay. If the event image fails to load, the image switches to the layout's aspect ratio and
 * the sponsor image is hidden.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;
import com.dranotix.tickets.R;

import com.squareup.picasso.Callback;

public class BrandingTicketImage extends BaseTicketImage {
    /**
     * Every event-image request carries this tag, so Picasso's tag-based pause, resume and cancel
     * calls can act on them as a group.
     */
    public static String BRANDING_EVENT_IMAGE_TAG = "BRANDING_EVENT_IMAGE_TAG";

    public BrandingTicketImage(Context context, ThirdPartyTicketInfo ticketInfo) {
        super(context);
        bindTicketData(ticketInfo);
    }

    public BrandingTicketImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandingTicketImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void hideSponsorImage() {
        final ImageView sponsorImage = (ImageView) findViewById(R.id.tickets_iv_sponsor_image);
        if (sponsorImage != null) {
            sponsorImage.setVisibility(View.GONE);
        }
    }

    private void bindTicketData(final ThirdPartyTicketInfo ticketInfo) {
        // Inflation must come first, because every later step finds its views by id among the
        // inflated children.
        inflate(getContext(), R.layout.tickets_fragment_branding_ticket_image, this);

        loadEventImage(ticketInfo.getLink());
        // The ticket's description field is used as the sponsor image URL; a null or empty value
        // skips the sponsor image.
        loadSponsorImage(ticketInfo.getDescription());

        setTitleAndDescription(ticketInfo.getHeading(), ticketInfo.getSubtitle(), ticketInfo.isLiveStream());
        showStateOverlay(ticketInfo.getOrderState());
    }

    private void applyImageAspectRatio(ImageView img) {
        // The cast requires the image to be a direct child of a ConstraintLayout. Setting height
        // to 0 (match constraint) together with dimensionRatio makes ConstraintLayout derive the
        // height from the ratio.
        ConstraintLayout.LayoutParams params = (LayoutParams) img.getLayoutParams();
        params.dimensionRatio = getContext().getResources().getString(R.string.tickets_ticket_image_demension_ratio);
        img.getLayoutParams().height = 0;
    }

    private void loadEventImage(String imageUrl) {
        final ImageView eventImage = (ImageView) findViewById(R.id.tickets_iv_event_image);
        if (eventImage == null) {
            return;
        }

        // The placeholder shows while the load runs asynchronously. Picasso delivers the callback
        // on the main thread, so touching views inside it is allowed.
        Picasso.get()
                .load(imageUrl)
                .tag(BRANDING_EVENT_IMAGE_TAG)
                .placeholder(R.drawable.tickets_placeholder_event_image)
                .into(eventImage, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // Runs only on failure: it resizes the event image by the ratio and hides
                        // the sponsor image, even if that image loaded.
                        applyImageAspectRatio(eventImage);
                        hideSponsorImage();
                    }
                });
    }

    private void loadSponsorImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        final ImageView sponsorImage = (ImageView) findViewById(R.id.tickets_iv_sponsor_image);
        if (sponsorImage == null) {
            return;
        }
        // The view is made visible before the download starts, so the layout reserves its space
        // while the image loads.
        sponsorImage.setVisibility(View.VISIBLE);

        Picasso.get()
                .load(url)
                .into(sponsorImage);
    }
}
