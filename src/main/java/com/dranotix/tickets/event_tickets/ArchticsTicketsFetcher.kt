/*
 * Fetches an event's tickets for an Archtics account by starting up to three network requests at
 * once (tickets, resale postings and transfers) on the IO dispatcher. It merges their results into
 * one list, stores that list locally and reads it back. Before merging, the ticket request filters
 * the raw list and may prepend a voided-orders entry. A failed or skipped request counts as an
 * empty list, so the final response depends only on what the local read returns after the write.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.login.UserInfoManager.MemberInfo
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.tickets.util.Either
import com.dranotix.tickets.util.isNativePostingEnabledInCurrentMarketPlace
import com.dranotix.tickets.util.isNativeTransferEnabledInCurrentMarketPlace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class ArchticsTicketsFetcher(
  private val fetcherRepository: TicketsFetcherRepository,
  private val postingsRepository: TicketPostingsRepository,
  private val transferRepository: TicketTransferRepository<String>,
  private val ticketsLocalRepository: TicketsLocalRepository,
  private val transferMapper: TicketTransferMapper,
  private val postingMapper: TicketPostingMapper,
  private val eventTicketMapper: EventTicketMapper,
  private val voidTicketMapper: VoidTicketMapper,
  private val availablePostingTransferMapper: AvailablePostingTransferMapper,
  private val secureEntryClock: SecureEntryClock,
  private val archticsMember: MemberInfo?,
  private val eventDescription: String,
  private val configManager: ConfigManager,
  private val userInfoManager: UserInfoManager
) : TicketsFetcher {

  /**
   * All deferreds are created before the first await, so the posting and transfer requests run
   * alongside the ticket request rather than after it.
   */
  override suspend fun fetchTickets(eventInfo: EventInfo, isNfcSupported: Boolean): Either<String, TicketsFetcher.Response> {
    return withContext(Dispatchers.IO) {
      // A missing event id becomes an empty string, which is then passed on to the posting and
      // transfer fetches.
      val eventId = eventInfo.mEventId ?: ""

      val ticketResult: Deferred<Either<String, TmxEventTicketsResponseBody>> = getTicketsAsync(userInfoManager.globalUserId, eventInfo, isNfcSupported, this)
      // A null Deferred means the request was never started, because the marketplace config
      // disabled it or the member lacks the permission; below it is handled the same as a failed
      // request.
      val postingResult: Deferred<Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>>>? = if (isNativePostingEnabledInCurrentMarketPlace(configManager, eventInfo)) getPostingTicketsAsync(eventId, this) else null
      val transferResult: Deferred<Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>>? = if (isNativeTransferEnabledInCurrentMarketPlace(configManager, eventInfo)) getTransferTicketsAsync(eventInfo, eventId, this) else null

      val ticketEither = ticketResult.await()
      val postingEither = postingResult?.await()
      val transferEither = transferResult?.await()

      // Only Data results are kept and error messages are dropped, so for example a failed posting
      // call just means no posting tickets are merged.
      val ticketResponse = if (ticketEither.isData()) (ticketEither as Either.Data<TmxEventTicketsResponseBody>).d else null
      val postingResponse = if (postingEither != null && postingEither.isData()) (postingEither as Either.Data<List<TmxPostingDetailsResponseBody.TmxPostingItem>>).d else null
      val transferResponse = if (transferEither != null && transferEither.isData()) (transferEither as Either.Data<List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>).d else null

      val eventTickets = ticketResponse?.tickets ?: listOf()
      val postingTickets = postingResponse?.let { postingMapper.map(it) } ?: listOf()
      val transferTickets = transferResponse?.let { transferMapper.map(eventInfo, it.toMutableList()) } ?: listOf()
      // Posting tickets whose id is not present yet are put at the front
      val allTickets = eventTickets.toMutableList().apply {
        postingTickets.forEach { ticket ->
          if (none { it.mTicketId.equals(ticket.mTicketId, ignoreCase = true) }) add(0, ticket)
        }
      }
      // Transfer tickets are prepended one at a time with no id check, so they land at the front
      // in reverse order: transfers [A, B] added to [T] give [B, A, T].
      val localTickets = allTickets.toMutableList().apply {
        transferTickets.forEach { add(0, it) }
      }

      eventTicketMapper.map(localTickets, eventInfo, eventDescription)

      // Without an Archtics member the key is an empty string, so both the write and the read
      // below use that key.
      val localMemberId = archticsMember?.getLocalId() ?: ""
      val ticketInfoListName = TicketsFetcher.ticketInfoListName
      // The response is built from what the local repository returns after this write, not from
      // localTickets directly.
      persistTickets(localTickets, eventInfo, localMemberId, ticketInfoListName)

      val archticsTicketsResult = loadLocalTicketsAsync(eventInfo, localMemberId, ticketInfoListName, this).await()
      // A null or empty read yields an error whose message is empty.
      if (archticsTicketsResult?.isNotEmpty() == true) {
        val availablePostingTransferTickets = availablePostingTransferMapper.getAvailablePostingTransferTickets(archticsTicketsResult)

        Either.Data(TicketsFetcher.Response(eventInfo, archticsTicketsResult, availablePostingTransferTickets.postingTickets, availablePostingTransferTickets.transferTickets))
      } else {

        Either.Error("")
      }
    }
  }

  /**
   * Null or empty lists are not written, so any tickets stored earlier stay in place and are what
   * the following load returns.
   */
  private suspend fun persistTickets(list: List<EventTicket>?, eventInfo: EventInfo, localMemberId: String, ticketInfoListName: String) {
    list
      ?.takeIf { it.isNotEmpty() }
      ?.let {
        ticketsLocalRepository.persistTickets(eventInfo, it, "", localMemberId, ticketInfoListName)
      }
  }


  private suspend fun loadLocalTicketsAsync(eventInfo: EventInfo, localMemberId: String, ticketInfoListName: String, coroutineScope: CoroutineScope) = coroutineScope.async {
    ticketsLocalRepository.loadTickets(eventInfo, "", localMemberId, ticketInfoListName)
  }

  /**
   * wrap turns a repository error into Either.Error, and the data branch filters the body before
   * returning it.
   */
  private suspend fun getTicketsAsync(guid: String, event: EventInfo, isNfcSupport: Boolean, coroutineScope: CoroutineScope): Deferred<Either<String, TmxEventTicketsResponseBody>> =
    coroutineScope.async {
      fetcherRepository.fetchTickets(event, guid, isNfcSupport, this).wrap({ Either.Error(it) }) { baseResponseType ->
        if(baseResponseType.hasRotatingEntryTicket()) secureEntryClock.sync()
        baseResponseType.tickets?.apply {
          // The count is taken before filtering, so it includes tickets that the loop below
          // removes.
          event.mTicketCount = size
          val ticketArray = toMutableList()
          // Iterating from the last index down lets removeAt run without shifting the indices
          // still to be visited.
          for (idx in ticketArray.size - 1 downTo 0) {
            val eventTicket = ticketArray[idx]
            val postingStatus = eventTicket.mPostingStatus
            // With no member, tickets in any of the four resale states are dropped, and continue
            // skips the transfer check for the removed ticket.
            if (archticsMember == null) {
              if (
                postingStatus == "POSTED" ||
                postingStatus == "PENDING POSTED" ||
                postingStatus == "PENDING CANCELED" ||
                postingStatus == "SOLD"
              ) {
                ticketArray.removeAt(idx)
                continue
              }
            }
            // A pending transfer is kept and marked as sent once when the event uses mUseTmtt;
            // otherwise it is removed.
            if (eventTicket.mTransferStatus == "TRANSFER PENDING") {
              if (event.mUseTmtt) eventTicket.mTransferSentCount = 1
              else ticketArray.removeAt(idx)
            }
          }
          baseResponseType.tickets = ticketArray
        }

        // Voided orders are mapped to a single ticket placed first, or to the only ticket when the
        // list is null.
        baseResponseType.voidedOrders?.takeIf { it.isNotEmpty() }?.let { baseResponseType.tickets?.add(0, voidTicketMapper.map(it, event)) ?: run { baseResponseType.tickets = listOf(voidTicketMapper.map(it, event)) } }

        Either.Data(baseResponseType)
      } as Either<String, TmxEventTicketsResponseBody>
    }


  /**
   * Returns null, and starts no request, when there is no member, the member cannot transfer, or
   * the event uses mUseTmtt.
   */
  private suspend fun getTransferTicketsAsync(eventInfo: EventInfo, eventID: String, coroutineScope: CoroutineScope): Deferred<Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>>? =
    archticsMember?.takeIf { it.canTransfer() }?.let { if(eventInfo.mUseTmtt) null else coroutineScope.async { transferRepository.fetchTransferTickets(eventID).wrap({ Either.Error(it) }, { Either.Data(it) }) as Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>> } }

  /**
   * Returns null when there is no member or the member cannot resell, and the caller then merges
   * no posting tickets.
   */
  private suspend fun getPostingTicketsAsync(eventId: String, coroutineScope: CoroutineScope) =
    archticsMember?.takeIf { it.canResell() }?.let { coroutineScope.async { postingsRepository.fetchPostingTickets(eventId).wrap({ Either.Error(it) }, { Either.Data(it) }) as Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>> } }
}
