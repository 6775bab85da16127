/*
 * Shows one roster card from a ViewItemViewModel: setPlayer stores the model, sets dirty bit 0x1
 * under the object lock and requests a rebind, and invalidateAll sets 0x2. executeBindings takes
 * and clears the bits, reads the player's view object once and, when either bit is set, loads both
 * images and writes both texts. Nothing inside the model is observed, so later changes to it show
 * only after setPlayer or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.model.TeamRosterObject;
import app.viewmodel.ViewItemViewModel;

/**
 * Binds item_row_team_roster, one roster card: the player's image on the left, the jersey-number
 * image on the right, the full name as title and the position as subtitle.
 */
public class ItemRowTeamRosterBindingImpl extends ItemRowTeamRosterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemRowTeamRosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the FrameLayout root at index 0, then the left and right images, the container
        // and the title and subtitle text views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRowTeamRosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass fills the card even
        // before a player is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 38 is accepted; any other id returns false and leaves the card unchanged.
        if (38 == variableId) {
            setPlayer((ViewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayer(@Nullable ViewItemViewModel Player) {
        this.playerModel = Player;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 38 before the rebind request; the card itself updates only in
        // executeBindings.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewItemViewModel player = playerModel;
        TeamRosterObject.Player2 playerView = null;
        java.lang.String playerViewImage = null;
        java.lang.String playerViewNumber = null;
        java.lang.String playerViewFullName = null;
        java.lang.String playerViewPosition = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null player or a null view leaves all four strings null, so both images get a null
            // source and both texts are blanked.
            if (player != null) {
                // read player.view
                playerView = player.getView();
            }
            if (playerView != null) {
                // read player.view.image, .number (the jersey-number image), .fullName, .position
                playerViewImage = playerView.getImage();
                playerViewNumber = playerView.getNumber();
                playerViewFullName = playerView.getFullName();
                playerViewPosition = playerView.getPosition();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both images go through the same loader with the same extra arguments; only the
            // source string differs, the player image on the left and the number on the right.
            GSWBindingAdapters.loadImage(this.leftImage, playerViewImage, null, false, null, 0.0f);
            GSWBindingAdapters.loadImage(this.rightImage, playerViewNumber, null, false, null, 0.0f);
            TextViewBindingAdapter.setText(this.titleView, playerViewFullName);
            TextViewBindingAdapter.setText(this.subtitleView, playerViewPosition);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): null
    flag mapping end*/
}
