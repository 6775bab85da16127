/*
 * Fills a restaurant details screen from one LiveData of Resource<RestaurantDetailsObject> taken
 * from RestaurantDetailsViewModel. The resource's data supplies the texts, images and per-section
 * visibility, and its status drives an included loader, an included failure view and an overlay.
 * The two included bindings are held as contained bindings, and invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to them from here. Setters and the LiveData
 * callback mark bits in mDirtyFlags, and executeBindings clears those bits and rewrites every data
 * view whenever a data-related bit is set. Taps on back, phone and website go through ClickHandler
 * ids 1 to 3 to the RestaurantDetailsNavigator stored in ViewModel.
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
import app.ui.inject.RestaurantDetailsNavigator;

import com.daltafen.domain.model.RestaurantDetailsObject;
import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel;
import com.belravel.nba.warriors.R;

/**
 * Three clickable views share this class as their ClickHandler.Listener, and the source id given
 * to each ClickHandler selects the navigator call in onClick.
 */
public class RestaurantDetailsBindingImpl extends RestaurantDetailsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 34 must match the slot count that mapBindings fills in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The loader and failure layouts are included inside the view at slot 1. Their bindings
        // land in slots 21 and 22, which the constructor casts to LoadingBinding and
        // SelectableRowBinding.
        sIncludes.setIncludes(1, 
            new String[] {"loader_screen", "load_content_failed"},
            new int[] {21, 22},
            new int[] {R.layout.loader_screen,
                R.layout.load_content_failed});
        // These views have ids but no binding expression. The labels, the about text and the
        // return arrow take slots 23 to 33, so the base class can expose them without this class
        // binding them.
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
    private final ConstraintLayout mboundView1;
    /**
     * These are the bindings of the two included layouts. The failure layout's binding is typed
     * SelectableRowBinding and is driven through setSelected.
     */
    @Nullable
    private final LoadingBinding mboundView21;
    @Nullable
    private final SelectableRowBinding mboundView22;
    /**
     * This overlay in slot 20 is shown only while the resource status is LOADING.
     */
    @NonNull
    private final View mboundView20;
    /**
     * The card around the logo image in slot 5 is shown only when the details report a logo.
     */
    @NonNull
    private final CardView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;

    public RestaurantDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private RestaurantDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the details LiveData registered at id 0 in
        // executeBindings.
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
        this.fridayText.setTag(null);
        this.heroImage.setTag(null);
        this.hoursLayout.setTag(null);
        this.websiteText.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setContainedBinding makes each included binding a child of this one, so the child's
        // rebind requests go through this binding.
        this.mboundView21 = (LoadingBinding) bindings[21];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (SelectableRowBinding) bindings[22];
        setContainedBinding(this.mboundView22);
        this.mboundView20 = (View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView4 = (CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mondayText.setTag(null);
        this.phoneText.setTag(null);
        this.returnMenuButton.setTag(null);
        this.saturdayText.setTag(null);
        this.scrollView.setTag(null);
        this.descriptionText.setTag(null);
        this.sundayText.setTag(null);
        this.thursdayText.setTag(null);
        this.titleText.setTag(null);
        this.tuesdayText.setTag(null);
        this.contactDivider.setTag(null);
        this.aboutDivider.setTag(null);
        this.wednesdayText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 1);
        mCallback7 = new ClickHandler(this, 2);
        mCallback8 = new ClickHandler(this, 3);
        // This call comes last because it touches mboundView21 and mboundView22 and requests the
        // first rebind, so every field must be set before it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both masks in executeBindings (0xd and 0x8), so the first pass fills
                // every view and attaches the listeners. The included bindings are invalidated
                // too, so they rebind in the same pass.
                mDirtyFlags = 0x8L;
        }
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings can have pending work of their own, so they are checked after this
        // binding's own bits.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 goes to setViewModel, which takes the navigator type, and id 53 goes to
        // setDetailsModel. Any other id returns false.
        if (21 == variableId) {
            setViewModel((RestaurantDetailsNavigator) variable);
        }
        else if (53 == variableId) {
            setDetailsModel((RestaurantDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RestaurantDetailsNavigator ViewModel) {
        this.ViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in neither mask of executeBindings, so a new navigator changes no view.
            // onClick reads ViewModel at tap time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setDetailsModel(@Nullable RestaurantDetailsViewModel restaurantDetailsViewModel) {
        this.restaurantDetailsViewModel = restaurantDetailsViewModel;
        synchronized(this) {
            // 0x4 is part of mask 0xd, so a new details model moves the LiveData registration and
            // rewrites all data views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on means the included bindings use the same lifecycle owner as this
        // one.
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the details LiveData registered in executeBindings, and no
                // other local field exists.
                return onChangeDetailsData((MutableLiveData<Resource<RestaurantDetailsObject>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsData(MutableLiveData<Resource<RestaurantDetailsObject>> DetailsData, int fieldId) {
        // Only a whole-value change (fieldId 0) marks 0x1 and returns true, so that a rebind
        // follows. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives mid-pass
            // sets new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RestaurantDetailsViewModel model = restaurantDetailsViewModel;
        boolean detailsLoading = false;
        boolean detailsIsError = false;
        String detailsWebsite = null;
        String detailsHeroImage = null;
        String detailsFriday = null;
        String detailsLogo = null;
        String detailsTitle = null;
        String detailsSunday = null;
        String detailsTuesday = null;
        String detailsThursday = null;
        String detailsSaturday = null;
        String detailsDescription = null;
        String detailsWednesday = null;
        String detailsMonday = null;
        String detailsPhone = null;
        int websiteVisibility = 0;
        int phoneVisibility = 0;
        int hoursVisibility = 0;
        int aboutDividerVisibility = 0;
        int logoCardVisibility = 0;
        int contactDividerVisibility = 0;
        int overlayVisibility = 0;
        int descriptionVisibility = 0;

        // 0xd covers the details data (0x1), a new details model (0x4) and a full rebind (0x8).
        // Every derived value is recomputed together because all of them come from one Resource.
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Resource<RestaurantDetailsObject>> detailsData = null;
                if (model != null) {
                    detailsData = model.getRestaurantDetails();
                }
                // Registering on every pass makes observation follow the LiveData of the current
                // model. A null model registers null and leaves every value below at its default.
                updateLiveDataRegistration(0, detailsData);

                Resource<RestaurantDetailsObject> detailsResource = null;
                if (detailsData != null) {
                    detailsResource = detailsData.getValue();
                }

                RestaurantDetailsObject details = null;
                ResourceState detailsState = null;
                // The resource carries both the data and its status. When the resource is null,
                // the loader and failure views are switched off and every visibility stays
                // VISIBLE, except the logo card, which needs getHasLogo to be true.
                if (detailsResource != null) {
                    details = detailsResource.getData();
                    detailsState = detailsResource.getStatus();
                }

                boolean detailsNoAbout = false;
                RestaurantDetailsObject.Location detailsLocation = null;
                boolean detailsShowLogo = false;
                boolean detailsNoContactInfo = false;
                boolean detailsNoHours = false;
                if (details != null) {
                    detailsWebsite = details.getWebsite();
                    detailsHeroImage = details.getHeroImage();
                    detailsFriday = details.getFridayHours();
                    detailsNoAbout = details.getNoAbout();
                    detailsLogo = details.getLogo();
                    detailsTitle = details.getTitle();
                    detailsSunday = details.getSundayHours();
                    detailsLocation = details.getLocation();
                    detailsShowLogo = details.getHasLogo();
                    detailsTuesday = details.getTuesdayHours();
                    detailsThursday = details.getThursdayHours();
                    detailsSaturday = details.getSaturdayHours();
                    detailsNoContactInfo = details.getNoContactInfo();
                    detailsDescription = details.getDescription();
                    detailsWednesday = details.getWednesdayHours();
                    detailsMonday = details.getMondayHours();
                    detailsNoHours = details.getNoHours();
                }

                if((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= detailsNoAbout ? 0x20L : 0x10L;
                }
                if((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= detailsShowLogo ? 0x80000L : 0x40000L;
                }
                if((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= detailsNoContactInfo ? 0x200L : 0x100L;
                }
                if((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= detailsNoHours ? 0x2000L : 0x1000L;
                }

                // The status maps onto the included views. LOADING turns on the loader and the
                // overlay, ERROR turns on the failure view through setSelected, and any other
                // status, or none, turns both off.
                detailsLoading = detailsState == ResourceState.LOADING;
                detailsIsError = detailsState == ResourceState.ERROR;
                if((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= detailsLoading ? 0x8000L : 0x4000L;
                }

                boolean detailsWebsiteEmpty = false;
                if (detailsWebsite != null) {
                    detailsWebsiteEmpty = detailsWebsite.isEmpty();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= detailsWebsiteEmpty ? 0x800L : 0x400L;
                }

                // The flags work in opposite senses: the no-about, no-contact and no-hours flags
                // hide their parts when true, while getHasLogo shows the logo card when true.
                aboutDividerVisibility = detailsNoAbout ? View.GONE : View.VISIBLE;
                logoCardVisibility = detailsShowLogo ? View.VISIBLE : View.GONE;
                contactDividerVisibility = detailsNoContactInfo ? View.GONE : View.VISIBLE;
                hoursVisibility = detailsNoHours ? View.GONE : View.VISIBLE;
                overlayVisibility = detailsLoading ? View.VISIBLE : View.GONE;

                // The phone comes from the nested location. With no location it stays null, and
                // null does not count as empty, so phoneText stays VISIBLE with null text.
                if (detailsLocation != null) {
                    detailsPhone = detailsLocation.getPhone();
                }

                boolean detailsDescriptionEmpty = false;
                if (detailsDescription != null) {
                    detailsDescriptionEmpty = detailsDescription.isEmpty();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= detailsDescriptionEmpty ? 0x80L : 0x40L;
                }
                // Example: a website of "" gives GONE, while a non-empty or null website gives
                // VISIBLE. The description follows the same rule.
                websiteVisibility = detailsWebsiteEmpty ? View.GONE : View.VISIBLE;
                descriptionVisibility = detailsDescriptionEmpty ? View.GONE : View.VISIBLE;

                boolean detailsPhoneEmpty = false;
                if (detailsPhone != null) {
                    detailsPhoneEmpty = detailsPhone.isEmpty();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= detailsPhoneEmpty ? 0x20000L : 0x10000L;
                }
                phoneVisibility = detailsPhoneEmpty ? View.GONE : View.VISIBLE;
        }

        // Every data view is written on any matching pass, even if only one value changed, because
        // this class has no finer masks.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.fridayText, detailsFriday);
            GSWBindingAdapters.loadImage(this.heroImage, detailsHeroImage, null, false, null, 0.0f);
            this.hoursLayout.setVisibility(hoursVisibility);
            TextViewBindingAdapter.setText(this.websiteText, detailsWebsite);
            this.websiteText.setVisibility(websiteVisibility);
            // The loader and failure bindings receive their values here, and executeBindingsOn
            // binds them at the end of this method.
            this.mboundView21.setLoading(detailsLoading);
            this.mboundView22.setSelected(detailsIsError);
            this.mboundView20.setVisibility(overlayVisibility);
            this.mboundView4.setVisibility(logoCardVisibility);
            // The logo image is loaded even when its card is hidden.
            GSWBindingAdapters.loadImage(this.mboundView5, detailsLogo, null, false, null, 0.0f);
            TextViewBindingAdapter.setText(this.mondayText, detailsMonday);
            TextViewBindingAdapter.setText(this.phoneText, detailsPhone);
            this.phoneText.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(this.saturdayText, detailsSaturday);
            TextViewBindingAdapter.setText(this.descriptionText, detailsDescription);
            this.descriptionText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.sundayText, detailsSunday);
            TextViewBindingAdapter.setText(this.thursdayText, detailsThursday);
            TextViewBindingAdapter.setText(this.titleText, detailsTitle);
            TextViewBindingAdapter.setText(this.tuesdayText, detailsTuesday);
            this.contactDivider.setVisibility(contactDividerVisibility);
            this.aboutDivider.setVisibility(aboutDividerVisibility);
            TextViewBindingAdapter.setText(this.wednesdayText, detailsWednesday);
        }
        // The callbacks are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.websiteText.setOnClickListener(mCallback8);
            this.phoneText.setOnClickListener(mCallback7);
            this.returnMenuButton.setOnClickListener(mCallback6);
        }
        // The children are executed after this binding's own views, so they apply the values set
        // above in the same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }

    /**
     * Source ids match the constructor: 1 from returnMenuButton calls goBack, 2 from phoneText
     * calls callPhone, and 3 from websiteText calls openWebsite. With no navigator set, a tap does
     * nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RestaurantDetailsNavigator viewModel = ViewModel;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goBack();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.callPhone();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openWebsite();
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 details data, 0x2 navigator, 0x4 details model, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
