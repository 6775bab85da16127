/*
 * Lookup table from ShareMethod ordinals to case numbers. Ordinal 0 maps to case 1, and every
 * other slot stays 0 and matches no case. A NoSuchFieldError during the write is caught, which
 * leaves the slot at 0.
 */
package app.pager;

import com.torsano.domain.settings.entities.ShareMethod;

public abstract class ShareMethodSwitchMap {
    public static final int[] $SwitchMap$com$storyteller$domain$settings$entities$ShareMethod;

    static {
        int[] mapping = new int[ShareMethod.values().length];
        try {
            ShareMethod.Companion companion = ShareMethod.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$storyteller$domain$settings$entities$ShareMethod = mapping;
    }
}
