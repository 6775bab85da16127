/* Stand-in for Google Play services' AutoResolveHelper (com.google.android.gms:play-services-wallet), which no registry here serves. There is no Google Pay sheet to show here, so nothing is resolved and no result reaches the activity. */
package com.google.android.gms.wallet;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
  private AutoResolveHelper() {}

  public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
  }
}
