package com.dranotix.tickets.transfer;

/** How the recipient of a ticket transfer is reached. */
public enum TransferRecipientType {
    RECIPIENT_TYPE_EMAIL,
    RECIPIENT_TYPE_SMS
}
