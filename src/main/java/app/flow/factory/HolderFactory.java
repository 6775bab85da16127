/*
 * Keeps one shared NoOpFactory, which needs no dependencies and holds no state.
 */
package app.flow.factory;

public abstract class HolderFactory
{
  public static final NoOpFactory factory = new NoOpFactory();
}
