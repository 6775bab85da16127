package com.dranotix.voltron.internal;

/** Holds the mappers that turn the services' responses into the SDK's data classes. */
public class MapperProvider {
}
