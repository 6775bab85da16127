/*
 * Binds a row of one icon and three text views to a GameEventViewModel. setItem stores the model
 * in mItem, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. Either bit makes
 * executeBindings read the model's logo url, description, formatted time and team label and write
 * them into the row. mapBindings finds the views in a 5-slot array whose slot 0 is the root
 * LinearLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import app.viewmodel.GameEventViewModel;

public class GameInfoBinding2 extends InfoRowBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public GameInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private GameInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x2 alone covers every view that bit 0x1 refreshes.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 is the item variable id. Other ids return false and leave mItem as it was, and a
        // value that is not a GameEventViewModel fails the cast.
        if (15 == variableId) {
            setItem((GameEventViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable GameEventViewModel Item) {
        // mItem is read only in executeBindings, so the views keep showing the old model until the
        // requested rebind runs.
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GameEventViewModel item = mItem;
        java.lang.String itemLogoUrl = null;
        java.lang.String itemDescription = null;
        java.lang.String itemFormattedTime = null;
        java.lang.String itemTeamLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all four values null. That clears the three texts and passes a
            // null url to loadImage.
            if (item != null) {
                // read item.logoUrl
                itemLogoUrl = item.getLogoUrl();
                // read item.description
                itemDescription = item.getDescription();
                // read item.formattedTime
                itemFormattedTime = item.getFormattedTime();
                // read item.teamLabel
                itemTeamLabel = item.getTeamLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // logoUrl goes to iconView, description to subtitleText, formattedTime to titleText
            // and teamLabel to valueText.
            GSWBindingAdapters.loadImage(this.iconView, itemLogoUrl, null, false, null, 0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemFormattedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemTeamLabel);
        }
    }
}
