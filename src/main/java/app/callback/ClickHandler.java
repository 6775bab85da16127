package app.callback;

import android.view.View;

/**
 * The click listener that a binding gives its views: it hands each click to the binding with the
 * number of the view's click expression.
 */
public final class ClickHandler implements View.OnClickListener {

    private final Listener listener;
    private final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        listener.onClick(sourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
