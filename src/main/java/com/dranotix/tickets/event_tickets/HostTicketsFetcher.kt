/*
 * Fetches a host's event tickets from the remote repository on the IO dispatcher, adjusts them,
 * stores them locally, then returns them as read back from local storage. getTicketsAsync fixes up
 * the remote body: it syncs the clock, sets the encoded and voided order data, sets the ticket
 * count and handles pending transfers. fetchTickets then maps the list and persists it under the
 * first host order id before reloading it. A failed remote call is treated as an empty list, so
 * the result rests on previously stored tickets, and an empty local result becomes an error with
 * an empty message.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class HostTicketsFetcher(
    private val repository: TicketsFetcherRepository,
    private val localRepository: TicketsLocalRepository,
    private val eventTicketMapper: EventTicketMapper,
    private val availablePostingTransferMapper: AvailablePostingTransferMapper,
    private val secureEntryClock: SecureEntryClock,
    private val eventDescription: String,
    private val encodedOrderSetter: EncodedOrderSetter,
    private val voidedOrderAdder: VoidedOrderAdder,
    private val userInfoManager: UserInfoManager
) : TicketsFetcher {

    private suspend fun persistTickets(
        ticketList: List<EventTicket>?,
        eventInfo: EventInfo,
        orderId: String,
        ticketType: String
    ) {
        // Null or empty lists are not persisted, so an empty or failed fetch leaves earlier stored
        // tickets in place.
        ticketList?.takeIf { it.isNotEmpty() }?.let {
            localRepository.persistTickets(eventInfo, it, orderId, "", ticketType)
        }
    }

    private suspend fun getTicketsAsync(
        eventInfo: EventInfo,
        globalId: String,
        isNfcSupported: Boolean,
        coroutineScope: CoroutineScope
    ): Deferred<Either<String, TmxEventTicketsResponseBody>> = coroutineScope.async {
        // A failed fetch is wrapped as Either.Error, while on success the body is changed in place
        // before it is returned as Either.Data.
        repository.fetchTickets(eventInfo, globalId, isNfcSupported, this).wrap({ Either.Error(it) }) {
            if (it.hasRotatingEntryTicket()) {
                // A clock sync happens only when the response holds a rotating entry ticket.
                secureEntryClock.sync()
            }
            encodedOrderSetter.setEncodedOrderIdToHostOrderIfNeeded(it)
            // The count is taken before pending transfers are filtered out, so it includes them.
            it.tickets?.let { tickets ->
                eventInfo.mTicketCount = tickets.size
            }
            // Without TMTT pending transfers are dropped, otherwise they are marked as sent
            if (!eventInfo.mUseTmtt) {
                it.tickets?.let { tickets ->
                    it.tickets = tickets.toMutableList().filterNot { ticket ->
                        ticket.mTransferStatus == "TRANSFER PENDING"
                    }
                }
            } else {
                // With TMTT the pending tickets stay in the list, and each one gets a sent count
                // of 1.
                it.tickets?.filter { ticket ->
                    ticket.mTransferStatus == "TRANSFER PENDING"
                }?.forEach { ticket ->
                    ticket.mTransferSentCount = 1
                }
            }
            voidedOrderAdder.setupTicketAsVoidedOrderIfNeeded(it)
            Either.Data(it)
        } as Either<String, TmxEventTicketsResponseBody>
    }

    private suspend fun loadLocalTicketsAsync(
        eventInfo: EventInfo, orderId: String, ticketType: String, coroutineScope: CoroutineScope
    ): Deferred<List<EventTicket>?> = coroutineScope.async {
        localRepository.loadTickets(eventInfo, orderId, "", ticketType)
    }

    override suspend fun fetchTickets(eventInfo: EventInfo, isNfcSupported: Boolean): Either<String, TicketsFetcher.Response> {
        // Each async call is awaited right after it starts, so fetch, persist and reload run one
        // after another.
        return withContext(Dispatchers.IO) {
            val globalUserId = userInfoManager.globalUserId
            val getTicketsAsync =
                getTicketsAsync(eventInfo, globalUserId, isNfcSupported, this)
            val ticketsResponseData = getTicketsAsync.await()
            val ticketsResponseBody = if (ticketsResponseData.isData()) {
                (ticketsResponseData as Either.Data<TmxEventTicketsResponseBody>).d
            } else {
                // A failed remote response becomes null here and then an empty list below.
                null
            }
            val currentTicketsList = ticketsResponseBody?.tickets ?: emptyList()
            val updatedTicketsList = currentTicketsList.toMutableList()
            eventTicketMapper.map(updatedTicketsList, eventInfo, eventDescription)
            // Only the first host order's id is used, and with no host orders or a null id it
            // falls back to "".
            val hostOrderId = eventInfo.mHostOrders?.takeIf { listContains ->
                listContains.isNotEmpty()
            }?.let {
                it.first()?.mOrderId
            }.orEmpty()
            persistTickets(
                updatedTicketsList, eventInfo, hostOrderId, TicketsFetcher.ticketInfoListName
            )
            val loadLocalTicketsAsync = loadLocalTicketsAsync(
                eventInfo, hostOrderId, TicketsFetcher.ticketInfoListName, this
            ).await()
            // For example, a failed fetch with nothing stored for this order ends here.
            if (loadLocalTicketsAsync.isNullOrEmpty()) {
                return@withContext Either.Error("")
            }
            // This is computed from the mapped remote list, not from the reloaded local list.
            val postingTransferTickets =
                availablePostingTransferMapper.getAvailablePostingTransferTickets(updatedTicketsList)
            Either.Data(
                TicketsFetcher.Response(
                    eventInfo, loadLocalTicketsAsync, postingTransferTickets.postingTickets, postingTransferTickets.transferTickets
                )
            )
        }
    }
}
