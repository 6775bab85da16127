/*
 * Binds a retail store detail screen to a RetailStoreDetailsViewModel, whose single LiveData holds
 * a Resource of store details plus a load status. When that LiveData, the view model or the whole
 * binding is marked dirty, executeBindings unpacks the details. It fills a title, description,
 * phone, website, seven hours texts and two images, and derives view visibilities from empty
 * checks and the status. A LOADING status shows the loader and an overlay, and ERROR marks the
 * included error row selected. Back, phone and website clicks go through ClickHandler objects to
 * onClick, which forwards them to whatever navigator is set at that moment.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model.RetailStoreDetailsObject;
import app.ui.inject.RetailStoreDetailsListener;
import app.viewmodel.RetailStoreDetailsViewModel;
import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

public class VenueHoursBinding extends RetailStoreDetailsFragmentBinding implements ClickHandler.Listener {
    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
            // Slot 1 (rootLayout) holds two included layouts that land in binding slots 21 and 22.
            // The 34 matches the array size passed to mapBindings.
            sIncludes = new ViewDataBinding.IncludedLayouts(34);
            sIncludes.setIncludes(1, 
            new String[] {"loader_screen", "load_content_failed"},
            new int[] {21, 22},
            new int[] {R.layout.loader_screen,
                R.layout.load_content_failed});
            // Label views with ids but no expressions get slots 23 to 33, so the superclass
            // constructor can receive them.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.returnArrow, 23);
            sViewsWithIds.put(R.id.hoursLabel, 24);
            sViewsWithIds.put(R.id.sunLabel, 25);
            sViewsWithIds.put(R.id.monLabel, 26);
            sViewsWithIds.put(R.id.tueLabel, 27);
            sViewsWithIds.put(R.id.wedLabel, 28);
            sViewsWithIds.put(R.id.thuLabel, 29);
            sViewsWithIds.put(R.id.friLabel, 30);
            sViewsWithIds.put(R.id.satLabel, 31);
            sViewsWithIds.put(R.id.aboutLabel, 32);
            sViewsWithIds.put(R.id.aboutText, 33);
    }
    // views
        @NonNull
        private final ConstraintLayout rootLayout;
        /**
         * Included loader and error bindings taken from slots 21 and 22. This binding drives them
         * through its invalidate, lifecycle and execute calls.
         */
        @Nullable
        private final LoadingBinding mboundView1;
        @Nullable
        private final SelectableRowBinding mboundView2;
        @NonNull
        private final View mboundView30;
        @NonNull
        private final CardView mboundView5;
        @NonNull
        private final ImageView logoImage;
    // listeners
        @Nullable
        private final View.OnClickListener mcallback6;
        @Nullable
        private final View.OnClickListener mcallback4;
        @Nullable
        private final View.OnClickListener mcallback5;

    public VenueHoursBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private VenueHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed LiveData, which executeBindings
        // registers as id 0 and onFieldChange handles.
        super(bindingComponent, root, 1
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[17]
            , (TextView) bindings[30]
            , (ImageView) bindings[2]
            , (TextView) bindings[24]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (ImageView) bindings[23]
            , (ImageView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[31]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[25]
            , (TextView) bindings[16]
            , (TextView) bindings[29]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[27]
            , (View) bindings[11]
            , (View) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[28]
            );
        this.hours5Text.setTag(null);
        this.heroImage.setTag(null);
        this.hoursLayout.setTag(null);
        this.websiteText.setTag(null);
        // Views reachable only by slot are kept in private fields. mboundView30 holds the view at
        // slot 20, which executeBindings uses as the loading overlay.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.mboundView1 = (LoadingBinding) bindings[21];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (SelectableRowBinding) bindings[22];
        setContainedBinding(this.mboundView2);
        this.mboundView30 = (View) bindings[20];
        this.mboundView30.setTag(null);
        this.mboundView5 = (CardView) bindings[4];
        this.mboundView5.setTag(null);
        this.logoImage = (ImageView) bindings[5];
        this.logoImage.setTag(null);
        this.hours1Text.setTag(null);
        this.phoneText.setTag(null);
        this.backButton.setTag(null);
        this.hours6Text.setTag(null);
        this.rootScrollView.setTag(null);
        this.descriptionText.setTag(null);
        this.hours0Text.setTag(null);
        this.hours4Text.setTag(null);
        this.titleText.setTag(null);
        this.hours2Text.setTag(null);
        this.detailsDivider.setTag(null);
        this.contactDivider.setTag(null);
        this.hours3Text.setTag(null);
        setRootTag(root);
        // listeners
        mcallback5 = new ClickHandler(this, 2);
        mcallback6 = new ClickHandler(this, 3);
        mcallback4 = new ClickHandler(this, 1);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind. That first
        // bind also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is part of the 0xd data mask, and it is the only
                // bit that attaches the click listeners.
                mDirtyFlags = 0x8L;
        }
        // The included loader and error bindings keep their own flags, so they are invalidated
        // before the single rebind request.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding or either included binding has dirty bits left. The
        // lock guards mDirtyFlags against setters running concurrently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 routes to setNavigator and id 53 to setViewModel. Other ids return false, so the
        // caller knows the variable was not consumed.
        if (21 == variableId) {
            setNavigator((RetailStoreDetailsListener) variable);
        }
        else if (53 == variableId) {
            setViewModel((RetailStoreDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigator(@Nullable RetailStoreDetailsListener Navigator) {
        this.navigator = Navigator;
        synchronized(this) {
            // Bit 0x2 lies outside the 0xd mask, so a new navigator causes a pass that updates no
            // views. onClick reads the navigator at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RetailStoreDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside 0xd, so a new view model triggers a fresh read of its details
            // LiveData, moves the observer to it and rebinds every data view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included loader and error bindings get the same lifecycle owner, so any LiveData
        // they observe follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the details LiveData, is ever registered. Its change becomes dirty
        // bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeState((MutableLiveData<Resource<RetailStoreDetailsObject>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(MutableLiveData<Resource<RetailStoreDetailsObject>> State, int fieldId) {
        // fieldId 0 is what a LiveData change reports. Returning true requests the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the dirty bits and clears them under the lock. A change arriving mid-pass then
        // sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RetailStoreDetailsViewModel viewModel = this.viewModel;
        // 0xd combines the LiveData (0x1), view model (0x4) and full-refresh (0x8) bits, and any
        // of them means the details must be read again. Example: after setNavigator alone the
        // flags are 0x2, and 0x2 & 0xd is 0, so nothing is recomputed.
        long stateDirtyFlags = dirtyFlags & 0xdL;
        String hours5Value = null;
        String heroImageUrl;
        boolean isError;
        int websiteVisibility;
        boolean isLoading;
        int contactDividerVisibility;
        int hoursLayoutVisibility;
        String logoUrl;
        String titleValue;
        int logoCardVisibility;
        String hours2Value;
        String hours4Value;
        int detailsDividerVisibility;
        int loadingOverlayVisibility;
        String hours3Value;
        String websiteValue;
        String hours1Value;
        int phoneVisibility;
        int descriptionVisibility;
        String phoneValue;
        String hours0Value;
        String descriptionValue;
        String hours6Value;

        if (stateDirtyFlags != 0) {
            LiveData<Resource<RetailStoreDetailsObject>> viewModelState = null;
            if (viewModel != null) {
                viewModelState = viewModel.getDetailsLiveData();
            }
            // Moves the id-0 observer to the current LiveData, or removes it when the view model
            // is null. Changes to an old model's LiveData then stop reaching this binding.
            updateLiveDataRegistration(0, viewModelState);
            Resource<RetailStoreDetailsObject> viewModelStateGetValue = null;
            if (viewModelState != null) {
                viewModelStateGetValue = viewModelState.getValue();
            }
            RetailStoreDetailsObject details = null;
            ResourceState status = null;
            // A missing Resource leaves both details and status null, which gives the same views
            // as a Resource without data and without a status.
            if (viewModelStateGetValue != null) {
                details = viewModelStateGetValue.getData();
                status = viewModelStateGetValue.getStatus();
            }
            boolean blankDetails;
            boolean hasLogo;
            boolean contactEmpty;
            boolean allHoursEmpty;
            // With no details, every text becomes null and every derived boolean false. All views
            // built from them then stay visible except the logo card, and the overlay too unless
            // the status is LOADING.
            if (details != null) {
                heroImageUrl = details.getHeroImage();
                hours5Value = details.getHours5();
                contactEmpty = details.isContactEmpty();
                logoUrl = details.getLogo();
                titleValue = details.getTitle();
                hours0Value = details.getHours0();
                // The logo card is shown only when the logo string is non-empty. The logo image is
                // still loaded from logoUrl either way.
                hasLogo = !details.getLogo().isEmpty();
                hours2Value = details.getHours2();
                hours4Value = details.getHours4();
                phoneValue = details.getPhone();
                hours6Value = details.getHours6();
                blankDetails = details.isBlankDetails();
                descriptionValue = details.getDescription();
                hours3Value = details.getHours3();
                websiteValue = details.getWebsite();
                hours1Value = details.getHours1();
                allHoursEmpty = details.isAllHoursEmpty();
            } else {
                heroImageUrl = null;
                hours5Value = null;
                logoUrl = null;
                titleValue = null;
                hours0Value = null;
                hours2Value = null;
                hours4Value = null;
                hours6Value = null;
                descriptionValue = null;
                hours3Value = null;
                websiteValue = null;
                hours1Value = null;
                phoneValue = null;
                allHoursEmpty = false;
                contactEmpty = false;
                hasLogo = false;
                blankDetails = false;
            }
            if (stateDirtyFlags != 0) {
                dirtyFlags |= contactEmpty ? 512L : 256L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= hasLogo ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= blankDetails ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= allHoursEmpty ? 32768L : 16384L;
            }
            // Data and status are read independently. Details present in a LOADING or ERROR
            // Resource are therefore still bound beneath the loader or error view.
            isLoading = status == ResourceState.LOADING;
            isError = status == ResourceState.ERROR;
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= isLoading ? 131072L : 65536L;
            }
            contactDividerVisibility = contactEmpty ? View.GONE : View.VISIBLE;
            logoCardVisibility = hasLogo ? View.VISIBLE : View.GONE;
            detailsDividerVisibility = blankDetails ? View.GONE : View.VISIBLE;
            // Each boolean maps true to GONE, except hasLogo and isLoading, which map true to
            // VISIBLE.
            hoursLayoutVisibility = allHoursEmpty ? View.GONE : View.VISIBLE;
            loadingOverlayVisibility = isLoading ? View.VISIBLE : View.GONE;
            boolean phoneEmpty;
            // A null phone counts as not empty, so the phone view stays VISIBLE with null text,
            // and only an empty string hides it. Example: phone "" gives phoneEmpty true and
            // phoneVisibility GONE. Description and website follow the same rule.
            if (phoneValue != null) {
                phoneEmpty = phoneValue.isEmpty();
            } else {
                phoneEmpty = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= phoneEmpty ? 32L : 16L;
            }
            boolean descriptionEmpty;
            if (descriptionValue != null) {
                descriptionEmpty = descriptionValue.isEmpty();
            } else {
                descriptionEmpty = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= descriptionEmpty ? 2048L : 1024L;
            }
            boolean websiteEmpty;
            if (websiteValue != null) {
                websiteEmpty = websiteValue.isEmpty();
            } else {
                websiteEmpty = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= websiteEmpty ? 128L : 64L;
            }
            phoneVisibility = phoneEmpty ? View.GONE : View.VISIBLE;
            descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
            websiteVisibility = websiteEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These defaults never reach a view. The updates below use the same 0xd mask as the
            // branch above, so they run only when real values were computed.
            websiteValue = null;
            logoUrl = null;
            hours0Value = null;
            heroImageUrl = null;
            descriptionValue = null;
            hours6Value = null;
            phoneValue = null;
            hours1Value = null;
            hours4Value = null;
            titleValue = null;
            hours2Value = null;
            hours3Value = null;
            isError = false;
            isLoading = false;
            hoursLayoutVisibility = 0;
            websiteVisibility = 0;
            loadingOverlayVisibility = 0;
            logoCardVisibility = 0;
            phoneVisibility = 0;
            descriptionVisibility = 0;
            detailsDividerVisibility = 0;
            contactDividerVisibility = 0;
        }

        // Every data view is written together whenever 0x1, 0x4 or 0x8 is set, since all of them
        // derive from the one details Resource.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.hours5Text, hours5Value);
            GSWBindingAdapters.loadImage(this.heroImage, heroImageUrl, null, false, null, 0f);
            this.hoursLayout.setVisibility(hoursLayoutVisibility);
            TextViewBindingAdapter.setText(this.websiteText, websiteValue);
            this.websiteText.setVisibility(websiteVisibility);
            // isLoading drives both the included loader and the overlay view. isError reaches the
            // included error row through setSelected.
            this.mboundView1.setLoading(isLoading);
            this.mboundView2.setSelected(isError);
            this.mboundView30.setVisibility(loadingOverlayVisibility);
            this.mboundView5.setVisibility(logoCardVisibility);
            GSWBindingAdapters.loadImage(this.logoImage, logoUrl, null, false, null, 0f);
            TextViewBindingAdapter.setText(this.hours1Text, hours1Value);
            TextViewBindingAdapter.setText(this.phoneText, phoneValue);
            this.phoneText.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(this.hours6Text, hours6Value);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionValue);
            this.descriptionText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.hours0Text, hours0Value);
            TextViewBindingAdapter.setText(this.hours4Text, hours4Value);
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            TextViewBindingAdapter.setText(this.hours2Text, hours2Value);
            this.detailsDivider.setVisibility(detailsDividerVisibility);
            this.contactDivider.setVisibility(contactDividerVisibility);
            TextViewBindingAdapter.setText(this.hours3Text, hours3Value);
        }
        // Listeners are attached only on a full refresh. They can stay in place afterwards because
        // they read the navigator when clicked.
        if ((dirtyFlags & 8L) != 0) {
            this.websiteText.setOnClickListener(mcallback6);
            this.phoneText.setOnClickListener(mcallback5);
            this.backButton.setOnClickListener(mcallback4);
        }
        // Runs the included bindings after setLoading and setSelected above, so those values apply
        // in this pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }

    /**
     * Dispatches on the source id given to each ClickHandler: 1 (back button) calls goBack, 2
     * (phone text) calls onCallClick and 3 (website text) calls onWebsiteClick. Clicks while no
     * navigator is set are ignored, and any other id does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        RetailStoreDetailsListener navigator = this.navigator;
        switch(sourceId) {
            case 1: {
                if (navigator != null) {
                    navigator.goBack();
                }
                break;
            }
            case 2: {
                if (navigator != null) {
                    navigator.onCallClick();
                }
                break;
            }
            case 3: {
                if (navigator != null) {
                    navigator.onWebsiteClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
