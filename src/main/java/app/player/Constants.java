/*
 * Final class with no members; only its implicit constructor exists.
 */
package app.player;

public final class Constants {
}
