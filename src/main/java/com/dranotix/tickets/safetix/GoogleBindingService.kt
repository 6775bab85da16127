package com.dranotix.tickets.safetix

import retrofit2.http.Body
import retrofit2.http.POST

/** Completes the binding of the user's account to the Google account it was started with. */
interface GoogleBindingService {

    @POST("complete-google-binding")
    suspend fun googleBingingComplete(@Body googleBindingData: GoogleBindingData): String
}
