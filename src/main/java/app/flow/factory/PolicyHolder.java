/*
 * Supplies the StoryData.EMPTY constant as the default policy value.
 */
package app.flow.factory;

public final class PolicyHolder {
   public static StoryData getDefaultPolicy() {
      return StoryData.EMPTY;
   }
}
