package com.dranotix.tickets.transfer;

import com.dranotix.tickets.network.TmxNetworkRequestListener;

/** Fetches the transfer details of an Archtics transfer. */
public interface TmxTransferDetailsRepo {
    void getTransferDetailsArchtics(String transferId, TmxNetworkRequestListener listener);
}
