/*
 * A factory with no dependencies that returns a new StorytellerLauncher from each get call.
 */
package app.flow.factory;

public final class SessionObjectFactory implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return new StorytellerLauncher();
    }
}
