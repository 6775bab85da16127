/*
 * Reports whether every char of a string lies in 0x20 to 0x7E, printable ASCII including space. An
 * empty string passes, and a null string throws.
 */
package validation;

public final class AsciiUtil {

    public static boolean isPrintableAscii(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!isPrintableChar(c)) {
                return false;
            }
        }
        return true;
    }

    private AsciiUtil() {
    }

    private static boolean isPrintableChar(char c) {
        return c >= 0x20 && c <= 0x7e;
    }
}
