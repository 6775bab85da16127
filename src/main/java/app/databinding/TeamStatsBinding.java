/*
 * Binds a SettingsViewModel to a panel built from a header text, a button, an included sponsor
 * header (toolbar) and three included stat tiles. The settings' pts, ast and reb stats go to the
 * left, center and right tiles, the sponsor logo string and the required-info flag go to the
 * toolbar, and three LiveData<Boolean> values for email, name and phone validity each show or hide
 * one tile. mDirtyFlags records what changed: 0x1, 0x4 and 0x10 for the three LiveData, 0x80 for a
 * new view model and 0x100 for a full invalidate, and executeBindings reads only the groups whose
 * masks match. The child bindings are invalidated, queried, given the lifecycle owner and executed
 * along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belravel.nba.warriors.R;

import app.media.SettingsViewModel;
import app.model.AppConfig;
import app.model.TeamLeaders;
import app.ui.AppConfigState;

public class TeamStatsBinding extends ButtonPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    static {
        // Seven slots in all; the root at index 0 includes four layouts, the sponsor header at 1
        // and three copies of the stats tile at 2 to 4, each built as its own binding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[] {"layout_sponsored_by_white", "item_hm_team_stats_item", "item_hm_team_stats_item", "item_hm_team_stats_item"},
                new int[] {1, 2, 3, 4},
                new int[] {R.layout.layout_sponsored_by_white, R.layout.item_hm_team_stats_item, R.layout.item_hm_team_stats_item, R.layout.item_hm_team_stats_item});
        VIEWS = new SparseIntArray();
        // Views without binding expressions are found by id: the header text lands at index 5 and
        // the button at 6.
        VIEWS.put(R.id.textHeader, 5);
        VIEWS.put(R.id.buttonTeamStats, 6);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TeamStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS));
    }

    private TeamStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the local field count, matching the seven ids handled in
        // onFieldChange.
        super(bindingComponent, root, 7, (AppCompatButton)bindings[6], (CheckedLabelBinding) bindings[1],
                (DividerBaseBinding) bindings[3], (DividerBaseBinding) bindings[2],
                (DividerBaseBinding) bindings[4], (AppCompatTextView)bindings[5], (ConstraintLayout) bindings[0]);
        // Marks each included binding as contained, so a rebind request from a child is routed
        // through this binding.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.leftTile);
        setContainedBinding(this.centerTile);
        setContainedBinding(this.rightTile);
        this.panelLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x100 alone passes every mask used in executeBindings (0x195, 0x181, 0x180,
            // 0x184 and 0x190), so the next pass rereads all values; each child is then
            // invalidated so its own views are rebound too.
            mDirtyFlags = 0x100L;
        }
        this.toolbar.invalidateAll();
        this.centerTile.invalidateAll();
        this.leftTile.invalidateAll();
        this.rightTile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The panel's own flags are checked first; after that any child with pending work counts,
        // so a tile that needs updating makes the whole panel report pending bindings.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.centerTile.hasPendingBindings()) {
            return true;
        }
        if (this.leftTile.hasPendingBindings()) {
            return true;
        }
        if (this.rightTile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setPanelViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPanelViewModel(@Nullable SettingsViewModel mPanelViewModel) {
        this.mPanelViewModel = mPanelViewModel;
        synchronized(this) {
            // Bit 0x80 is in every read mask, so a new view model makes the next pass fetch and
            // re-register all three LiveData and refresh every tile item, visibility and toolbar
            // value.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    // Local fields 0, 2 and 4 are the view model's LiveData, 3 the sponsor header and 1, 5 and 6 the stat tiles
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type that slot holds and delegates; the helpers react
        // only to field id 0, so any other field id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangePanelViewModelIsEmailValid((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeLeftTile((DividerBaseBinding) object, fieldId);
            case 2:
                return onChangePanelViewModelIsNameValid((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeToolbar((CheckedLabelBinding) object, fieldId);
            case 4:
                return onChangePanelViewModelIsPhoneValid((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeCenterTile((DividerBaseBinding) object, fieldId);
            case 6:
                return onChangeRightTile((DividerBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(CheckedLabelBinding binding, int fieldId) {
        // Field id 0 is the whole-object change id; setting the bit and returning true tells the
        // library a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLeftTile(DividerBaseBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRightTile(DividerBaseBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCenterTile(DividerBaseBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePanelViewModelIsEmailValid(MutableLiveData<Boolean> data, int fieldId) {
        // Bit 0x1 belongs to the 0x181 mask, so an email change recomputes only the left tile's
        // visibility and leaves the other groups untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePanelViewModelIsNameValid(MutableLiveData<Boolean> data, int fieldId) {
        // Bit 0x4 belongs to the 0x184 mask, which drives the center tile's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePanelViewModelIsPhoneValid(MutableLiveData<Boolean> data, int fieldId) {
        // Bit 0x10 belongs to the 0x190 mask, which drives the right tile's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets each included binding observe its own LiveData with the same
        // lifecycle as the panel.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.centerTile.setLifecycleOwner(lifecycleOwner);
        this.leftTile.setLifecycleOwner(lifecycleOwner);
        this.rightTile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock; bits ORed into the copy further
            // down stay local to this pass.
            mDirtyFlags = 0;
        }
        LiveData<Boolean> panelViewModelIsNameValid = null;
        boolean panelViewModelIsRequiredInfoPresent = false;
        AppConfigState panelViewModelAppConfigDataHolder = null;
        boolean toolbarChecked = false;
        AppConfig panelViewModelAppConfigDataHolderValue = null;
        boolean panelViewModelIsEmailValidGetValue = false;
        LiveData<Boolean> panelViewModelIsEmailValid1 = null;
        TeamLeaders panelViewModelSettings = null;
        TeamLeaders.Stat panelViewModelSettingsPts = null;
        TeamLeaders.Stat panelViewModelSettingsReb = null;
        String panelViewModelAppConfigDataHolderValueSponsorLogoImageTeamStatsModule = null;
        int panelViewModelIsNameValidGetValueInt0b = 0;
        boolean panelViewModelIsPhoneValidGetValue = false;
        LiveData<Boolean> panelViewModelIsPhoneValid1 = null;
        SettingsViewModel mPanelViewModel = this.mPanelViewModel;
        TeamLeaders.Stat leftTileStat = null;
        int panelViewModelIsEmailValidGetValueInt0b = 0;
        boolean panelViewModelIsNameValidGetValue = false;
        int panelViewModelIsPhoneValidGetValueInt0b = 0;

        // 0x195 combines every bit that leads to a read: 0x100, 0x80 and the LiveData bits 0x1,
        // 0x4 and 0x10. Changes from the toolbar or tiles alone (0x8, 0x2, 0x20, 0x40) skip all
        // reads here.
        if ((dirtyFlags & 0x195L) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                    if (mPanelViewModel != null) {
                        // read mPanelViewModel.isEmailValid
                        panelViewModelIsEmailValid1 = mPanelViewModel.getEmailValid();
                    }
                // Registers the current email LiveData on slot 0 so its later changes reach
                // onFieldChange; when the view model is null, null is passed and the slot holds no
                // observer.
                updateLiveDataRegistration(0, panelViewModelIsEmailValid1);


                    // read ViewDataBinding.safeUnbox(mPanelViewModel.isEmailValid.getValue())
                    panelViewModelIsEmailValidGetValue = ViewDataBinding.safeUnbox(panelViewModelIsEmailValid1 != null ? panelViewModelIsEmailValid1.getValue() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(panelViewModelIsEmailValidGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read panelViewModelIsEmailValidGetValue ? 0 : GONE
                    panelViewModelIsEmailValidGetValueInt0b = (panelViewModelIsEmailValidGetValue) ? 0 : View.GONE;
            }
            if ((dirtyFlags & 0x180L) != 0) {


                    // These values are read only on 0x100 or 0x80, since none of them is
                    // registered as a local field.
                    if (mPanelViewModel != null) {
                        // read mPanelViewModel.appConfigDataHolder
                        panelViewModelAppConfigDataHolder = mPanelViewModel.getAppConfigDataHolder();
                        // read mPanelViewModel.settings
                        panelViewModelSettings = mPanelViewModel.getData();
                        // read mPanelViewModel.isRequiredInfoPresent
                        panelViewModelIsRequiredInfoPresent = mPanelViewModel.isRequiredInfoPresent();
                    }


                    if (panelViewModelAppConfigDataHolder != null) {
                        // read mPanelViewModel.appConfigDataHolder.value
                        panelViewModelAppConfigDataHolderValue = panelViewModelAppConfigDataHolder.getValue();
                    }


                    // pts goes into leftTileStat, ast into panelViewModelSettingsPts for the
                    // center tile, and reb to the right tile; a null settings object leaves all
                    // three null.
                    if (panelViewModelSettings != null) {
                        // read mPanelViewModel.settings.reb
                        panelViewModelSettingsReb = panelViewModelSettings.getReb();
                        // read mPanelViewModel.settings.pts
                        leftTileStat = panelViewModelSettings.getPts();
                        // read mPanelViewModel.settings.ast
                        panelViewModelSettingsPts = panelViewModelSettings.getAst();
                    }


                    if (panelViewModelAppConfigDataHolderValue != null) {
                        // read mPanelViewModel.appConfigDataHolder.value.sponsorLogoImageTeamStatsModule
                        panelViewModelAppConfigDataHolderValueSponsorLogoImageTeamStatsModule = panelViewModelAppConfigDataHolderValue.getSponsorLogoImageTeamStatsModule();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (mPanelViewModel != null) {
                        // read mPanelViewModel.isNameValid
                        panelViewModelIsNameValid = mPanelViewModel.getNameValid();
                    }
                // Same pattern as slot 0, for the name LiveData on slot 2.
                updateLiveDataRegistration(2, panelViewModelIsNameValid);


                        // read ViewDataBinding.safeUnbox(mPanelViewModel.isNameValid.getValue())
                        panelViewModelIsNameValidGetValue = ViewDataBinding.safeUnbox(panelViewModelIsNameValid != null ? panelViewModelIsNameValid.getValue() : null);
                    if((dirtyFlags & 0x184L) != 0) {
                        if(panelViewModelIsNameValidGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read panelViewModelIsNameValidGetValue ? 0 : GONE
                        panelViewModelIsNameValidGetValueInt0b = (panelViewModelIsNameValidGetValue) ? 0 : View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (mPanelViewModel != null) {
                        // read mPanelViewModel.isPhoneValid
                        panelViewModelIsPhoneValid1 = mPanelViewModel.getPhoneValid();
                    }
                // Same pattern again, for the phone LiveData on slot 4.
                updateLiveDataRegistration(4, panelViewModelIsPhoneValid1);


                        // read ViewDataBinding.safeUnbox(mPanelViewModel.isPhoneValid.getValue())
                        panelViewModelIsPhoneValidGetValue = ViewDataBinding.safeUnbox(panelViewModelIsPhoneValid1 != null ? panelViewModelIsPhoneValid1.getValue() : null);
                    if((dirtyFlags & 0x190L) != 0) {
                        if(panelViewModelIsPhoneValidGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read panelViewModelIsPhoneValidGetValue ? 0 : GONE
                        panelViewModelIsPhoneValidGetValueInt0b = (panelViewModelIsPhoneValidGetValue) ? 0 : View.GONE;
            }
        }

        if ((dirtyFlags & 0x180L) != 0) {

                // Stays false when the view model is null, since isRequiredInfoPresent is then
                // never read.
                toolbarChecked = panelViewModelIsRequiredInfoPresent;
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // The label receives the sponsor logo string, which is null when the view model, the
            // holder or its value is null.
            this.toolbar.setLabel(panelViewModelAppConfigDataHolderValueSponsorLogoImageTeamStatsModule);
            this.toolbar.setChecked(toolbarChecked);
            this.leftTile.setItem(leftTileStat);
            this.centerTile.setItem(panelViewModelSettingsPts);
            this.rightTile.setItem(panelViewModelSettingsReb);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // 0 is View.VISIBLE, so a true isEmailValid shows the left tile. Example: a null
            // LiveData value unboxes to false, which gives GONE.
            this.leftTile.getRoot().setVisibility(panelViewModelIsEmailValidGetValueInt0b);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The center tile follows isNameValid the same way, and the right tile below follows
            // isPhoneValid.
            this.centerTile.getRoot().setVisibility(panelViewModelIsNameValidGetValueInt0b);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.rightTile.getRoot().setVisibility(panelViewModelIsPhoneValidGetValueInt0b);
        }
        // The children run after their new items and visibilities are set, so each tile binds its
        // new stat in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(centerTile);
        executeBindingsOn(leftTile);
        executeBindingsOn(rightTile);
    }
}
