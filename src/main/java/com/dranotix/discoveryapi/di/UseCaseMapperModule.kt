/*
 * Registers each response mapper with Koin as a factory, so every get() builds a new instance and
 * no mapper state is shared. The composite mappers pull their parts through get(). If a
 * registration that some constructor needs is removed, resolution fails when that mapper is
 * created.
 */
package com.dranotix.discoveryapi.di

import app.mapping.AttractionMapper
import app.mapping.ClassificationMapper
import app.mapping.DiscoveryClassificationMapper
import app.mapping.DateRangeMapper
import app.mapping.EventListMapper
import app.mapping.EventMapper
import app.mapping.ImageMetadataMapper
import app.mapping.LegacyIdMapper
import app.mapping.PriceRangeMapper
import app.mapping.PromoterMapper
import app.mapping.SearchParamsMapper
import app.mapping.VenueMapper
import org.koin.dsl.module

/** The mappers that turn discovery responses into the SDK's models, shared by every use case. */
val useCaseMapperModule = module {
    factory { ClassificationMapper() }
    factory { DiscoveryClassificationMapper(get()) }
    factory { ImageMetadataMapper() }
    factory { LegacyIdMapper() }
    factory { DateRangeMapper() }
    factory { PriceRangeMapper() }
    factory { PromoterMapper() }
    factory { SearchParamsMapper() }
    factory { VenueMapper(get(), get()) }
    factory { AttractionMapper(get(), get(), get()) }
    // Each of the eight get() calls is resolved by its parameter's type, not by its position in
    // the list.
    factory { EventMapper(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { EventListMapper(get()) }
}
