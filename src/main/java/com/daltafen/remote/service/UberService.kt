/*
 * Retrofit interface that requests products for a latitude and longitude sent as query strings,
 * decoded into UberProductResponse.
 */
package com.daltafen.remote.service

import com.daltafen.remote.model.UberProductResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface UberService {

    @GET("products")
    fun getProducts(
            @Query("latitude") latitude: String,
            @Query("longitude") longitude: String
    ): Single<UberProductResponse>

}
