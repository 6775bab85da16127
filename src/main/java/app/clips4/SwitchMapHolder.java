/*
 * Builds, at class load, a lookup array with one slot per AdSource constant.
 */
package app.clips4;

import com.torsano.domain.settings.entities.AdSource;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$storyteller$domain$settings$entities$AdSource;

    static {
        int[] mapping = new int[AdSource.values().length];
        try {
            AdSource.Companion companion = AdSource.Companion;
            // Only slot 1 is set to 1; every other slot keeps the default 0.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$storyteller$domain$settings$entities$AdSource = mapping;
    }
}
