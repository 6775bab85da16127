/*
 * Binds a team leaders view model to a list section made of a RecyclerView and a title TextView.
 * Setting the item marks bit 0x4. The item's upcoming-visible ObservableBoolean and its leaders
 * ObservableField are observed as local fields 0 and 1, so their changes mark 0x1 or 0x2.
 * executeBindings uses masks to recompute only what changed: the title choice for 0xd and the list
 * for 0xe. It then hands the list to a shared RecyclerView adapter method and the chosen string to
 * the title.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

public class LeadersSectionBindingImpl extends ItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1: header flag, 0x2: leaders list, 0x4: item, 0x8: full rebind
    private long dirtyFlags = -1L;

    public LeadersSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private LeadersSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observation slot to each observable; the RecyclerView is
        // binding index 1 and the title is index 2.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to locate these views.
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone means a full rebind; it falls inside both 0xd and 0xe, so both the
                // title and the list are recomputed.
                dirtyFlags = 8L;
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
        if (57 == variableId) {
            setItem((app.viewmodel2.TeamLeadersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.viewmodel2.TeamLeadersViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onLeadersChanged((androidx.databinding.ObservableField<java.util.List<app.model.GameLeadersObject>>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to field id 0; any other id returns false and leaves the flags unchanged.
     */
    private boolean onHeaderChanged(androidx.databinding.ObservableBoolean ObservableBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLeadersChanged(androidx.databinding.ObservableField<java.util.List<app.model.GameLeadersObject>> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean headerGet = false;
        java.util.List<app.model.GameLeadersObject> leadersGet = null;
        androidx.databinding.ObservableField<java.util.List<app.model.GameLeadersObject>> leadersItemTeamLeadersField = null;
        androidx.databinding.ObservableBoolean headerItemUpcomingVisible = null;
        app.viewmodel2.TeamLeadersViewModel item = mItem;
        java.lang.String itemViewsTitleViewResourcesGetStringItemHeaderGetBooleanHeaderTeamLeadersR_stringHeaderGameLeadersR_string = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers header, item or full rebind. Example: an item change (0x4) hits both
                // 0xd and 0xe, while a header-only change (0x1) skips the list block.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        headerItemUpcomingVisible = item.getUpcomingVisible();
                    }
                    // Points observation slot 0 at the current item's boolean, so after a new item
                    // is set, updates from the old item's boolean no longer mark this binding
                    // dirty.
                    updateRegistration(0, headerItemUpcomingVisible);

                    if (headerItemUpcomingVisible != null) {
                        headerGet = headerItemUpcomingVisible.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(headerGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // True picks header_team_leaders and false picks header_game_leaders; a null
                    // item or null boolean leaves headerGet false, so the game leaders text is
                    // shown.
                    itemViewsTitleViewResourcesGetStringItemHeaderGetBooleanHeaderTeamLeadersR_stringHeaderGameLeadersR_string = ((headerGet) ? (titleView.getResources().getString(R.string.header_team_leaders)) : (titleView.getResources().getString(R.string.header_game_leaders)));
                }

                if ((dirtyFlags & 0xeL) != 0) {
                        if (item != null) {
                            leadersItemTeamLeadersField = item.getTeamLeadersField();
                        }
                        // Does the same for slot 1, the leaders field; when either the item or the
                        // field is null, leadersGet stays null and null is handed to the adapter
                        // method.
                        updateRegistration(1, leadersItemTeamLeadersField);

                        if (leadersItemTeamLeadersField != null) {
                            leadersGet = leadersItemTeamLeadersField.get();
                        }
                }
        }
        // Only list-related bits touch the RecyclerView, so a title-only change does not pass its
        // data again.
        if ((dirtyFlags & 0xeL) != 0) {
            app.databinding2.GSWBindingAdapters.setRecyclerViewData(this.recyclerView, leadersGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemViewsTitleViewResourcesGetStringItemHeaderGetBooleanHeaderTeamLeadersR_stringHeaderGameLeadersR_string);
        }
    }
}
