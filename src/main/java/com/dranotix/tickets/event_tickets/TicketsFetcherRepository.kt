/*
 * Declares the contract for fetching an event's tickets as an Either of error text or a response
 * body, plus a factory that picks the implementation. Factory.create sends host events to a
 * host-backed repository and all others to an Archtics one, each built from its own Retrofit
 * Service interface. Host repositories are split further by the region flags on ConfigManager.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit
import retrofit2.create

interface TicketsFetcherRepository {
    suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        globalId: String,
        isNfcSupported: Boolean = false,
        coroutineScope: CoroutineScope
    ): Either<String, TmxEventTicketsResponseBody>

    class Factory(private val configManager: ConfigManager) {
        private fun createArchticsRepository(retrofit: Retrofit): TicketsFetcherRepository {
            val repo = retrofit.create<ArchticsTicketsFetcherRepository.Service>()

            return ArchticsTicketsFetcherRepository(
                repo
            )
        }

        private fun createHostRepository(retrofit: Retrofit): TicketsFetcherRepository {
            val repo = retrofit.create<HostTicketsFetcherRepository.Service>()
            // US or Canada configs get OneByOneHostTicketsFetcherRepo; every other region gets
            // HostTicketsFetcherRepository, both wrapping the same Service instance.
            return if(configManager.isUS || configManager.isCanada)
                OneByOneHostTicketsFetcherRepo(
                    repo
                ) else {
                HostTicketsFetcherRepository(
                    repo
                )
            }
        }

        fun create(
            eventInfo: TmxEventListModel.EventInfo,
            retrofit: Retrofit
        ): TicketsFetcherRepository {
            return if (eventInfo.mIsHostEvent)
                createHostRepository(retrofit)
            else
                createArchticsRepository(retrofit)
        }
    }
}
