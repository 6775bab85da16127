package com.dranotix.tickets.event_tickets

/** Deletes a file that the tickets screens stored on the device. */
internal interface FileDeleter {
    suspend fun deleteFile(fileName: String)
}
