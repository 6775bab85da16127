/*
 * Appends a boolean's text and then a char to the builder, and returns the builder's whole
 * contents; for example, an empty builder with true and 'x' gives truex.
 */
package app.flow.factory;

public abstract class CharJoiner
{
  public static String appendFlagAndChar(StringBuilder builder, boolean flag, char value) {
    return builder.append(flag).append(value).toString();
  }
}
