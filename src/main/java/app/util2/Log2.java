/*
 * Static-only utility; callers still evaluate their arguments, but no method here reads them.
 */
package app.util2;

/**
 * Logging hooks; every call is a no-op.
 */
public final class Log2 {

    /**
     * The private constructor prevents instantiation.
     */
    private Log2() {
    }

    public static void trace(String msg) {
    }

    /**
     * Returns -1 for any input, including null or empty strings.
     */
    public static int indexOfMissing(String in) {
        return -1;
    }

    public static void logPair(String key, Object first, Object second) {
    }

    public static void logTriple(String key, Object first, Object second, Object third) {
    }

    public static void reset() {
    }

    public static void logCount(final String label, final int count) {
    }
}
