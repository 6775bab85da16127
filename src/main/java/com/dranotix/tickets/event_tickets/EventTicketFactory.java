/*
 * Builds the display-ready EventTicket objects for one event from three kinds of input: transfer
 * records, resale postings and lists of voided host orders. Each builder starts from
 * buildBaseTicket, which copies the shared event fields and a formatted date/venue description out
 * of the EventInfo given to the constructor. The builders then add the fields for their source.
 * When a transfer or posting lacks seat data, the caller's existing ticket list is searched for
 * it. The status strings set here ("TRANSFER COMPLETE", "POSTED", "SOLD" and so on) are the same
 * strings TicketAccessData tests when it decides whether a ticket is active.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.text.TextUtils;

import com.dranotix.tickets.R;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.HostVoidedOrder;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody;
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DateUtil;
import com.dranotix.tickets.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class EventTicketFactory {

    private static final String TAG = "f";

    private TmxEventListModel.EventInfo eventInfo;

    private Context context;

    EventTicketFactory(Context context, TmxEventListModel.EventInfo event) {
        this.context = context;
        this.eventInfo = event;
    }

    /**
     * Every builder starts from this ticket, so each output carries the same event name, image,
     * artist and description no matter which builder made it.
     */
    private EventTicket buildBaseTicket() {
        EventTicket eventTicket = new EventTicket();
        eventTicket.mEventDescription = buildEventDescription();
        eventTicket.mEventName = eventInfo.mEventName;
        eventTicket.mEventImageLink = eventInfo.mEventImageLink;
        eventTicket.mArtistName = eventInfo.mArtistName;
        eventTicket.mArtistId = eventInfo.mArtistId;

        return eventTicket;
    }

    /**
     * Appends to the ticket's existing voidedOrderIds list instead of replacing it, so the ticket
     * must already have a list, and calling this twice with the same orders adds the ids twice.
     * Returns the same ticket it was given.
     */
    EventTicket addVoidedOrderIds(EventTicket eventTicket, List<HostVoidedOrder> hostVoidedOrders) {
        for(int i = 0; i < hostVoidedOrders.size(); i++) {
            eventTicket.voidedOrderIds.add(hostVoidedOrders.get(i).mOrderId);
        }

        return eventTicket;
    }

    /**
     * Builds one grouped ticket for a whole transfer. Seat data comes from the transfer's own
     * ticket list when that list is complete. Otherwise it is taken from the matching entries in
     * the caller's tickets. A status other than complete or pending leaves mTransferStatus and
     * both counts untouched.
     */
    EventTicket applyTransferDetails(TmxTransferDetailsResponseBody.TmxTransferDetailItem transferItem, List<EventTicket> tickets) {
        EventTicket eventTicket = buildBaseTicket();

        eventTicket.mTransferDate = transferItem.getTransferDate();
        eventTicket.mTransferId = transferItem.getTransferId();
        eventTicket.setRecipient(transferItem.getRecipient());

        if ("complete".equalsIgnoreCase(transferItem.getStatus())) {
            eventTicket.mTransferStatus = "TRANSFER COMPLETE";
            if(transferItem.getTickets()!=null && !transferItem.getTickets().isEmpty()){
                eventTicket.mTransferClaimedCount = transferItem.getTickets().size();
            }
            // The count is the larger of the listed tickets and the reported ticket count; for
            // example 2 listed tickets with getTicketCount() of 4 give a claimed count of 4.
            if (transferItem.getTicketCount() > eventTicket.mTransferClaimedCount) {
                eventTicket.mTransferClaimedCount = transferItem.getTicketCount();
            }
        } else if ("pending".equalsIgnoreCase(transferItem.getStatus())) {
            eventTicket.mTransferStatus = "TRANSFER PENDING";
            if(transferItem.getTickets()!=null && !transferItem.getTickets().isEmpty()){
                eventTicket.mTransferSentCount = transferItem.getTickets().size();
            }
            if(transferItem.getTicketCount() > eventTicket.mTransferSentCount) {
                eventTicket.mTransferSentCount = transferItem.getTicketCount();
            }
        }

        // Whichever branch runs, seatLabels ends up holding the labels that become both the joined
        // seat text and the bundled list.
        List<TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket> tix = transferItem.getTickets();
        List<String> seatLabels = new ArrayList<>();

        //either tix is null or doesn't have the full amount of tickets
        if(tix == null || tix.size() < transferItem.getTicketCount()) {
            //get the ticket information from eventTicket object
            for(int i = 0; i < tickets.size(); i++) {
                // Matching is done by the transfer id stored on each caller ticket, so only caller
                // tickets that were built with a transfer object can contribute.
                EventTicket ticket = tickets.get(i);

                TmxTransferDetailsResponseBody.TmxTransferDetailItem transferDetailItem = ticket.mTransfer;
                if(transferDetailItem == null) {
                    Log.d(TAG, "Transfer object is null in ticket object.");
                    continue;
                }

                String transferId = transferDetailItem.getTransferId();
                if (TextUtils.isEmpty(transferId)) {
                    Log.d(TAG, "TransferId is null or empty in ticket");
                    continue;
                }

                // Ids are compared ignoring case; tickets from other transfers are skipped.
                if (!(transferId.equalsIgnoreCase(transferItem.getTransferId())))
                    continue;

                //add all the ticket information to eventticket
                eventTicket.mSeatType = ticket.mSeatType;
                // Section, row and seat type are overwritten on every match, so they end up
                // holding the values of the last matching ticket.
                eventTicket.mSectionLabel = ticket.mSectionLabel;
                eventTicket.mRowLabel = ticket.mRowLabel;
                seatLabels.add(ticket.mSeatLabel);

                //break out when we have all the tickets
                if (seatLabels.size() == transferItem.getTicketCount()) {
                    // Stops once as many labels as the transfer's ticket count have been gathered;
                    // if fewer tickets match, every match is used and the count is not reached.
                    break;
                }
            }
            //no ticket matched this transfer id
            if (seatLabels.isEmpty()) {
                // The result is still returned in this case, with an empty seat list and no
                // section or row.
                Log.d(TAG, "No related seats are found for this transfer Id: " + transferItem.getTransferId());
            }
        } else { //transfer does include all the required ticket data
            //sort the tix so that we can get the seat labels in order
            Collections.sort(tix, TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket.seatsComparator);

            //get the first ticket to build a blueprint of all the ticket data needed
            TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket firstTix = tix.get(0);

            // Event, price, host flag, section, row and order id all come from the first ticket
            // after sorting, so the whole bundle is assumed to share them.
            eventTicket.mEventId = firstTix.getEventId();

            //add all the seat labels of the tix
            for(TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket t: tix) {
                seatLabels.add(t.getSeatLabel());
            }

            eventTicket.mTicketPrice = firstTix.getTicketPrice();
            eventTicket.mIsHostTicket = firstTix.getIsHostTicket();

            eventTicket.mSectionLabel = firstTix.getSectionLabel();
            eventTicket.mRowLabel = firstTix.getRowLabel();

            eventTicket.mOrderId = firstTix.getOrderId();

            // When the transfer ticket has no seat type, it is taken from a caller ticket whose
            // seat transfer id equals this ticket's seat id; if several match, the last one in the
            // list wins.
            if (!TextUtils.isEmpty(firstTix.getSeatType())) {
                eventTicket.mSeatType = firstTix.getSeatType();
            } else {
                for (EventTicket ticket : tickets) {
                    if (!TextUtils.isEmpty(ticket.mSeatTransferId) && ticket.mSeatTransferId.equalsIgnoreCase(firstTix.getSeatId())
                            && !TextUtils.isEmpty(ticket.mSeatType)) {
                        eventTicket.mSeatType = ticket.mSeatType;
                    }
                }
            }
        }

        // The joined seat text and the list both come from the same labels, in the order they were
        // gathered.
        eventTicket.mSeatLabel = CommonUtils.generateSelectedSeatsText(seatLabels);
        eventTicket.mBundledSeatLabelList = seatLabels;

        return eventTicket;
    }


    /**
     * Builds a placeholder ticket that stands for host orders and holds no seat data;
     * voidedOrderIds is replaced with a new list holding each order id in input order.
     */
    public EventTicket buildFakeTicket(List<TmxEventListResponseBody.HostOrder> listHostVoidedOrder) {
        EventTicket eventTicket = buildBaseTicket();
        eventTicket.isFakeTicket = true;
        eventTicket.mThirdPartyResale = eventInfo.mThirdPartyResale;
        eventTicket.voidedOrderIds = new ArrayList<>();
        for (TmxEventListResponseBody.HostOrder hostVoidedOrder : listHostVoidedOrder) {
            eventTicket.voidedOrderIds.add(hostVoidedOrder.mOrderId);
        }

        return eventTicket;
    }


    /**
     * Same as buildFakeTicket, but for voided orders from the tickets response; the ticket is
     * flagged isVoidedOrder instead of isFakeTicket.
     */
    EventTicket buildVoidedOrderTicket(List<HostVoidedOrder> listHostVoidedOrder) {
        EventTicket eventTicket = buildBaseTicket();
        eventTicket.isVoidedOrder = true;
        eventTicket.mThirdPartyResale = eventInfo.mThirdPartyResale;
        eventTicket.voidedOrderIds = new ArrayList<>();
        for (int i = 0; i < listHostVoidedOrder.size(); i++) {
            eventTicket.voidedOrderIds.add(listHostVoidedOrder.get(i).mOrderId);
        }

        return eventTicket;
    }

    /**
     * Builds one grouped ticket for a resale posting. Seat and order details come from the
     * posting's first ticket, posting state and counts are taken from every posting ticket, and
     * seat type from the caller's tickets.
     */
    EventTicket applyPostingDetails(TmxPostingDetailsResponseBody.TmxPostingItem postingItem, List<EventTicket> tickets) {
        EventTicket eventTicket = buildBaseTicket();

        eventTicket.mPostingId = postingItem.getPostingId();
        // Stores a copy made with the posting item's copy constructor, not the caller's object
        // itself.
        eventTicket.mPosting = new TmxPostingDetailsResponseBody.TmxPostingItem(postingItem);

        List<TmxPostingDetailsResponseBody.TmxPostingItem.Ticket> postingTickets = postingItem.getTickets();
        if (postingTickets != null && postingTickets.size() > 0) {
            TmxPostingDetailsResponseBody.TmxPostingItem.Ticket firstTicket = postingTickets.get(0);
            if (firstTicket != null) {
                eventTicket.mSectionLabel = firstTicket.sectionLabel;
                eventTicket.mRowLabel = firstTicket.rowLabel;
                // Empty strings are stored as null so later checks only need a null test.
                eventTicket.mOrderId = TextUtils.isEmpty(firstTicket.orderId) ? null : firstTicket.orderId;
                eventTicket.mTicketType = TextUtils.isEmpty(firstTicket.ticketType) ? null : firstTicket.ticketType;
                // The ticket-level posting id, when present, replaces the item-level one set
                // above.
                eventTicket.mPostingId = TextUtils.isEmpty(firstTicket.postingId) ? postingItem.getPostingId() : firstTicket.postingId;
                eventTicket.mTicketPrice = firstTicket.ticketPrice;
                eventTicket.mIsHostTicket = firstTicket.isHostTicket;
                eventTicket.mEventId = firstTicket.eventId;
                eventTicket.mTicketId = firstTicket.ticketId;

                // Several seats collapse to a range from the first to the last label; for example
                // labels 5, 6, 7, 8 give "5-8". Barcode and render or transfer state are copied
                // only for a single-seat posting, since a grouped ticket has no single barcode.
                if (postingTickets.size() > 1) {
                    final String lastSeat = postingTickets.get(postingTickets.size() - 1).seatLabel;
                    eventTicket.mSeatLabel = firstTicket.seatLabel + "-" + lastSeat;
                } else {
                    eventTicket.mSeatLabel = firstTicket.seatLabel;
                    eventTicket.setBarcode(TextUtils.isEmpty(firstTicket.barcode) ? null : firstTicket.barcode);
                    eventTicket.setBarcodeUrl(TextUtils.isEmpty(firstTicket.barcodeUrl) ? null : firstTicket.barcodeUrl);
                    eventTicket.mRenderStatus = firstTicket.renderStatus;
                    eventTicket.mTransferStatus = firstTicket.transferStatus;
                }

                // A pending posting item marks the ticket "PENDING", but the loop below can
                // replace that with the status of its tickets.
                if(postingItem.getStatus() != null && postingItem.getStatus().equalsIgnoreCase("pending")) {
                    eventTicket.mPostingStatus = "PENDING";
                }
            }

            // Each ticket's status overwrites the previous one, so the last recognised status wins
            // while the counts add up. For example POSTED then SOLD ends as "SOLD" with 1 listed
            // and 1 sold. "NOT AVAILABLE" counts as posted.
            for (TmxPostingDetailsResponseBody.TmxPostingItem.Ticket ticket : postingTickets) {
                if (!TextUtils.isEmpty(ticket.postingStatus)) {
                    if (ticket.postingStatus.equalsIgnoreCase("POSTED") || ticket.postingStatus.equalsIgnoreCase("NOT AVAILABLE")) {
                        eventTicket.mPostingStatus = "POSTED";
                        eventTicket.mResaleListedCount++;
                    } else if (ticket.postingStatus.equalsIgnoreCase("PENDING POSTED")) {
                        eventTicket.mPostingStatus = "PENDING POSTED";
                        eventTicket.mResaleListedCount++;
                    } else if (ticket.postingStatus.equalsIgnoreCase("SOLD")) {
                        eventTicket.mResaleSoldCount++;
                        eventTicket.mPostingStatus = "SOLD";
                    }
                }
            }
        }

        // The seat posting id is read from the first posting ticket and only set when it is
        // non-empty.
        if(postingItem.getTickets() != null && !postingItem.getTickets().isEmpty()
                && !TextUtils.isEmpty(postingItem.getTickets().get(0).seatPostingId)) {
            eventTicket.mSeatPostingId = postingItem.getTickets().get(0).seatPostingId;
        }

        // Seat type is copied from a caller ticket whose seat posting id equals the first posting
        // ticket's, ignoring case; the last match wins.
        for(EventTicket ticket: tickets) {
            if(postingTickets != null && !postingTickets.isEmpty() && !TextUtils.isEmpty(ticket.mSeatPostingId) &&
                    !TextUtils.isEmpty(postingTickets.get(0).seatPostingId) &&
                    ticket.mSeatPostingId.equalsIgnoreCase(postingTickets.get(0).seatPostingId)) {
                eventTicket.mSeatType = ticket.mSeatType;
            }
        }

        return eventTicket;
    }

    /**
     * Combines the formatted event date and the venue. Both give the localized "date venue"
     * string, only one gives that value alone, and neither gives an empty string.
     */
    String buildEventDescription() {
        String formattedDate = DateUtil.getFormattedDate(context, eventInfo.mEventDate);

        if (!TextUtils.isEmpty(formattedDate) && !TextUtils.isEmpty(eventInfo.mEventVenue)) {
            return context.getString(R.string.tickets_event_date_venue, formattedDate, eventInfo.mEventVenue);
        } else if (!TextUtils.isEmpty(formattedDate)) {
            return formattedDate;
        } else if (!TextUtils.isEmpty(eventInfo.mEventVenue)) {
            return eventInfo.mEventVenue;
        }

        return "";
    }
}
