package com.dranotix.tickets.transfer;

/** Why starting a transfer failed: the device verification was refused, or anything else. */
public enum TmxTransferError {
    GENERIC,
    INVALID_DVT
}
