/*
 * Binds a SupportFeedbackViewModel to the included header binding and the RecyclerView. setScreen
 * raises bit 0x2, and onFieldChange raises 0x1 for header changes and 0x8 for changes to the
 * options LiveData; each of them leads to a rebind. executeBindings takes a snapshot of the flags
 * and clears them. It then pushes the sponsor logo and hasPhoneNumber into the header,
 * re-registers the options list and sends its value to the RecyclerView, and finally runs the
 * header's own pending bindings. The header shares this binding's lifecycle owner and is
 * invalidated along with it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belravel.nba.warriors.R;

/**
 * Binding of the fragment_arena_feedback layout: the included sponsored-by header shows the arena
 * feedback sponsor logo while hasPhoneNumber is true. The panels and list are found by id; the
 * fragment sets the list's adapter, and the list shows the screen's feedback options.
 */
public class ListScreenBindingImpl extends ListScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five slots: 0 root, 1 the include, 2 and 3 the panels, 4 the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root, slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_sponsored_by"},
            new int[] {1},
            new int[] {R.layout.layout_sponsored_by});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_left_panel, 2);
        sViewsWithIds.put(R.id.feedback_right_panel, 3);
        sViewsWithIds.put(R.id.feedback_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // 0x1: header binding, 0x2: view model, 0x4: full rebind, 0x8: feedback options
    private long mDirtyFlags = -1L;

    public ListScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local observable slots match onFieldChange: 0 is the header binding and 1 is the
        // options LiveData.
        super(bindingComponent, root, 2
            , (app.databinding.FlagLabelBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        setContainedBinding(this.headerBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4, so the first pass runs both blocks with a null screen:
        // the label is null, the flag is false and the list data is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately for
        // hasPendingBindings and the next pass to cover it.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 53 is the screen variable; any other id returns false and leaves the model unchanged.
        if (53 == variableId) {
            setScreen((app.viewmodel.SupportFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScreen(@Nullable app.viewmodel.SupportFeedbackViewModel screen) {
        this.viewModel = screen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registrations such as the options list observe only once an owner is set.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A header-only change (0x1) recomputes nothing below; it only marks a rebind as pending,
        // and the final executeBindingsOn call brings the header up to date.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change flagged during the pass causes another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.SupportFeedbackViewModel screen = this.viewModel;
        boolean hasPhoneNumber = false;
        app.ui.AppConfigState configState = null;
        app.model.AppConfig config = null;
        java.lang.String sponsorLogo = null;

        // 0x6 means a new screen or a full invalidate. Each null along the screen, state and
        // config chain leaves the logo null and the flag false.
        if ((dirtyFlags & 0x6L) != 0) {
            if (screen != null) {
                hasPhoneNumber = screen.hasPhoneNumber();
                configState = screen.getAppConfigDataHolder();
            }
            if (configState != null) {
                config = configState.getValue();
            }
            if (config != null) {
                sponsorLogo = config.getSponsorLogoImageArenaFeedback();
            }
            this.headerBinding.setLabel(sponsorLogo);
            this.headerBinding.setFlag(hasPhoneNumber);
        }
        // 0xe adds 0x8. An options change alone skips the header block above and only refreshes
        // the list.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<java.util.List<app.viewmodel.HomeModuleItemViewModel>> options =
                screen != null ? screen.getFeedbackOptions() : null;
            // Local id 1 sends later changes to this LiveData to onFieldChange, which raises 0x8.
            updateLiveDataRegistration(1, options);
            app.databinding2.GSWBindingAdapters.setRecyclerViewData(this.recyclerView, options != null ? options.getValue() : null);
        }
        // Runs after setLabel and setFlag, so the header applies them in this same pass.
        executeBindingsOn(headerBinding);
    }
}
