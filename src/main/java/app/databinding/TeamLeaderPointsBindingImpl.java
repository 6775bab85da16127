/*
 * Binds a team-leader row to three variables: a highlight flag, a click listener and a
 * StatLeaders.BaseLeader. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then applies only the groups whose bits are set: the leader's photo,
 * name and value, the root background colour, and the root click listener. No observable fields
 * are registered, so changes inside a BaseLeader appear only when setStats is called again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;

public class TeamLeaderPointsBindingImpl extends TeamLeaderPointsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        // No included layouts. The three ids below are views without bound expressions, which
        // mapBindings stores at indices 4 to 6.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_team_leader_three_points, 4);
        sViewsWithIds.put(R.id.underline_team_leader_three_points, 5);
        sViewsWithIds.put(R.id.dimension_team_leader_three_points, 6);
    }

    public TeamLeaderPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TeamLeaderPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the tags mapBindings used to find the bound views, including the root at index 0.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. The 0x9, 0xc, 0xa and 0x8 masks in executeBindings
                // all include it, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 11 and 15 map to the highlight flag, the click listener and the stats; any other
        // id returns false. A value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setStats((app.model.StatLeaders.BaseLeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        // The flag is kept in mEnabled and marked with bit 0x1.
        this.mEnabled = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setStats(@Nullable app.model.StatLeaders.BaseLeader stats) {
        this.mStats = stats;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean highlighted = mEnabled;
        android.view.View.OnClickListener clickListener = mClickListener;
        int highlightedViewBackgroundLayoutColorColorGswPrimaryColor = 0;
        app.model.StatLeaders.BaseLeader stats = mStats;
        java.lang.String statsTeamAbr = null;
        java.lang.String statsPlayerUrl = null;
        java.lang.String statsName = null;

        // The background is recomputed on a highlight change or a full rebind. For example,
        // setHighlighted(null) sets 0x1, and safeUnbox turns null into false, so the root gets
        // gswPrimaryColor.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean highlightedValue = ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 0x9L) != 0) {
                if (highlightedValue) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // highlighted rows use the stats cell background, others the primary colour
            highlightedViewBackgroundLayoutColorColorGswPrimaryColor = getColorFromResource(this.mboundView0,
                    highlightedValue ? R.color.backGroundCellStats : R.color.gswPrimaryColor);
        }
        // 0xc covers a stats change or a full rebind. With null stats, the URL, name and value
        // stay null and are written as null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (stats != null) {
                    statsPlayerUrl = stats.getPlayerUrl();
                    statsName = stats.getPlayerName();
                    statsTeamAbr = stats.getValue();
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {
                // Grayscale is applied only on a full rebind, not when stats change alone.
                GSWBindingAdapters.setGrayScale(this.icon, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // For example, setStats alone sets 0x4, which passes only this 0xc test. Just the
            // photo, the name in subtitle and getValue in detail are rewritten.
            GSWBindingAdapters.loadImage(this.icon, statsPlayerUrl, null, false, null, 0.0f);
            TextViewBindingAdapter.setText(this.subtitle, statsName);
            TextViewBindingAdapter.setText(this.detail, statsTeamAbr);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // The resolved colour int is wrapped in a drawable for setBackground.
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(highlightedViewBackgroundLayoutColorColorGswPrimaryColor));
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Runs on a listener change or a full rebind; a null listener is passed through
                // unchanged.
                this.mboundView0.setOnClickListener(clickListener);
        }
    }
}
