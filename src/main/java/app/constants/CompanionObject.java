/*
 * Holds one shared instance, created once when the class is first initialized.
 */
package app.constants;

public final class CompanionObject {
    public static final CompanionObject INSTANCE;

    static {
        CompanionObject companionObject = new CompanionObject();
        INSTANCE = companionObject;
    }
}
