/*
 * Holds the reduced form of an event-list entry used when building ticket URLs: the host flag, one
 * event id chosen by that flag, the series-child flag, the host orders and the member id filter.
 */
package com.dranotix.tickets.eventlist;

import java.util.List;

public class ShortEvent {
    private String eventId;
    private String tapEventId;
    private boolean seriesChild = false;
    private boolean hostEvent;
    private List<TmxEventListResponseBody.HostOrder> hostOrders;
    private String memberIdFilter;

    ShortEvent(TmxEventListResponseBody.TmEvent event){
        this.hostEvent = event.isHostEvent();
        // Host events keep their host event id and all others their archtics event id, so
        // getEventId's meaning depends on isHost.
        this.eventId = this.hostEvent ? event.getHostEventId() : event.getArchticsEventId();
        this.tapEventId = event.tapEventId;
        this.seriesChild = event.isSeriesChild();
        this.hostOrders = event.getHostOrders();
        // The tap event id is kept only for series children, so URLs built from other events carry
        // "null" tap event ids.
        if (!isChild() ) { // Not a child event (Parent, non series event)
            tapEventId = null;
        }
        this.memberIdFilter = event.memberIdFilter;
    }

    List<TmxEventListResponseBody.HostOrder> getHostOrders(){
        return  hostOrders;
    }

    String getMemberIdFilter(){
        return memberIdFilter;
    }

    public String getEventId(){
        return eventId;
    }

    public String getTapEventId(){
        return tapEventId;
    }

    public boolean isChild() {
        return seriesChild;
    }

    public boolean isHost(){
        return this.hostEvent;
    }
}
