package ads;

import app.stories.StoryListRepositoryImpl;
import dagger.internal.Factory;

public final class AdPlacementFactory implements Factory {

    /**
     * One shared factory; each get() still builds a new repository.
     */
    public static final AdPlacementFactory INSTANCE = new AdPlacementFactory();

    @Override
    public final Object get() {
        return new StoryListRepositoryImpl();
    }
}
