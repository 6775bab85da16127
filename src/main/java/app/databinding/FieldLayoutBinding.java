/*
 * Binds one field state object to a row layout: the title text, an icon image loaded from a URL,
 * and a divider view shown or hidden by a flag. Setting the state through setState or setVariable
 * marks a dirty bit and schedules a rebind. executeBindings later takes the bits under the object
 * lock, reads the state's name, icon URL and divider flag once, and writes them to the views. Bit
 * 0x1 means the state changed and bit 0x2 means everything must be rebound, so the mask 0x3 covers
 * both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import app.model.ExploreThriveCity;

public class FieldLayoutBinding extends GuidelineStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array: the views in slots 4 and 5 are located
        // by id, while slots 0 to 3 are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fieldLayout, 4);
        sViewsWithIds.put(com.dranotix.tickets.R.id.guideline, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final View fieldView;
    // list of changed fields
    private long dirtyFlags = -1;

    public FieldLayoutBinding(@Nullable final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        // Six slots are scanned, matching indices 0 through 5 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private FieldLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (Guideline) bindings[5]
                , (ImageView) bindings[1]
        );
        // Tags on the bound views are cleared once mapBindings has used them to fill the slots.
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.fieldView = (View) bindings[3];
        this.fieldView.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the views show the null-state values (no title, no icon
        // URL, divider GONE) until a state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by 0x2, which
                // executeBindings treats like a state change because both bits fall inside mask
                // 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change, since that
            // method resets the field to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (19 == variableId) {
            setState((ExploreThriveCity.ExploreThriveCityField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ExploreThriveCity.ExploreThriveCityField State) {
        this.state = State;
        synchronized(this) {
            // The state field is written before the lock is taken, then bit 0x1 marks it for the
            // next executeBindings pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so this always reports that no field change
        // needs a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stateItemName = null;
        int fieldViewVisibility = 0;
        String stateIconUrl = null;
        ExploreThriveCity.ExploreThriveCityField state = this.state;
        boolean stateShowDivider = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state the name and URL stay null and the divider flag stays false,
                // so the title is cleared and the divider view ends up GONE.
                if (state != null) {
                    // read state.itemName
                    stateItemName = state.getItemName();
                    // read state.iconUrl
                    stateIconUrl = state.getIconUrl();
                    // read state.showDivider
                    stateShowDivider = state.getShowDivider();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateShowDivider) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

                // read state.showDivider ? View.VISIBLE : View.GONE
                fieldViewVisibility = stateShowDivider ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Loads the icon into the inherited image view, with the remaining adapter arguments
            // fixed to null, false, null and 0f.
            GSWBindingAdapters.loadImage(this.image, stateIconUrl, null, false, null, 0f);
            TextViewBindingAdapter.setText(this.titleView, stateItemName);
            this.fieldView.setVisibility(fieldViewVisibility);
        }
    }
}
