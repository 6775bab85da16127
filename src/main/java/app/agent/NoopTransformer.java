package app.agent;

import java.lang.instrument.ClassFileTransformer;

/**
 * Transformer that relies on the default transform, leaving classes unchanged.
 */
public enum NoopTransformer implements ClassFileTransformer {
    /**
     * The single constant gives one shared instance. transform is inherited from the interface
     * default.
     */
    INSTANCE;

    private static final byte[] placeholderBytes = null;
}
