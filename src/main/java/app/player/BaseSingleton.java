package app.player;

/**
 * Declares no fields, so both constructors yield instances with no state.
 */
public abstract class BaseSingleton {
    // The argument is ignored; this delegates to the no-argument constructor.
    public BaseSingleton(int marker) {
        this();
    }

    public BaseSingleton() {
    }
}
