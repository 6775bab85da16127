package com.dranotix.tickets.transfer;

import androidx.annotation.Nullable;

/**
 * Receives the outcome of a cancel-transfer request. TmxCancelTransferView hands this listener to
 * CancelTransferPresenter in onCreate.
 */
public interface TmxCancelTransferListener {
  /**
   * Called when transfer cancel response is successfully received.
   *
   * @param cancelTransferResponse It contains the id for the job and other info
   *                               regarding the transfer cancel request.
   */
  void onTransferCancelResponse(
      @Nullable TmxCancelTransferResponseBody cancelTransferResponse, String transferID);


  /**
   * Called when transfer cancel is started.
   *
   * @param transferID The unique string that identifies this transfer.
   */
  void onTransferCancelStarted(@Nullable String transferID);


  /**
   * Called when an error occurs when cancelling transfer.
   *
   * @param errorType The error type.
   * @param message   Any associated message with it.
   */
  void onTransferCancelError(int errorType, @Nullable String message);
}
