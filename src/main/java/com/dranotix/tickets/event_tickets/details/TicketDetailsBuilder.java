/*
 * Turns one EventTicket into the ordered list of label/value rows shown on the ticket details
 * screen. buildTicketDetails calls one static helper per row, each returning a pair or null, and
 * addIfNotNull drops the nulls, so list order equals call order. Values are mostly strings but can
 * also be a price breakdown list or a TicketDetailsHostUSCAWithGA, hence the wildcard value type.
 * The class keeps no state and delegates seat text to SeatSupressionManager through an anonymous
 * label provider.
 */
package com.dranotix.tickets.event_tickets.details;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;

import com.dranotix.tickets.R;
import com.dranotix.tickets.event_tickets.SeatSupression;
import com.dranotix.tickets.event_tickets.SeatSupressionLabels;
import com.dranotix.tickets.event_tickets.SeatSupressionManager;
import com.dranotix.tickets.event_tickets.SeatSupressionManagerKt;
import com.dranotix.tickets.event_tickets.TicketDetailsHostUSCAWithGA;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.util.CurrencyExtKt;
import com.dranotix.tickets.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@VisibleForTesting
final class TicketDetailsBuilder {

    /**
     * Joins two optional parts with one space, skipping empty ones: ("Sec", "101") gives "Sec
     * 101", ("", "101") gives "101", and ("Sec", null) gives "Sec " because the space is appended
     * together with the first part.
     */
    private static String joinWithSpace(String s1, String s2) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(s1)) {
            sb.append(s1);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(s2)) {
            sb.append(s2);
        }
        return sb.toString();
    }

    /**
     * Optional rows are left out when their data is missing, so a row's position is not fixed
     * across tickets.
     */
    static List<Pair<String, ?>> buildTicketDetails(ConfigManager configManager,
                                                    @NonNull Context context,
                                                    @NonNull final TmxEventTicketsResponseBody.EventTicket ticket) {
        List<Pair<String, ?>> ticketDetails = new ArrayList<>();

        // General admission host tickets that pass the US/CA check get a row with an empty label
        // carrying only the section label, instead of the composed seat location text.
        if (ticket.mGeneralAdmission
                && SeatSupressionManagerKt.isTicketHostUSCA(ticket, ConfigManager.getInstance(context))) {
            addIfNotNull(ticketDetails, new Pair<>("", new TicketDetailsHostUSCAWithGA(ticket.mSectionLabel)));
        } else {
            addIfNotNull(ticketDetails, getSeatLocationPair(configManager, context, ticket));
        }

        addIfNotNull(ticketDetails, getEventTitlePair(context, ticket));
        addIfNotNull(ticketDetails, getEntryGatePair(context, ticket));
        addIfNotNull(ticketDetails, getVipTextPair(context, ticket));
        addIfNotNull(ticketDetails, getBarcodePair(context, ticket));
        addIfNotNull(ticketDetails, getVenuePair(context, ticket, ticketDetails));

        // Host tickets show an order number. Other tickets show the signed-in user's account
        // number, but only when that id is non-empty, since getAccountNumberPair returns a pair
        // unconditionally.
        if (ticket.mIsHostTicket) {
            addIfNotNull(ticketDetails, getOrderNumberPair(context, ticket));
        } else {
            Pair<String, String> accountNumberPair = getAccountNumberPair(context);
            if (accountNumberPair.second != null && !accountNumberPair.second.isEmpty()) {
                addIfNotNull(ticketDetails, accountNumberPair);
            }
        }

        final String ticketType = getTicketTypeText(ticket);
        if (ticketType != null) {
            ticketDetails.add(new Pair<>(context.getString(R.string.tickets_ticket_details_page_ticket_type),
                    ticketType));
        }

        final List<TmxEventTicketsResponseBody.SeatAttributes> mSeatAttributes = ticket.mSeatAttributes;
        if (mSeatAttributes != null && !mSeatAttributes.isEmpty()) {
            // Each attribute needs both label and value. The label is upper-cased with the default
            // locale and inserted into the additional-information format string to form the row
            // label.
            for (TmxEventTicketsResponseBody.SeatAttributes attribute : ticket.mSeatAttributes) {
                if (attribute.getLabel() != null && attribute.getValue() != null) {
                    ticketDetails.add(new Pair<>(
                            String.format(context.getResources().getString
                                            (R.string.tickets_ticket_details_page_additional_information),
                                    attribute.getLabel().toUpperCase()),
                            attribute.getValue()));
                }
            }
        }

        // A purchase date that fails to parse is logged and its row skipped. Later rows are still
        // added because the exception is caught here.
        try {
            addPurchaseDate(context, ticketDetails, ticket);
        } catch (ParseException e) {
            Log.e(TicketDetailsBuilder.class.getSimpleName(), e.toString());
        }

        addIfNotNull(ticketDetails, getPricePair(context, ticket));

        addPriceCodes(ticketDetails, ticket);

        if (!TextUtils.isEmpty(ticket.mTerms)) {
            ticketDetails.add(new Pair<>(context.getString(R.string.tickets_ticket_details_page_terms_and_conditions),
                    ticket.mTerms)
            );
        }

        return ticketDetails;
    }

    /**
     * Prefers the readable description over the raw type. Returns null when both are null or
     * empty, so no type row is added.
     */
    @Nullable
    private static String getTicketTypeText(TmxEventTicketsResponseBody.EventTicket ticket) {
        if (ticket.mTicketTypeDescription != null && !ticket.mTicketTypeDescription.isEmpty()) {
            return ticket.mTicketTypeDescription;
        } else if (ticket.mTicketType != null && !ticket.mTicketType.isEmpty()) {
            return ticket.mTicketType;
        }
        return null;
    }


    @VisibleForTesting
    protected static Pair<String, String> getAccountNumberPair(Context context) {
        String memberId = UserInfoManager.getArchticsAccountId(UserInfoManager.getInstance(context).getMemberId());
        return new Pair<>(context.getString(R.string.tickets_ticket_details_page_account_number), memberId);
    }

    @VisibleForTesting
    protected static Pair<String, String> getBarcodePair(Context context, TmxEventTicketsResponseBody.EventTicket
            ticket) {
        String barcodeNumber;
        // no barcode before the delivery date or for credit card delivery
        boolean beforeDeliveryDate = ticket.getDelivery() != null
                && !TextUtils.isEmpty(ticket.getDelivery().getDeliveryDate())
                && ticket.getDurationToDeliveryDate() > 0L;
        // The credit-card check ignores case and tolerates a null service type because it is
        // called on the constant. A hidden or empty barcode yields null, so no row is added.
        barcodeNumber = (!beforeDeliveryDate && !"CREDITCARD".equalsIgnoreCase(ticket.mDeliveryServiceType)) ?
                ticket.getBarcode() : "";
        if (!TextUtils.isEmpty(barcodeNumber)) {
            return new Pair<>(context.getString(R.string.tickets_ticket_details_page_barcode_number), barcodeNumber);
        }
        return null;
    }

    @VisibleForTesting
    protected static Pair<String, String> getEntryGatePair(Context context, TmxEventTicketsResponseBody.EventTicket ticket) {
        String entryGate = ticket.getEntryGate();
        if (!TextUtils.isEmpty(entryGate)) {
            return new Pair<>(context.getString(R.string.tickets_entry_info), entryGate);
        }
        return null;
    }

    @VisibleForTesting
    protected static Pair<String, String> getEventTitlePair(Context context, TmxEventTicketsResponseBody.EventTicket ticket) {
        String eventName = ticket.mEventName;
        String eventDate = ticket.mEventDescription;
        if (TextUtils.isEmpty(eventName)) {
            eventName = context.getString(R.string.title_event_default);
        }
        return new Pair<>(eventName, eventDate);
    }

    protected static Pair<String, String> getOrderNumberPair(Context context, TmxEventTicketsResponseBody.EventTicket ticket) {
        String orderNumber;
        // Falls back to the event id when there is no order id. Otherwise every occurrence of
        // "cop-order-" is removed, so "cop-order-123" becomes "123". If nothing remains, no row is
        // added.
        if (TextUtils.isEmpty(ticket.mOrderId)) {
            orderNumber = ticket.mEventId;
        } else {
            orderNumber = ticket.mOrderId.replace("cop-order-", "");
        }

        if (!TextUtils.isEmpty(orderNumber)) {
            return new Pair<>(context.getString(R.string.tickets_ticket_details_page_order_number), orderNumber);
        }

        return null;
    }

    @VisibleForTesting
    static void addPriceCodes(List<Pair<String, ?>> ticketDetails, TmxEventTicketsResponseBody.EventTicket eventTicket) {
        if ((eventTicket.getPriceCodes() != null) && (eventTicket.getPriceCodes().size() > 0)) {
            for (String priceCode : eventTicket.getPriceCodes()) {
                if (priceCode != null && priceCode.length() != 0) {
                    Pair<String, String> pair = new Pair<>(priceCode, "");
                    addIfNotNull(ticketDetails, pair);
                }
            }
        }
    }

    @VisibleForTesting
    protected static void addPurchaseDate(Context context, List<Pair<String, ?>> ticketDetails, TmxEventTicketsResponseBody.EventTicket ticket) throws ParseException {
        // Parses with the device default locale and time zone. DateFormat.parse reads from the
        // start and need not consume the whole string, so trailing seconds or zone text are
        // ignored. Text that does not match the pattern throws ParseException to the caller.
        if (ticket.mPurchaseDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());
            Date purchaseDate = sdf.parse(ticket.mPurchaseDate);
            // The parsed Date is passed as a format argument to the date-format resource string,
            // which decides how it is rendered.
            Pair<String, String> pair = Pair.create(context.getString(R.string.tickets_purchase_date_label),
                    context.getString(R.string.tickets_date_format, purchaseDate));
            addIfNotNull(ticketDetails, pair);
        }
    }

    @VisibleForTesting
    protected static Pair<String, String> getSeatLocationPair(ConfigManager configManager, final Context context,
                                                              final TmxEventTicketsResponseBody.EventTicket ticket) {
        // Label provider for SeatSupressionManager. Display labels come from the ticket's own row,
        // section and seat data; the default labels and the general admission text come from
        // string resources.
        SeatSupressionLabels seatSuppressionLabels = new SeatSupressionLabels() {

            @Override
            public @NonNull
            String getDisplayRowLabel() {
                return SeatSupressionManagerKt.getDisplayTextForLabel(ticket.mRowLabel);
            }

            @Override
            public @NonNull
            String getDefaultRowLabel() {
                return context.getString(R.string.tickets_row_label);
            }

            @Override
            public @NonNull
            String getDefaultSeatLabel() {
                return context.getString(R.string.tickets_seat_label);
            }

            @Override
            public @NonNull
            String getDefaultSectionLabel() {
                return context.getString(R.string.tickets_section_label);
            }

            @Override
            public @NonNull
            String getDisplaySeatLabel() {
                return SeatSupressionManagerKt.getSeatInfo(ticket);
            }

            @Override
            public @NonNull
            String getDisplaySectionLabel() {
                return SeatSupressionManagerKt.getDisplayTextForLabel(ticket.mSectionLabel);
            }

            @Override
            public @NonNull
            String getGeneralAdmission() {
                return context.getString(R.string.tickets_general_admission_label);
            }
        };
        SeatSupressionManager seatSupressionManager = new SeatSupressionManager(configManager, ticket, seatSuppressionLabels);
        // invoke() decides which section, row and seat titles and values are kept. Each
        // title/value pair is joined with a space and then combined by getFormattedSeatInfoLabel.
        SeatSupression seatSupression = seatSupressionManager.invoke();
        StringBuilder seatInfoBuilder = new StringBuilder();

        if (seatSupression.getSpecialCase().getShowGASideBanner() || seatSupression.getSpecialCase().getShowGASideBanner()) {
            // When the GA side banner flag is set, the general admission text and a space are
            // prefixed to the seat text.
            seatInfoBuilder.append(context.getString(R.string.tickets_general_admission_label)).append(" ");
        }
        seatInfoBuilder.append(SeatSupressionManagerKt.getFormattedSeatInfoLabel(joinWithSpace(seatSupression.getSection().getTitle(),
                seatSupression.getSection().getValue()),
                joinWithSpace(seatSupression.getRow().getTitle(), seatSupression.getRow().getValue()),
                joinWithSpace(seatSupression.getSeat().getTitle(), seatSupression.getSeat().getValue())));

        return new Pair<>(context.getString(R.string.tickets_ticket_details_page_seat_location), seatInfoBuilder.toString());
    }

    @VisibleForTesting
    protected static Pair<String, String> getVipTextPair(Context context, TmxEventTicketsResponseBody.EventTicket ticket) {
        // Picks the first non-empty source: the ticket's VIP text, then, for host tickets, its
        // ticket lines joined with CRLF, then the ticket description, then the event description.
        // For lines ["A", "B"] the text is "A\r\nB"; an empty lines list falls through to the
        // description.
        String vipText;
        if (!TextUtils.isEmpty(ticket.getVipText())) {
            vipText = ticket.getVipText();
        } else {
            if (ticket.mIsHostTicket && ticket.getTicketLines() != null) {
                StringBuilder sb = new StringBuilder();
                for (String line : ticket.getTicketLines()) {
                    // The separator is added only once the builder holds text, so there is no
                    // leading or trailing CRLF. Leading empty lines add nothing, so "" then "B"
                    // gives "B".
                    if (sb.length() > 0) {
                        sb.append("\r\n");
                    }
                    sb.append(line);
                }
                vipText = sb.toString();
            } else {
                vipText = "";
            }

            if (TextUtils.isEmpty(vipText)) {
                vipText = ticket.getTicketDescription();
            }

            if (TextUtils.isEmpty(vipText)) {
                vipText = ticket.mEventDescription;
            }
        }
        if (!TextUtils.isEmpty(vipText)) {
            return new Pair<>(context.getString(R.string.tickets_ticket_info), vipText);
        }
        return null;
    }

    @VisibleForTesting
    protected static Pair<String, ?> getPricePair(Context context, TmxEventTicketsResponseBody.EventTicket ticket) {
        // With a breakdown, the value is a copy of the breakdown with a total entry appended, and
        // the ticket's own list is left unchanged. For amounts 40.0 and 5.5, the extra entry holds
        // 45.5 with the currency taken from the breakdown.
        if (ticket.getTicketPriceBreakdown() != null && !ticket.getTicketPriceBreakdown().isEmpty()) {
            double sum = 0;
            for (TmxEventTicketsResponseBody.BreakdownPrice breakdownPrice : ticket.getTicketPriceBreakdown()) {
                sum += breakdownPrice.getAmount();
            }
            final String currency = CurrencyExtKt.getCurrencyFromPriceBreakdown(ticket.getTicketPriceBreakdown());
            final List<TmxEventTicketsResponseBody.BreakdownPrice> priceBreakdownList =
                    new ArrayList<>(ticket.getTicketPriceBreakdown());
            priceBreakdownList.add(new TmxEventTicketsResponseBody.BreakdownPrice(currency, sum,
                    context.getString(R.string.tickets_ticket_details_page_ticket_price_total)));
            return new Pair<>(context.getString(R.string.tickets_ticket_details_page_ticket_price), priceBreakdownList);
        } else if (ticket.getTicketPrice() > 0) {
            final String price = String.valueOf(ticket.getTicketPrice());
            final String priceRange = CurrencyExtKt.getFormattedPriceWithCurrencyByLocale(ticket.mCurrency, price, price);
            return new Pair<>(context.getString(R.string.tickets_ticket_details_page_ticket_price), priceRange);
        }
        return null;
    }

    // with venue details the pair is added to the list directly; otherwise only the venue name is returned
    @VisibleForTesting
    protected static Pair<String, String> getVenuePair(Context context, TmxEventTicketsResponseBody.EventTicket
            ticket, List<Pair<String, ?>> ticketDetails) {
        String venue = ticket.mVenue;
        String landmark = ticket.mVenueDetails;

        // A venue name without details becomes a row under the venue-name label. Without a name
        // nothing is shown, even when details exist. After a direct add null is returned, so the
        // caller does not add the row twice.
        if (!TextUtils.isEmpty(venue) && !TextUtils.isEmpty(landmark)) {
            Pair<String, String> pair = new Pair<>(venue, landmark);
            ticketDetails.add(pair);
        } else if (!TextUtils.isEmpty(venue)) {
            return new Pair<>(context.getString(R.string.tickets_ticket_details_page_venue_name), venue);
        }
        return null;
    }

    @VisibleForTesting
    protected static void addIfNotNull(List<Pair<String, ?>> list, Pair<String, ?> item) {
        if (item != null) {
            list.add(item);
        }
    }
}
