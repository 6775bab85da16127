package app.di2;

/**
 * The stories SDK's application component as its screens and holders see it: AppComponent
 * implements it, and ComponentHolder keeps the one instance.
 */
public interface Injector {
}
