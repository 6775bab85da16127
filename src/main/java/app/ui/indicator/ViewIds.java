/*
 * Supplies new view ids through View.generateViewId, which avoids clashing with build-time
 * resource ids.
 */
package app.ui.indicator;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIds {
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    public static int generateId() {
        return View.generateViewId();
    }
}
