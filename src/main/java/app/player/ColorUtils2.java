/*
 * Builds a ColorStateList that uses activeColor when activated and defaultColor otherwise; the
 * catch-all empty state set is placed last so it cannot shadow the activated entry.
 */
package app.player;

import android.content.res.ColorStateList;

public final class ColorUtils2 {
   public static ColorStateList createStateColorList(int activeColor, int defaultColor) {
      int[][] states = new int[][]{new int[]{android.R.attr.state_activated}, new int[0]};
      int[] colors = new int[]{activeColor, defaultColor};
      return new ColorStateList(states, colors);
   }
}
