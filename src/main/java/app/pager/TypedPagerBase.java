/*
 * Empty base class whose (int, String) constructor swaps its arguments and forwards them to the
 * (String, int) one, which ignores both.
 */
package app.pager;

public abstract class TypedPagerBase {
    public TypedPagerBase(int i, String str) {
        this(str, i);
    }

    public TypedPagerBase(String str, int i) {
    }
}
