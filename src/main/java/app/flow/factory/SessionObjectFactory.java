package app.flow.factory;

public final class SessionObjectFactory implements zl.d {

    @Override
    public final Object get() {
        // Returns a new StorytellerLauncher on every call; nothing is cached.
        return new StorytellerLauncher();
    }
}
