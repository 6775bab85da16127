/*
 * Holds one static InteractionStateFactory; each get() on it still creates new state.
 */
package app.activity;

public abstract class InteractionStateProviders {
    public static final InteractionStateFactory factory = new InteractionStateFactory();
}
