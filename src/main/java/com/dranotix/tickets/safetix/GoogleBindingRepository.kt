/*
 * Thin layer that passes the binding request to the service and returns its reply string.
 */
package com.dranotix.tickets.safetix

class GoogleBindingRepository(private val service: GoogleBindingService) {

    suspend fun startGoogleBinding(googleBindingData: GoogleBindingData): String =
        service.googleBingingComplete(googleBindingData)
}
