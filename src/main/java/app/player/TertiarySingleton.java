package app.player;

public final class TertiarySingleton extends BaseSingleton {
    /**
     * Shared INSTANCE; the public constructor still permits other instances.
     */
    public static final TertiarySingleton INSTANCE = new TertiarySingleton();

    public TertiarySingleton() {
        super(0);
    }
}
