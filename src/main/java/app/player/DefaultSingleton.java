/*
 * Holds one eagerly created ErrorState subclass instance, shared through INSTANCE.
 */
package app.player;

public final class DefaultSingleton extends ErrorState {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();

    public DefaultSingleton() {
        super(0);
    }
}
