/*
 * Turns the storage's blocking deleteFile call into a suspend function: deletion runs inside
 * suspendCoroutine and resumes with Unit right after, so the caller continues only once deleteFile
 * has returned.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.datastore.TmxListDataStorage
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class TicketsTempFileDeleter(
    private val listDataStorage: TmxListDataStorage<TmxEventTicketsResponseBody.EventTicket>
) : FileDeleter {
    override suspend fun deleteFile(fileName: String) {
        suspendCoroutine<Unit> { continuation ->
            listDataStorage.deleteFile(fileName)
            continuation.resume(Unit)
        }
    }
}
