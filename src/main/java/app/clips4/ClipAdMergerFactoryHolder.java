/*
 * Keeps one static ClipAdMergerFactory; it has no fields, so all callers share it.
 */
package app.clips4;

public abstract class ClipAdMergerFactoryHolder {
    public static final ClipAdMergerFactory instance = new ClipAdMergerFactory();
}
