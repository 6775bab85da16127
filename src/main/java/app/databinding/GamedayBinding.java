/*
 * Binds a game-day layout whose views carry no binding expressions. The constructor only maps the
 * root ConstraintLayout, two TextViews, a Guideline and four button views into the parent's
 * fields. setViewModel stores the view model without requesting a rebind. executeBindings has no
 * views to update, so it only clears the pending flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

public class GamedayBinding extends GamedayBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // Only the root in slot 0 is found by tag; these seven ids fill slots 1 to 7 of the 8-slot
        // array.
        includes = null;
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.homeGamedayGetYou, 1);
        viewIds.put(R.id.homeGamedayReady, 2);
        viewIds.put(R.id.guidelineMiddle, 3);
        viewIds.put(R.id.homeGameDayFoodButton, 4);
        viewIds.put(R.id.homeGameDayTransitButton, 5);
        viewIds.put(R.id.homeGameDayArenaButton, 6);
        viewIds.put(R.id.homeGameDayRetailButton, 7);
    }

    private long dirtyFlags = -1;

    public GamedayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private GamedayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (View) bindings[6]
            , (View) bindings[4]
            , (View) bindings[7]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set, and only here; it keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Id 53 is the view model; a value of any other type fails the cast.
        if (53 == variableId) {
            setViewModel((app.viewmodel.GameDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.GameDayViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
