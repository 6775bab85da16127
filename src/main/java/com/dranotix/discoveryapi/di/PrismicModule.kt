/*
 * Builds the Koin graph for the Prismic API: an interceptor feeds a logging OkHttpClient, which
 * feeds a Retrofit instance whose base URL comes from the market domain, and Retrofit then creates
 * the PrismicService proxy. Every binding is a factory, so each lookup builds a fresh chain and
 * reads the domain again.
 */
package com.dranotix.discoveryapi.di

import app.discovery2.MarketDomainProvider
import app.discovery2.PrismicInterceptor
import com.dranotix.prismic.PrismicService
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val prismicModule = module {
    factory(qualifier = named("prismic")) {
        PrismicInterceptor()
    }
    // The qualifier passed to get must match the one on the interceptor factory above, because
    // Koin resolves by type plus qualifier.
    factory(qualifier = named("prismicOkHttpClient")) {
        createOkHttpClient(get<PrismicInterceptor>(named("prismic")))
    }
    factory<Retrofit>(qualifier = named("prismic")) {
        providePrismicRetrofit(
            okHttpClient = get(qualifier = named("prismicOkHttpClient")),
            marketDomainProvider = get()
        )
    }
    factory {
        prismicService(retrofit = get(named("prismic")))
    }
}

fun createOkHttpClient(prismicInterceptor: PrismicInterceptor): OkHttpClient {
    val loggingInterceptor = HttpLoggingInterceptor()
    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
    // Interceptors run in the order they are added, so logging records each request before the
    // Prismic interceptor acts on it; BODY level logs full request and response bodies.
    return OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .addInterceptor(prismicInterceptor)
        .build()
}

/**
 * The slash is appended because Retrofit rejects a base URL that does not end in "/".
 */
private fun createRetrofit(okHttpClient: OkHttpClient, marketDomainProvider: MarketDomainProvider): Retrofit {
    return Retrofit.Builder()
        .baseUrl("${marketDomainProvider.getDomain()}/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}


fun prismicService(retrofit: Retrofit): PrismicService {
    return buildPrismicService(retrofit)
}

fun providePrismicRetrofit(okHttpClient: OkHttpClient, marketDomainProvider: MarketDomainProvider): Retrofit {
    return createRetrofit(okHttpClient, marketDomainProvider)
}

private fun buildPrismicService(@Named("prismic") retrofit: Retrofit): PrismicService =
    retrofit.create(PrismicService::class.java)
