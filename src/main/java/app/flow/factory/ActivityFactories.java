/*
 * Holds one shared SessionObjectFactory, whose get returns a new StorytellerLauncher on every
 * call.
 */
package app.flow.factory;

public abstract class ActivityFactories
{
  public static final SessionObjectFactory factory = new SessionObjectFactory();
}
