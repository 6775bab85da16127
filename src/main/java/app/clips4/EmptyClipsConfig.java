/*
 * Declares no fields or methods, so its instances carry no state.
 */
package app.clips4;

public final class EmptyClipsConfig {
}
