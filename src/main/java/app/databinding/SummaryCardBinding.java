/*
 * Base type for a summary card layout. It holds the container, card and title views given at
 * construction, plus a bindable streaming option summary that starts as null. Subclasses implement
 * setSummary, and getSummary returns the last stored value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.StreamingOptionsObject;

public abstract class SummaryCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView title;

    /**
     * Nullable, and read back unchanged by getSummary. A binding that has never been given a
     * summary returns null.
     */
    @Bindable
    protected StreamingOptionsObject.StreamingOption.AppStreamingOption mSummary;

    @Nullable
    public StreamingOptionsObject.StreamingOption.AppStreamingOption getSummary() {
      return mSummary;
    }

    protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, CardView card, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.card = card;
        this.title = title;
    }

    public abstract void setSummary(@Nullable StreamingOptionsObject.StreamingOption.AppStreamingOption summary);
}
