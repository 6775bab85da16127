/*
 * Defines how an event's tickets are loaded, the result types, and a Factory that builds a
 * concrete fetcher. Factory.create first builds the shared repositories, mappers and clock from a
 * Retrofit instance and a Context. It then picks a host or Archtics implementation by
 * eventInfo.mIsHostEvent. Each private builder wires in only the dependencies its implementation
 * takes. Callers then call the suspending fetchTickets and get back an Either whose left side is a
 * String and whose right side is a Response.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.Either
import retrofit2.Retrofit

interface TicketsFetcher {
    companion object {
        val ticketInfoListName = "ticketInfoList"
    }

    /**
     * Groups posting and transfer ticket lists, and both default to empty rather than null.
     */
    data class PostingTransferTickets(
        val postingTickets: List<EventTicket> = emptyList(),
        val transferTickets: List<EventTicket> = emptyList()
    )

    /**
     * Every field is nullable and defaults to null, so an implementation can fill in only the
     * parts it produces. ticketToSelect names a single ticket rather than a list.
     */
    data class Response(
        val eventInfo: TmxEventListModel.EventInfo? = null,
        val ticketInfoList: List<EventTicket>? = null,
        val resealableTickets: List<EventTicket>? = null,
        val transferableTickets: List<EventTicket>? = null,
        val ticketToSelect: EventTicket? = null
    )

    class Factory(private val configManager: ConfigManager) {
        /**
         * The Archtics path also needs a posting repository, which gets its own Retrofit service,
         * and a posting mapper, both built here instead of in create.
         */
        private fun createArchticsFetcher(
            ticketsFetcherRepository: TicketsFetcherRepository,
            transferService: TicketTransferRepository.Service,
            ticketsLocalRepository: TicketsLocalRepository,
            ticketTransferMapper: TicketTransferMapper,
            eventTicketMapper: EventTicketMapper,
            voidTicketMapper: VoidTicketMapper,
            availablePostingTransferMapper: AvailablePostingTransferMapper,
            secureEntryClock: SecureEntryClock,
            eventDescription: String,
            context: Context,
            retrofit: Retrofit,
            userInfoManager: UserInfoManager
        ): TicketsFetcher {
            val ticketTransferRepository =
                TmxArchticsTicketTransferRepository(transferService)
            val ticketPostingRepository =
                TmxTicketPostingsRepository(retrofit.create(TmxTicketPostingsRepository.Service::class.java))
            val ticketPostingMapper = TicketPostingMapper()

            // Reads the member profile stored for the ARCHTICS backend once, when the fetcher is
            // built, so it reflects storage at that moment.
            val memberProfile =
                UserInfoManager.getInstance(context)
                    .getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS)

            return ArchticsTicketsFetcher(
                ticketsFetcherRepository,
                ticketPostingRepository,
                ticketTransferRepository,
                ticketsLocalRepository,
                ticketTransferMapper,
                ticketPostingMapper,
                eventTicketMapper,
                voidTicketMapper,
                availablePostingTransferMapper,
                secureEntryClock,
                memberProfile,
                eventDescription,
                configManager,
                userInfoManager
            )
        }

        /**
         * The host path takes no transfer or posting repositories. Instead it relies on the
         * event-bound encodedOrderSetter and voidedOrderAdder.
         */
        private fun createHostFetcher(
            ticketsFetcherRepository: TicketsFetcherRepository,
            ticketsLocalRepository: TicketsLocalRepository,
            eventTicketMapper: EventTicketMapper,
            availablePostingTransferMapper: AvailablePostingTransferMapper,
            secureEntryClock: SecureEntryClock,
            eventDescription: String,
            encodedOrderSetter: EncodedOrderSetter,
            voidedOrderAdder: VoidedOrderAdder,
            userInfoManager: UserInfoManager
        ): TicketsFetcher {
            return HostTicketsFetcher(
                ticketsFetcherRepository,
                ticketsLocalRepository,
                eventTicketMapper,
                availablePostingTransferMapper,
                secureEntryClock,
                eventDescription,
                encodedOrderSetter,
                voidedOrderAdder,
                userInfoManager
            )
        }

        /**
         * Every dependency is built eagerly before the branch, including ones only the other
         * branch uses. For example, ticketTransferService and ticketTransferMapper are not passed
         * on for host events, and encodedOrderSetter is not passed on for Archtics events.
         */
        fun create(
            eventInfo: TmxEventListModel.EventInfo,
            retrofit: Retrofit,
            context: Context,
            eventDescription: String
        ): TicketsFetcher {
            // The repository implementation is chosen by TicketsFetcherRepository.Factory from
            // configManager and eventInfo.
            val ticketsFetcherRepository =
                TicketsFetcherRepository.Factory(configManager).create(eventInfo, retrofit)
            val ticketTransferService =
                retrofit.create(TicketTransferRepository.Service::class.java)
            // Local storage is typed to EventTicket, so this repository persists and restores
            // EventTicket objects.
            val ticketsLocalRepository = FileTicketsLocalRepository(
                TmxListDataStorage(
                    context,
                    EventTicket::class.java
                )
            )
            val ticketTransferMapper = TicketTransferMapper()
            val eventTicketMapper = EventTicketMapper()
            val voidTicketMapper = VoidTicketMapper()
            val availablePostingTransferMapper =
                AvailablePostingTransferMapper()
            val secureEntryClock = CommonUtils.getSecureEntryClock(context)
            val encodedOrderSetter = HostEncodedOrderSetter(eventInfo)
            // The same voidTicketMapper instance is shared with the Archtics branch, which also
            // receives it directly.
            val voidedOrderAdder = HostVoidedOrderAdder(eventInfo, voidTicketMapper)
            val userInfoManager =
                UserInfoManager.getInstance(context)
            // For example, an event with mIsHostEvent = true gets a HostTicketsFetcher, and any
            // other event gets an ArchticsTicketsFetcher.
            return if (eventInfo.mIsHostEvent) {
                createHostFetcher(
                    ticketsFetcherRepository,
                    ticketsLocalRepository,
                    eventTicketMapper,
                    availablePostingTransferMapper,
                    secureEntryClock,
                    eventDescription,
                    encodedOrderSetter,
                    voidedOrderAdder,
                    userInfoManager
                )
            } else {
                createArchticsFetcher(
                    ticketsFetcherRepository,
                    ticketTransferService,
                    ticketsLocalRepository,
                    ticketTransferMapper,
                    eventTicketMapper,
                    voidTicketMapper,
                    availablePostingTransferMapper,
                    secureEntryClock,
                    eventDescription,
                    context,
                    retrofit,
                    userInfoManager
                )
            }
        }
    }

    /**
     * Suspends until the implementation has produced either a String on the left or a Response on
     * the right. isNfcSupported is passed through to the chosen implementation.
     */
    suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean
    ): Either<String, Response>
}
