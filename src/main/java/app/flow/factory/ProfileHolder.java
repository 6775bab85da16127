/*
 * Supplies the PollData.EMPTY constant as the default profile value.
 */
package app.flow.factory;

public final class ProfileHolder {
   public static PollData getDefaultProfile() {
      return PollData.EMPTY;
   }
}
