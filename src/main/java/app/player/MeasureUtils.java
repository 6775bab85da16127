/*
 * Reports whether a measure spec's mode is EXACTLY, ignoring its size bits.
 */
package app.player;

import android.view.View;

public abstract class MeasureUtils {
   public static final boolean isExactlyMeasured(int measureSpec) {
      return View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY;
   }
}
