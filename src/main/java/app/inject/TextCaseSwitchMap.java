/*
 * Builds a lookup from TextCaseTheme ordinals to small case numbers that a switch can branch on.
 */
package app.inject;

import com.torsano.domain.entities.theme.builders.TextCaseTheme;

public abstract class TextCaseSwitchMap {
    public static final int[] $SwitchMap$com$storyteller$domain$entities$theme$builders$TextCaseTheme;

    static {
        // Sized to the enum's runtime constant count; ordinals not set below stay 0, which falls
        // to the default branch.
        int[] iArr = new int[TextCaseTheme.values().length];
        try {
            // NoSuchFieldError is caught so that an enum lacking this constant at run time leaves
            // its slot at 0 instead of failing class loading.
            iArr[TextCaseTheme.UPPER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[TextCaseTheme.LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$storyteller$domain$entities$theme$builders$TextCaseTheme = iArr;
    }
}
