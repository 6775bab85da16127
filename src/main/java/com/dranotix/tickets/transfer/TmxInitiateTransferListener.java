/*
 * Callback contract for the initiate-transfer flow. It reports start with the request body, the
 * response with the selected tickets and parsed body, completion, errors as a TmxTransferError,
 * and dismissal of the transfer flow.
 */
package com.dranotix.tickets.transfer;

import androidx.annotation.Nullable;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;

import java.util.ArrayList;
import java.util.List;

public interface TmxInitiateTransferListener {

  void onTransferInitiateCompleted(@Nullable List<TmxEventTicketsResponseBody.EventTicket> selectedTickets);

  /**
   * Called with the response of the initiate transfer request.
   */
  void onTransferInitiateResponse(@Nullable ArrayList<TmxEventTicketsResponseBody.EventTicket> selectedTickets
                                  , @Nullable TmxInitiateTransferResponseBody initiateTransferResponseBody);

  /**
   * Called when the transfer initiation is started.
   */
  void onTransferInitiateStarted(@Nullable TmxInitiateTransferPostBody transferPostBody);

  /**
   * Errors arrive as one TmxTransferError value rather than an int code with a message.
   */
  void onTransferInitiateError(
      TmxTransferError errorType);

  void onTransferDismissed();

}
