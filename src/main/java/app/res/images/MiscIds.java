/*
 * One int constant set once in a static initializer.
 */
package app.res.images;

public final class MiscIds {

    public static final int value;

    static {
        value = 2131689475;
    }

    private MiscIds() {
    }
}
