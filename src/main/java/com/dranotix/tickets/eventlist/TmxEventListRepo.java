package com.dranotix.tickets.eventlist;

import com.dranotix.tickets.network.TmxNetworkRequestListener;

/** Fetches the member's event list. */
public interface TmxEventListRepo {
    void getEventList(TmxNetworkRequestListener listener);
}
