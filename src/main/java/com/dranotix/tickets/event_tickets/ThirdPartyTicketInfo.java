/*
 * Immutable holder for the details of a third-party ticket: the constructor takes every value once
 * and the getters return them unchanged. Only getBrandedUrl derives a value, picking one URL from
 * the promoter branding, and isVerifiedLogoShown builds on that choice.
 */
package com.dranotix.tickets.event_tickets;

import com.dranotix.tickets.eventlist.TmxEventListResponseBody;

class ThirdPartyTicketInfo {

    private final boolean enabled;
    private final String heading;
    private final String subtitle;
    private final String link;
    private final String description;
    private final TmxSingleTicketPresenter.ThirdPartyOrderState orderState;
    private final boolean linkVisible;
    private final boolean brandingVisible;
    private final TmxEventListResponseBody.PromoterBranding promoterBranding;

    public ThirdPartyTicketInfo(boolean enabled, String heading, String subtitle, String link, String description,
                                TmxSingleTicketPresenter.ThirdPartyOrderState orderState, boolean linkVisible, boolean brandingVisible,
                                TmxEventListResponseBody.PromoterBranding promoterBranding) {
        this.enabled = enabled;
        this.heading = heading;
        this.subtitle = subtitle;
        this.link = link;
        this.description = description;
        this.orderState = orderState;
        this.linkVisible = linkVisible;
        this.brandingVisible = brandingVisible;
        this.promoterBranding = promoterBranding;
    }

    /**
     * Prefers brandedUrl3, then brandedUrl2, then brandedUrl1; for example, with brandedUrl3 null
     * and brandedUrl2 set it returns brandedUrl2. Returns null when there is no branding or when
     * all three are null.
     */
    public String getBrandedUrl() {
        if (promoterBranding != null) {
            if (promoterBranding.brandedUrl3 != null) {
                return promoterBranding.brandedUrl3;
            } else if (promoterBranding.brandedUrl2 != null) {
                return promoterBranding.brandedUrl2;
            } else if (promoterBranding.brandedUrl1 != null) {
                return promoterBranding.brandedUrl1;
            }
        } return null;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLink() {
        return link;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public TmxSingleTicketPresenter.ThirdPartyOrderState getOrderState() {
        return orderState;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isBrandingVisible() {
        return brandingVisible;
    }

    public boolean isLinkVisible() {
        return linkVisible;
    }


    /** A ticket with a host header image is shown with its sponsor image. */
    public boolean isBrandedTicket() {
        // Returns the first constructor value, so it always matches isEnabled().
        return enabled;
    }

    /** The eighth constructor value: the ticket's event streams live. */
    public boolean isLiveStream() {
        // Returns the same value as isBrandingVisible().
        return brandingVisible;
    }

    public boolean shouldLoadBrandedLogo() {
        // True whenever branding exists, even if all three URLs are null, so it can be true while
        // isVerifiedLogoShown is false.
        return promoterBranding != null;
    }

    /** The verified logo shows when the promoter branding gives a logo to load. */
    public boolean isVerifiedLogoShown() {
        return getBrandedUrl() != null;
    }
}
