package app.di2

/**
 * The SDK's application-wide Dagger module: its provider factories (LoggingServiceFactory,
 * UserAttributesFactory) take the module instance, as Dagger's generated factories do.
 */
class StorytellerModule
