/*
 * Binds a restaurant details screen through dirty bits. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits,
 * clears them, re-reads only the LiveData whose bits are set and writes the results to the views.
 * StringResource values are resolved against the root view's context. Click handlers look up the
 * presenter only when a click arrives. There are no included layouts, so pending work depends only
 * on this binding's own flags.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.domain.model.RestaurantDetailsObject;
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel;
import com.google.android.material.button.MaterialButton;
import com.belravel.nba.warriors.R;

import app.databinding2.GSWBindingAdapters;
import app.data2.Resource;
import model.ListItem;
import app.ui.StringResource;
import app.ui.inject.RestaurantDetailsPresenter;

import java.util.List;

/**
 * Binds the restaurant details layout to a RestaurantDetailsViewModel and sends four click sources
 * to a RestaurantDetailsPresenter. Dirty bits: 0x1 info message, 0x2 subtitle text, 0x4 tipCount
 * (the divider's visibility), 0x8 tipAmount (the sheet's progress), 0x10 selected location, 0x20
 * details state, 0x40 cart items, 0x100 primary item, 0x200 view model, 0x400 full rebind.
 */
public class FragmentFoodBeverageSummaryBindingImpl extends FragmentFoodBeverageSummaryBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts.
        sIncludes = null;
        // Views that have ids but no binding expressions take slots 12 to 22 of the 23-entry
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gsw_toolbar, 12);
        sViewsWithIds.put(R.id.textViewTopBarHeader, 13);
        sViewsWithIds.put(R.id.nestedScrollView, 14);
        sViewsWithIds.put(R.id.imageLayout, 15);
        sViewsWithIds.put(R.id.orderingFromTextView, 16);
        sViewsWithIds.put(R.id.pickupLocationTextView, 17);
        sViewsWithIds.put(R.id.textViewMobileOrderingEnabled, 18);
        sViewsWithIds.put(R.id.grayBackgroundView, 19);
        sViewsWithIds.put(R.id.subTotalTextView, 20);
        sViewsWithIds.put(R.id.whiteButtonAreaView, 21);
        sViewsWithIds.put(R.id.shadow, 22);
    }
    // bit set of bindings waiting to be re-evaluated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final ImageView imageView;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener4;

    /**
     * mapBindings fills 23 slots using sViewsWithIds and hands the array to the private
     * constructor.
     */
    public FragmentFoodBeverageSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentFoodBeverageSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed LiveData, local field ids 0 to 6. The slot indexes must
        // follow the superclass constructor's parameter order.
        super(bindingComponent, root, 7
            , (View) bindings[1]
            , (MaterialButton) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (View) bindings[19]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[5]
            , (NestedScrollView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (RecyclerView) bindings[8]
            , (View) bindings[22]
            , (TextView) bindings[9]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[18]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (View) bindings[21]
            );
        // Clearing the tags removes the layout tags that mapBindings used to find the views that
        // have binding expressions.
        this.divider.setTag(null);
        this.reserveButton.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.heroImage.setTag(null);
        this.ratingText.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.menuList.setTag(null);
        this.phoneText.setTag(null);
        this.tagText.setTag(null);
        this.reviewText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ClickHandler(this, 4);
        // Source ids map as follows: clickListener1 is 4 (refreshCartItems) on nameText,
        // clickListener2 is 1 (onStepRequested) on imageView, clickListener3 is 2
        // (onStepRequested) on addressText and clickListener4 is 3 (cancel) on reserveButton.
        clickListener2 = new ClickHandler(this, 1);
        clickListener3 = new ClickHandler(this, 2);
        clickListener4 = new ClickHandler(this, 3);
        // Starts with only the full-rebind bit, so the first pass wires the listeners and
        // evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 1024 is 0x400, which is in every mask that executeBindings tests. It replaces any
        // pending bits instead of adding to them.
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since it has no included bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 36, 21 and 53 select the UI handler, the primary item and the view model. Other ids
        // return false and change nothing.
        boolean variableSet = true;
        if (36 == variableId) {
            setUiHandler((RestaurantDetailsPresenter) variable);
        }
        else if (21 == variableId) {
            setPrimaryItem((RestaurantDetailsPresenter) variable);
        }
        else if (53 == variableId) {
            setViewModel((RestaurantDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiHandler(@Nullable RestaurantDetailsPresenter UiHandler) {
        // Only stores the handler. It marks no dirty bit and requests no rebind.
        this.secondaryItem = UiHandler;
    }
    @Override
    public void setPrimaryItem(@Nullable RestaurantDetailsPresenter primaryItem) {
        this.primaryItem = primaryItem;
        synchronized(this) {
            // 0x100 is outside every mask in executeBindings. onClick reads primaryItem at click
            // time, so changing it needs no view update.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RestaurantDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x200 is in every evaluation mask, so a new view model re-fetches all seven LiveData
            // and moves their observers over.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match those passed to updateLiveDataRegistration: 0 info message, 1 subtitle
        // text, 2 tip count, 3 tip amount, 4 selected location, 5 details state, 6 cart items.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderText((MutableLiveData<StringResource>) object, fieldId);
            case 1 :
                return onChangeSubtitleText((MutableLiveData<StringResource>) object, fieldId);
            case 2 :
                return onChangeVisibility((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeProgress((MutableLiveData<Float>) object, fieldId);
            case 4 :
                return onChangeLocation((MutableLiveData<RestaurantDetailsObject.VenueLocation>) object, fieldId);
            case 5 :
                return onChangeResource((MutableLiveData<Resource<RestaurantDetailsObject>>) object, fieldId);
            case 6 :
                return onChangeItems((MutableLiveData<List<ListItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets the bit. Other field ids return false.
     */
    private boolean onChangeHeaderText(MutableLiveData<StringResource> viewModelHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(MutableLiveData<StringResource> viewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(MutableLiveData<Integer> viewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(MutableLiveData<Float> viewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocation(MutableLiveData<RestaurantDetailsObject.VenueLocation> viewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResource(MutableLiveData<Resource<RestaurantDetailsObject>> viewModelDetailsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(MutableLiveData<List<ListItem>> viewModelCartItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock. Changes that arrive during the writes set
        // fresh bits and lead to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one view model for the whole pass.
        RestaurantDetailsViewModel viewModel = this.viewModel;
        // These defaults stand for a null view model or a null value. Skipped sections are never
        // written, because the writes below use the same masks.
        int viewModelVisibilityGetValue = 0;
        float viewModelProgressGetValue = 0.0F;
        String viewModelHeaderTextResolve = null;
        String viewModelSubtitleTextResolve = null;
        String viewModelLocationLocationName = null;
        String viewModelDetailsStateDataRestaurantHeroImage = null;
        String viewModelDetailsStateDataRestaurantTitle = null;
        List<ListItem> viewModelCartItemsGetValue = null;

        // 0x67f is 0x400, 0x200 and 0x7f combined. It excludes 0x100, so a primary-item change
        // alone evaluates nothing.
        if ((dirtyFlags & 0x67fL) != 0) {
            // For example, a tip-count change leaves 0x4: 0x4 & 0x604 is nonzero, so the count is
            // re-read here.
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<Integer> viewModelVisibility = (viewModel != null) ? viewModel.getTipCount() : null;
                updateLiveDataRegistration(2, viewModelVisibility);
                // safeUnbox turns a null Integer into 0, which the divider then receives as its
                // visibility (View.VISIBLE).
                viewModelVisibilityGetValue = safeUnbox((viewModelVisibility != null) ? viewModelVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x603L) != 0) {
                // The header is the view model's info message (the summary's location line) and
                // the subtitle its subtitle text. Mask 0x603 is the union of 0x601 and 0x602.

                if ((dirtyFlags & 0x601L) != 0) {
                    LiveData<StringResource> viewModelHeaderText = (viewModel != null) ? viewModel.getInfoMessage() : null;
                    updateLiveDataRegistration(0, viewModelHeaderText);
                    StringResource viewModelHeaderTextGetValue = (viewModelHeaderText != null) ? viewModelHeaderText.getValue() : null;
                    if (viewModelHeaderTextGetValue != null) {
                        // resolve needs a Context, taken from the root view. A null StringResource
                        // leaves the header text null.
                        viewModelHeaderTextResolve = viewModelHeaderTextGetValue.resolve(getRoot().getContext());
                    }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    LiveData<StringResource> viewModelSubtitleText = (viewModel != null) ? viewModel.getSubtitleText() : null;
                    updateLiveDataRegistration(1, viewModelSubtitleText);
                    StringResource viewModelSubtitleTextGetValue = (viewModelSubtitleText != null) ? viewModelSubtitleText.getValue() : null;
                    if (viewModelSubtitleTextGetValue != null) {
                        viewModelSubtitleTextResolve = viewModelSubtitleTextGetValue.resolve(getRoot().getContext());
                    }
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Float> viewModelProgress = (viewModel != null) ? viewModel.getTipAmount() : null;
                updateLiveDataRegistration(3, viewModelProgress);
                // A null Float unboxes to 0.0f, which becomes the divider's alpha.
                viewModelProgressGetValue = safeUnbox((viewModelProgress != null) ? viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<RestaurantDetailsObject.VenueLocation> viewModelLocation = (viewModel != null) ? viewModel.getSelectedLocation() : null;
                updateLiveDataRegistration(4, viewModelLocation);
                RestaurantDetailsObject.VenueLocation viewModelLocationGetValue = (viewModelLocation != null) ? viewModelLocation.getValue() : null;
                if (viewModelLocationGetValue != null) {
                    // The name is read only when a location is selected. Otherwise ratingText gets
                    // null.
                    viewModelLocationLocationName = viewModelLocationGetValue.getLocationName();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<Resource<RestaurantDetailsObject>> viewModelDetailsState = (viewModel != null) ? viewModel.getDetailsState() : null;
                updateLiveDataRegistration(5, viewModelDetailsState);
                Resource<RestaurantDetailsObject> viewModelDetailsStateGetValue = (viewModelDetailsState != null) ? viewModelDetailsState.getValue() : null;
                // Hero image and title are read only when the Resource holds data. Otherwise both
                // stay null and are passed on as null.
                RestaurantDetailsObject viewModelDetailsStateDataRestaurant = (viewModelDetailsStateGetValue != null) ? viewModelDetailsStateGetValue.getData() : null;
                if (viewModelDetailsStateDataRestaurant != null) {
                    viewModelDetailsStateDataRestaurantHeroImage = viewModelDetailsStateDataRestaurant.getHeroImage();
                    viewModelDetailsStateDataRestaurantTitle = viewModelDetailsStateDataRestaurant.getTitle();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<List<ListItem>> viewModelCartItems = (viewModel != null) ? viewModel.getCartItems() : null;
                updateLiveDataRegistration(6, viewModelCartItems);
                if (viewModelCartItems != null) {
                    // A null LiveData leaves the cart list null for menuList.
                    viewModelCartItemsGetValue = viewModelCartItems.getValue();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x608L) != 0 && getBuildSdkInt() >= 11) {
            // View.setAlpha exists only from API 11, so the SDK check skips the call on older
            // builds.
            this.divider.setAlpha(viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The integer is used directly as a View visibility constant.
            this.divider.setVisibility(viewModelVisibilityGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // The listeners never change, so they are attached only on a full rebind.
            this.reserveButton.setOnClickListener(clickListener4);
            this.nameText.setOnClickListener(clickListener1);
            this.addressText.setOnClickListener(clickListener3);
            this.imageView.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The arguments after the URL are fixed for this binding. The hero image and
            // reviewText both follow the details-state bit.
            GSWBindingAdapters.loadImage(this.heroImage, viewModelDetailsStateDataRestaurantHeroImage, null, false, null, 0.0f);
            TextViewBindingAdapter.setText(this.reviewText, viewModelDetailsStateDataRestaurantTitle);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // ratingText shows the selected location's name.
            TextViewBindingAdapter.setText(this.ratingText, viewModelLocationLocationName);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // menuList receives the cart items, or null when there is no view model or no value.
            GSWBindingAdapters.setRecyclerViewData(this.menuList, viewModelCartItemsGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // phoneText shows the resolved subtitle, and tagText below shows the resolved info
            // message.
            TextViewBindingAdapter.setText(this.phoneText, viewModelSubtitleTextResolve);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, viewModelHeaderTextResolve);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Sources 1 and 2, from imageView and addressText, both call onStepRequested. The
        // presenter is read at click time, and a click is ignored while it is null.
        switch(sourceId) {
            case 1: {
                RestaurantDetailsPresenter primaryItem = this.primaryItem;
                if (primaryItem != null) {
                    primaryItem.onStepRequested();
                }
                break;
            }
            case 2: {
                RestaurantDetailsPresenter primaryItem = this.primaryItem;
                if (primaryItem != null) {
                    primaryItem.onStepRequested();
                }
                break;
            }
            case 3: {
                RestaurantDetailsPresenter primaryItem = this.primaryItem;
                if (primaryItem != null) {
                    // Reached from reserveButton through clickListener4.
                    primaryItem.cancel();
                }
                break;
            }
            case 4: {
                RestaurantDetailsPresenter primaryItem = this.primaryItem;
                if (primaryItem != null) {
                    // Reached from nameText through clickListener1.
                    primaryItem.refreshCartItems();
                }
                break;
            }
        }
    }
}
