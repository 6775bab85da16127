package app.constants;

/**
 * Builds the components scoped to one screen of the stories SDK (ScreenComponent); the scope
 * manager holds it.
 */
public interface ScreenInjector {
}
