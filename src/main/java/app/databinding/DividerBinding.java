/*
 * Binds one TeamLeaders.Stat to a row layout. The stat's game label, player name and score fill
 * three text views, and its image URL is loaded into an image view that is also passed to
 * setGrayScale with true. The constructor finds the views, clears their tags and calls
 * invalidateAll, which marks a full rebind. setItem or setVariable store a new stat, set a dirty
 * bit and request a rebind. executeBindings then takes and clears the dirty bits under the lock
 * and pushes the values to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;
import app.model.TeamLeaders;

import com.belravel.nba.warriors.R;

public class DividerBinding extends DividerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Views that have an id but no bound expression sit at fixed slots of the bindings array.
        // With slots 5 and 6 used here and the highest bound view at slot 4, mapBindings is sized
        // 7.
        sViewIds.put(R.id.viewDivider, 5);
        sViewIds.put(R.id.guideline17, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind. The starting value of -1 is
     * replaced by 0x2 when invalidateAll runs during construction.
     */
    private long dirtyFlags = -1;
    public DividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }
    private DividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slots 1 to 3 and the id-only slots 5 and 6 go to the base class, and
        // slot 4 is kept here as titleText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 43 is accepted; any other id leaves the binding unchanged and returns false.
        if (43 == variableId) {
            setItem((TeamLeaders.Stat) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TeamLeaders.Stat Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item
        app.model.TeamLeaders.Stat item = this.item;
        // item.gameLabel
        java.lang.String itemGameLabel = null;
        // item.playerName
        java.lang.String itemPlayerName = null;
        // item.imageUrl
        java.lang.String itemImageUrl = null;
        // item.score
        java.lang.String itemScore = null;

        // The mask 0x3 covers both a new item and a full rebind. With a null item all four strings
        // stay null, so the text views are given null and loadImage gets a null URL.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.playerName
                    itemPlayerName = item.getPlayerName();
                    // read item.score
                    itemScore = item.getScore();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.gameLabel
                    itemGameLabel = item.getGameLabel();
                }
        }
        // Grayscale does not depend on the item, so it is applied only on a full rebind (bit 0x2).
        // A setItem call alone sets just 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

                GSWBindingAdapters.setGrayScale(this.imageView, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                GSWBindingAdapters.loadImage(this.imageView, itemImageUrl, null, false, null, 0.0f);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGameLabel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemPlayerName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, itemScore);
        }
    }
}
