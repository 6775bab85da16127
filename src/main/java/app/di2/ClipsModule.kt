package app.di2

/**
 * The Dagger module of a clips scope: ClipsScopeFactory takes the module instance, as Dagger's
 * generated factories do.
 */
class ClipsModule
