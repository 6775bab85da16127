/*
 * Shared ErrorState subclass instance, created once at class load as INSTANCE.
 */
package app.player;

public final class TertiarySingleton extends ErrorState {
    public static final TertiarySingleton INSTANCE = new TertiarySingleton();

    public TertiarySingleton() {
        super(0);
    }
}
