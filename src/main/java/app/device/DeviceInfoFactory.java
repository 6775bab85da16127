package app.device;

import app.stories.AttributesCache;
import dagger.internal.Factory;

public final class DeviceInfoFactory implements Factory {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final DeviceInfoFactory INSTANCE = new DeviceInfoFactory();

    @Override
    public final Object get() {
        // A new, empty in-memory cache of clip likes per call.
        return new AttributesCache();
    }
}
