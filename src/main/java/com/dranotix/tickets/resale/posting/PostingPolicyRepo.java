/*
 * Callers request the policies of a list of tickets with getPostingPolicy, then query
 * isPostingPolicyLoaded.
 */
package com.dranotix.tickets.resale.posting;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;

import java.util.List;

/** Loads the resale posting policies of tickets into PostingPolicyCache. */
public interface PostingPolicyRepo {
    void getPostingPolicy(boolean isHost, List<EventTicket> eventTickets);

    /**
     * This overload also reports, through policyListener, that the request was made and whether
     * the host or Archtics policy arrived or failed.
     */
    void getPostingPolicy(boolean isHost, List<EventTicket> eventTickets, PostingPolicyListener policyListener);

    boolean isPostingPolicyLoaded();

    void setPolicyDirty(boolean isDirty);
}
