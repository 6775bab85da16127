/*
 * Exposes one eagerly built BaseSingleton subclass instance through INSTANCE.
 */
package app.player;

public final class QuaternarySingleton extends BaseSingleton {
    public static final QuaternarySingleton INSTANCE = new QuaternarySingleton();

    public QuaternarySingleton() {
        super(0);
    }
}
