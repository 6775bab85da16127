/*
 * Holds the views of a header layout (two logos, two scores, a status text, a time text and a
 * divider) along with a bindable PurchaseOrder that a concrete subclass receives through
 * setHeaderData and exposes through getHeaderData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.PurchaseOrder;

public abstract class GameHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView homeLogo;

    @NonNull
    public final ImageView awayLogo;

    @NonNull
    public final TextView homeScore;

    @NonNull
    public final TextView awayScore;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View divider;

    /**
     * Starts null, so getHeaderData returns null until a subclass assigns it.
     */
    @Bindable
    protected PurchaseOrder headerData;

    @Nullable
    public PurchaseOrder getHeaderData() {
      return headerData;
    }

    /**
     * Views are stored after the ViewDataBinding base has recorded the component, the root and the
     * observed-field count; their order here is the order subclasses must pass them in.
     */
    protected GameHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView homeLogo, ImageView awayLogo, TextView homeScore, TextView awayScore,
            TextView statusText, TextView timeText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.statusText = statusText;
        this.timeText = timeText;
        this.divider = divider;
    }

    public abstract void setHeaderData(@Nullable PurchaseOrder headerData);
}
