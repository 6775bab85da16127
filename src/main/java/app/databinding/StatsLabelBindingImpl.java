/*
 * Holds one StringResource and shows its resolved text in the single label view. setStats, or
 * setVariable with id 47, stores the resource, sets bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the flags under the lock. When either bit is set, it resolves the resource
 * and writes the result to the label.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.StringResource;
import com.daltafen.ui.view.custom.GSWTransparentTextView;

/**
 * Binds item_team_stats_header, a section header of the team statistics list: the root label shows
 * the bound string resource, resolved against the view's context.
 */
public class StatsLabelBindingImpl extends StatsLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public StatsLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, because the root view is itself the label and arrives as
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private StatsLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered. The text changes only through
        // setStats or invalidateAll.
        super(bindingComponent, root, 0
            , (GSWTransparentTextView) bindings[0]
            );
        this.statsLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. The 0x3 mask in executeBindings picks it up
                // just as it picks up a new resource.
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
        // Any other id returns false. A value of another type under id 47 fails the cast with a
        // ClassCastException.
        if (47 == variableId) {
            setStats((StringResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStats(@Nullable StringResource Stats) {
        this.statsModel = Stats;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that property 47 changed before the rebind is
        // requested.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no field changes to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringResource stats = statsModel;
        java.lang.String statsResolve = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read stats != null ? stats.resolve(getRoot().getContext()) : null
            statsResolve = ((stats) != (null)) ? stats.resolve(getRoot().getContext()) : null;
        }
        // A null resource gives null text, which clears the label.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.statsLabel, statsResolve);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stats
        flag 1 (0x2L): null
    flag mapping end*/
}
