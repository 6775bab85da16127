/*
 * Lookup table from PageKind ordinals to case numbers. Only ordinal 0 is given case 1; every other
 * slot stays 0 and matches no case.
 */
package app.pager;

import com.torsano.pager.PageKind;

public abstract class PageEnumSwitchMap {
    public static final int[] $SwitchMap$com$storyteller$pager$PageKind;

    static {
        int[] mapping = new int[PageKind.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$storyteller$pager$PageKind = mapping;
    }
}
