package com.dranotix.tickets.transfer;

import java.util.List;

/** Hears the parsed transfer details, or the error of their request. */
public interface TmxTransferDetailsListener {
    void onDetailsError(int code, String error);

    void onDetailsResponse(List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferItems);
}
