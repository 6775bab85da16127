/*
 * Abstract binding base that holds eight final view references and one bindable MenuItemViewModel.
 * A subclass constructor passes the views in parameter order, and each is stored once. The
 * subclass implements setTeamLeader, while getTeamLeader returns the stored model, which is null
 * until that setter runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of StandOrderingBinding: the views that StandOrderingBinding binds, and its variables.
 */
public abstract class TeamLeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView alcoholicLabel;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewLayout;
    /**
     * Typed as a plain View, so any View subclass can be passed in for it.
     */
    @NonNull
    public final android.view.View outOfStockBadge;
    @NonNull
    public final android.widget.ImageView itemImage;
    @NonNull
    public final android.widget.TextView standOrderingOnly;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView amountText;

    /**
     * Protected so the subclass setter can write it directly.
     */
    @Bindable
    protected app.menu.MenuItemViewModel teamLeader;

    @Nullable
    public app.menu.MenuItemViewModel getTeamLeader() {
      return teamLeader;
    }

    /**
     * Five of the eight view parameters are TextViews, so a caller that swaps two of them still
     * compiles and puts views in the wrong fields.
     */
    protected TeamLeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView alcoholicLabel,
        androidx.cardview.widget.CardView cardViewLayout,
        android.view.View outOfStockBadge,
        android.widget.ImageView itemImage,
        android.widget.TextView standOrderingOnly,
        android.widget.TextView titleText,
        android.widget.TextView descriptionText,
        android.widget.TextView amountText) {
        // The super call must come first, and it carries the local field count through to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.alcoholicLabel = alcoholicLabel;
        this.cardViewLayout = cardViewLayout;
        this.outOfStockBadge = outOfStockBadge;
        this.itemImage = itemImage;
        this.standOrderingOnly = standOrderingOnly;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.amountText = amountText;
    }

    public abstract void setTeamLeader(@Nullable app.menu.MenuItemViewModel teamLeader);
}
