/*
 * Retrofit endpoint that fetches an artist's enhanced details by id as a suspending call returning
 * the raw Response.
 */
package com.dranotix.prismic;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PrismicService {
    @GET("api/artist/{id}/enhanced/details")
    Object getPrismicImage(@Path("id") String id, Continuation<? super Response<Object>> cntnu);
}
