/*
 * Declares the two cancel-resale operations: dropping held state and deleting the resale posting.
 */
package com.dranotix.tickets.resale;

interface CancelResaleActions {
    void clearState();
    void deleteResale();
}
