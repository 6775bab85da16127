/*
 * Binds a player detail header layout to a PlayerSpriteViewModel. Seven LiveData values (position
 * text, position flag, height, weight, image, draft and college) are observed and pushed into the
 * header image, the logo, the title, the subtitle and the included tab header. Each setter or
 * LiveData change ORs a bit into mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose mask
 * intersects them. Bit 0x400 marks a new view model and 0x1000 marks a full invalidate, and both
 * appear in every mask. Three contained bindings are invalidated, given the lifecycle owner and
 * executed alongside this one.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.viewmodel.PlayerBioViewModel;
import app.viewmodel.PlayerSpriteViewModel;
import com.daltafen.ui.view.custom.GSWContentViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belravel.nba.warriors.R;

public class PlayerDetailsBinding extends TeamPagerBinding {
    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
            // Records the layouts pulled in through include tags. Slot 0 (the root) holds two
            // includes at binding slots 9 and 10, and slot 1 holds one at slot 8. The static
            // initializer runs once, and every instance reuses these tables.
            sIncludes = new ViewDataBinding.IncludedLayouts(16);
            sIncludes.setIncludes(0, 
            new String[] {"loader_screen", "load_content_failed"},
            new int[] {9, 10},
            new int[] {R.layout.loader_screen,
                R.layout.load_content_failed});
            sIncludes.setIncludes(1, 
            new String[] {"layout_sponsored_by"},
            new int[] {8},
            new int[] {R.layout.layout_sponsored_by});
            // Maps view ids that carry no binding expressions to fixed indexes, so mapBindings
            // places them at slots 7 and 11 to 15 of the bindings array.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.include, 7);
            sViewsWithIds.put(R.id.teams_appbar, 11);
            sViewsWithIds.put(R.id.collapseActionView, 12);
            sViewsWithIds.put(R.id.tabLayoutPlayerDetails, 13);
            sViewsWithIds.put(androidx.biometric.R.id.scrollView, 14);
            sViewsWithIds.put(R.id.pagerPlayerDetails, 15);
    }
    // views
        @NonNull
        private final ConstraintLayout mboundView1;
        @NonNull
        private final LinearLayout mboundView6;

    /**
     * Inflation entry point. mapBindings walks the root view and fills a 16-slot array using
     * sIncludes and sViewsWithIds, and the private constructor then unpacks that array.
     */
    public PlayerDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PlayerDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the local field count, which matches the local field ids 0 to 9 handled in
        // onFieldChange. Each cast must agree with the view type that mapBindings stored at that
        // index, or construction fails with ClassCastException.
        super(bindingComponent, root, 10
            , (CollapsingToolbarLayout) bindings[12]
            , (app.databinding.SelectableRowBinding) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (app.databinding.FlagLabelBinding) bindings[8]
            , (app.databinding.LoadingBinding) bindings[9]
            , (com.daltafen.ui.view.custom.GSWContentViewPager) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (AppBarLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Registering the included bindings makes them children of this one, so hasPendingBindings
        // finds their pending work and executeBindingsOn runs it.
        setContainedBinding(this.headerBinding);
        this.logoImage.setTag(null);
        setContainedBinding(this.tabHeaderBinding);
        setContainedBinding(this.contentBinding);
        // Views that have expressions but no id are reachable only through the array, so they are
        // kept in private fields. setTag(null) clears the tag each bound view carried for lookup.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.headerImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Tags the root with this binding. invalidateAll then replaces the all-ones initial flags
        // with 0x1000 and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-refresh bit, and every mask in executeBindings includes it,
                // so the next pass recomputes every value. Assigning rather than OR-ing drops any
                // bits already set, and nothing is lost because 0x1000 covers all of them.
                mDirtyFlags = 0x1000L;
        }
        // Included bindings keep their own dirty flags, so each must be invalidated separately
        // before the single rebind request.
        tabHeaderBinding.invalidateAll();
        contentBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any included binding still has dirty bits. The
        // lock guards mDirtyFlags against setters and listeners running concurrently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Generic setter keyed by variable id: id 57 goes to setTeamModel and id 7 goes to
        // setPresenter. Any other id returns false, so the caller knows the variable was not
        // consumed. A value of the wrong type fails the cast with ClassCastException.
        if (57 == variableId) {
            setTeamModel((PlayerSpriteViewModel) variable);
        }
        else if (7 == variableId) {
            setPresenter((PlayerBioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeamModel(@Nullable PlayerSpriteViewModel TeamModel) {
        this.teamViewModel = TeamModel;
        synchronized(this) {
            // 0x400 sits in every LiveData mask, so a new model makes executeBindings fetch and
            // re-register all seven LiveData again. Passing null re-registers with null, which
            // removes the observers left on the previous model.
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding that property 57 changed. requestRebind then
        // schedules executeBindings rather than running it inline.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setPresenter(@Nullable PlayerBioViewModel Presenter) {
        this.scheduleViewModel = Presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Included bindings observe through their own registrations, so they must receive the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        tabHeaderBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable changes. The local field id chosen at registration
        // selects a handler, which sets dirty bit 1 << id. For example, the height LiveData is
        // registered as id 2, so its change sets 0x4 and only the 0x1414 title block reruns.
        // Unknown ids return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLoaderScreen((app.databinding.LoadingBinding) object, fieldId);
            case 1 :
                return onChangeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePrimaryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSecondaryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeResourceText((androidx.lifecycle.MutableLiveData<Resource<java.lang.String>>) object, fieldId);
            case 6 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSponsoredBy((app.databinding.FlagLabelBinding) object, fieldId);
            case 8 :
                return onChangeLoadContentFailed((app.databinding.SelectableRowBinding) object, fieldId);
            case 9 :
                return onChangeHeading((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoaderScreen(app.databinding.LoadingBinding LoaderScreen, int fieldId) {
        // fieldId 0 is what a change of the whole observable reports, so the bit is set and true
        // requests a rebind. A change to any single property returns false. Every handler below
        // follows the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(androidx.lifecycle.MutableLiveData<java.lang.String> Name, int fieldId) {
        // Local field 1 is the position-text LiveData registered in executeBindings, whatever this
        // handler is named. Its bit 0x2 selects the 0x1402 block that sets the tab header label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryText(androidx.lifecycle.MutableLiveData<java.lang.String> PrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Visible, int fieldId) {
        // Local field 3 is the has-position-text LiveData. Bit 0x8 feeds the 0x1408 block that
        // sets the tab header flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryText(androidx.lifecycle.MutableLiveData<java.lang.String> SecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResourceText(androidx.lifecycle.MutableLiveData<Resource<java.lang.String>> ResourceText, int fieldId) {
        // Local field 5 is the image LiveData whose Resource wraps the header image URL. Bit 0x20
        // selects the 0x1420 block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSponsoredBy(app.databinding.FlagLabelBinding SponsoredBy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadContentFailed(app.databinding.SelectableRowBinding LoadContentFailed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeading(androidx.lifecycle.MutableLiveData<java.lang.String> Heading, int fieldId) {
        // Local field 9 is the college LiveData. Bit 0x200 selects the 0x1600 block that reloads
        // the logo image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the dirty bits and clears them under the lock. A change arriving during this
        // pass then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model field once, so the whole pass works against one instance even if
        // setTeamModel runs meanwhile.
        app.viewmodel.PlayerSpriteViewModel teamViewModel = this.teamViewModel;
        java.lang.String collegeLiveDataGetValue = null;
        java.lang.String positionTextGet = null;
        java.lang.String heightLiveDataGetValueHeightLiveDataValueWeightLiveDataGetValue = null;
        java.lang.Boolean positionFlagGet = null;
        java.lang.String imageLiveDataGetDataImageLiveDataGetValue = null;
        java.lang.String draftLiveDataGetValue = null;

        // 0x167e is the union of every block mask below. When none of those bits is set, the
        // locals stay null, and the same masks skip the view updates further down.
        if ((dirtyFlags & 0x167eL) != 0) {
            if ((dirtyFlags & 0x1402L) != 0) {
                LiveData<java.lang.String> positionText = null;
                if (teamViewModel != null) {
                    positionText = teamViewModel.getPositionText();
                }
                // Re-registering on each pass moves the observer from any earlier LiveData to the
                // current one, and null removes it. The id passed here must match the
                // onFieldChange case for this value.
                updateLiveDataRegistration(1, positionText);
                if (positionText != null) {
                    positionTextGet = positionText.getValue();
                }
            }
            if ((dirtyFlags & 0x1414L) != 0) {
                LiveData<java.lang.String> heightLiveData = null;
                LiveData<java.lang.String> weightLiveData = null;
                if (teamViewModel != null) {
                    heightLiveData = teamViewModel.getHeightLiveData();
                    weightLiveData = teamViewModel.getWeightLiveData();
                }
                updateLiveDataRegistration(2, heightLiveData);
                updateLiveDataRegistration(4, weightLiveData);
                // Height and weight are separate observables feeding one output, so a change to
                // either one (bit 0x4 or 0x10) rebuilds the combined text.
                java.lang.String heightLiveDataGetValue = heightLiveData != null ? heightLiveData.getValue() : null;
                // String concatenation writes null as "null". For example, height "185 cm" with a
                // null weight gives "185 cm null".
                java.lang.String weightLiveDataGetValue = weightLiveData != null ? weightLiveData.getValue() : null;
                // height and weight are shown as one line separated by a space
                heightLiveDataGetValueHeightLiveDataValueWeightLiveDataGetValue = heightLiveDataGetValue + " " + weightLiveDataGetValue;
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                LiveData<java.lang.Boolean> positionFlag = null;
                if (teamViewModel != null) {
                    positionFlag = teamViewModel.getHasPositionText();
                }
                updateLiveDataRegistration(3, positionFlag);
                if (positionFlag != null) {
                    positionFlagGet = positionFlag.getValue();
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                LiveData<Resource<java.lang.String>> imageLiveData = null;
                if (teamViewModel != null) {
                    imageLiveData = teamViewModel.getImageLiveData();
                }
                updateLiveDataRegistration(5, imageLiveData);
                Resource<java.lang.String> imageLiveDataGetValue = null;
                if (imageLiveData != null) {
                    imageLiveDataGetValue = imageLiveData.getValue();
                }
                // Only the data part of the Resource is shown. With no Resource yet, or one
                // without data, the URL stays null.
                if (imageLiveDataGetValue != null) {
                    imageLiveDataGetDataImageLiveDataGetValue = imageLiveDataGetValue.getData();
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                LiveData<java.lang.String> draftLiveData = null;
                if (teamViewModel != null) {
                    draftLiveData = teamViewModel.getDraftLiveData();
                }
                updateLiveDataRegistration(6, draftLiveData);
                if (draftLiveData != null) {
                    draftLiveDataGetValue = draftLiveData.getValue();
                }
            }
            // College shares mask 0x1600 with the logo update below, so changes to the other
            // LiveData leave the logo untouched.
            if ((dirtyFlags & 0x1600L) != 0) {
                LiveData<java.lang.String> collegeLiveData = null;
                if (teamViewModel != null) {
                    collegeLiveData = teamViewModel.getCollegeLiveData();
                }
                updateLiveDataRegistration(9, collegeLiveData);
                if (collegeLiveData != null) {
                    collegeLiveDataGetValue = collegeLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            // Runs only when bit 0x200, 0x400 or 0x1000 is set. It passes the college value to the
            // app's image adapter for logoImage.
            GSWBindingAdapters.loadImage(this.logoImage, collegeLiveDataGetValue, null, false, null, 0f);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            // Flag and label go into the included tab header before executeBindingsOn runs it
            // below, so they take effect in this same pass.
            this.tabHeaderBinding.setFlag(positionFlagGet);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            this.tabHeaderBinding.setLabel(positionTextGet);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            GSWBindingAdapters.loadImage(this.headerImage, imageLiveDataGetDataImageLiveDataGetValue, null, false, null, 0f);
        }
        if ((dirtyFlags & 0x1414L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so rebinding an unchanged value causes no extra layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, heightLiveDataGetValueHeightLiveDataValueWeightLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, draftLiveDataGetValue);
        }
        // Runs the included bindings after their inputs were set above. Without these calls their
        // dirty bits would stay pending.
        executeBindingsOn(tabHeaderBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
