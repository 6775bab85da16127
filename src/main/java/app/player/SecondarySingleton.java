/*
 * Single eagerly built ErrorState subclass instance, reachable through INSTANCE.
 */
package app.player;

public final class SecondarySingleton extends ErrorState {
    public static final SecondarySingleton INSTANCE = new SecondarySingleton();

    public SecondarySingleton() {
        super(0);
    }
}
