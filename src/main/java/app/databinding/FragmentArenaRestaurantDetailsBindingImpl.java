/*
 * Binds a restaurant details screen to a RestaurantDetailsViewModel and a RestaurantNavigator:
 * LiveData values flow into views, and taps on three views are forwarded to the navigator. Setters
 * and LiveData change callbacks only OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, recomputes only the
 * values whose bits are set and writes each one to its views. Bits 0 to 13 follow the fourteen
 * observed LiveData slots, bits 14 and 15 follow the two variables, and bit 16 marks a full
 * invalidation. An included loader binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.domain.model.RestaurantDetailsObject;
import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel;
import com.belravel.nba.warriors.R;

import java.util.List;

import kotlin.Unit;

import app.ui.adapter.StatusBindingAdaptersKt;
import app.databinding2.GSWBindingAdapters;
import app.tickets.CartEvents;
import app.data2.Resource;
import model.ListItem;
import app.ui.inject.RestaurantNavigator;
import app.ui.StringResource;

/**
 * Implements ClickHandler.Listener so that each ClickHandler built in the constructor sends a tap
 * back into onClick with the fixed id it was created with.
 */
public class FragmentArenaRestaurantDetailsBindingImpl extends FragmentArenaRestaurantDetailsBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(39);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    /**
     * Pending-work bit set: bit n for n in 0..13 matches LiveData slot n, 0x4000 is contentModel,
     * 0x8000 is restaurantViewModel and 0x10000 is a full invalidation; it is read and written
     * only while holding the object lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @Nullable
    private final LoadingBinding mboundView11;
    @NonNull
    private final View mboundView110;
    @NonNull
    private final CardView mboundView2;
    @NonNull
    private final ImageView mboundView3;

    static {
        // Slot 2 is the parent view of the include, and 22 is the slot where the included binding
        // ends up.
        INCLUDES.setIncludes(2, new String[]{"loader_screen"}, new int[]{22}, new int[]{R.layout.loader_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 23);
        sViewsWithIds.put(R.id.returnArrow, 24);
        sViewsWithIds.put(R.id.textViewLocation, 25);
        sViewsWithIds.put(R.id.ivMobileEnabled, 26);
        sViewsWithIds.put(R.id.tvMobileEnabled, 27);
        sViewsWithIds.put(R.id.ivAlert, 28);
        sViewsWithIds.put(R.id.menuViewBackground, 29);
        sViewsWithIds.put(R.id.menuHeader, 30);
        sViewsWithIds.put(R.id.foodBevSummaryLayout, 31);
        sViewsWithIds.put(R.id.foodBeverageSummaryFragment, 32);
        sViewsWithIds.put(R.id.paymentSelectorFrameLayout, 33);
        sViewsWithIds.put(R.id.paymentSelectorFragment, 34);
        sViewsWithIds.put(R.id.paymentFrameLayout, 35);
        sViewsWithIds.put(R.id.paymentFragment, 36);
        sViewsWithIds.put(R.id.purchaseConfirmationFrameLayout, 37);
        sViewsWithIds.put(R.id.purchaseConfirmationFragment, 38);
    }

    public FragmentArenaRestaurantDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into a 39-slot array once, then hands the slots to the
        // private constructor for casting.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, INCLUDES, sViewsWithIds));
    }

    private FragmentArenaRestaurantDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable local field ids, matching ids 0 to 13 handled in
        // onFieldChange; the casts depend on the slot order laid down by mapBindings.
        super(bindingComponent, root, 14, (View) bindings[1], (AppCompatButton) bindings[19], (View) bindings[16], (FrameLayout) bindings[31], (FragmentContainerView) bindings[32], (Group) bindings[12], (Group) bindings[17], (ImageView) bindings[3], (ImageView) bindings[28], (ImageView) bindings[26], (LinearLayout) bindings[10], (TextView) bindings[30], (TextView) bindings[13], (TextView) bindings[14], (View) bindings[29], (RecyclerView) bindings[15], (FragmentContainerView) bindings[36], (FrameLayout) bindings[35], (FragmentContainerView) bindings[34], (FrameLayout) bindings[33], (FragmentContainerView) bindings[38], (FrameLayout) bindings[37], (RecyclerView) bindings[9], (ImageView) bindings[24], (ImageView) bindings[4], (NestedScrollView) bindings[23], (View) bindings[18], (TextView) bindings[8], (TextView) bindings[25], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[27], (View) bindings[20]);
        this.mDirtyFlags = -1;
        // Clearing the tags that mapBindings used to locate views leaves each view's tag free once
        // mapping is done.
        this.headerDivider.setTag(null);
        this.reserveButton.setTag(null);
        this.bottomDivider.setTag(null);
        this.openGroup.setTag(null);
        this.closedGroup.setTag(null);
        this.heroImage.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView110 = (View) bindings[21];
        this.mboundView110.setTag(null);
        this.mboundView11 = (LoadingBinding) bindings[22];
        // Registers the loader binding as a child so that it is bound and tracked with this
        // binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (CardView) bindings[5];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[6];
        this.mboundView3.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.menuList.setTag(null);
        this.photoList.setTag(null);
        this.callIcon.setTag(null);
        this.footerDivider.setTag(null);
        this.hoursText.setTag(null);
        this.reviewCountText.setTag(null);
        this.priceRangeText.setTag(null);
        this.bottomSpacer.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view later.
        setRootTag(root);
        // The ids passed to ClickHandler are the sourceId values that handleClick switches on: 1
        // goes back, 2 opens or closes the order summary, and 3 opens the nutrition facts.
        this.mCallback24 = new ClickHandler(this, 2);
        this.mCallback23 = new ClickHandler(this, 3);
        this.mCallback16 = new ClickHandler(this, 1);
        // Schedules the first full bind; bit 0x10000 is what makes executeBindings attach the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void setContentModel(@Nullable RestaurantNavigator Model) {
        this.contentModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        // 21 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setRestaurantViewModel(@Nullable RestaurantDetailsViewModel ViewModel) {
        this.restaurantViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    RestaurantNavigator navigator = this.contentModel;
                    if (navigator != null) {
                        navigator.onNutritionFactsClicked();
                    }
                }
            } else {
                RestaurantNavigator navigator = this.contentModel;
                if (navigator != null) {
                    navigator.onRetryRequested();
                }
            }
        } else {
            RestaurantNavigator navigator = this.contentModel;
            if (navigator != null) {
                navigator.goBack();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing under the lock means that a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RestaurantDetailsViewModel viewModel = this.restaurantViewModel;
        MutableLiveData<Resource<Unit>> cartLoadState = null;
        float dividerAlpha;
        int headerVisibility;
        String reserveText;
        boolean hasCartItems;
        Resource cartResource;
        ResourceState cartState;
        boolean hasCartState;
        int cardVisibility;
        boolean canOrder;
        boolean showUnavailableCard;
        Boolean showEmptyCart;
        int hoursVisibility;
        List restaurantLocations;
        String logoUrl;
        String description;
        String heroImageUrl;
        String errorMessage;
        List menuItems;
        boolean showMenuEmpty;
        String reviewText;
        int detailsLoading;
        String subtitle;
        // 0x1bfff covers bits 0 to 13, 15 and 16 but not 0x4000, so a navigator-only change skips
        // all value work and leaves every local at its default.
        if ((0x1bfffL & dirtyFlags) != 0L) {
            // Each mask pairs one LiveData bit with 0x8000 and 0x10000; for example, 0x18001 is
            // the discount slot, bit 1.
            if ((dirtyFlags & 0x18001L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDiscount();
                } else {
                    liveData = null;
                }
                // Replaces the observer in slot 0 with one on the current LiveData; passing null
                // drops the registration, so a null view model stops observation.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a missing value into 0.0, which leaves the header divider fully
                // transparent.
                dividerAlpha = ViewDataBinding.safeUnbox(liveData != null ? (Float) liveData.getValue() : null);
            } else {
                dividerAlpha = 0.0F;
            }
            if ((dirtyFlags & 0x18002L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMenuItems();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    // The value of getMenuItems is held in restaurantLocations and is finally
                    // passed to photoList.
                    restaurantLocations = (List) liveData.getValue();
                } else {
                    restaurantLocations = null;
                }
            } else {
                restaurantLocations = null;
            }
            if ((dirtyFlags & 0x18004L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCartItems();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    // The value of getCartItems is held in menuItems and is finally passed to
                    // menuList.
                    menuItems = (List) liveData.getValue();
                } else {
                    menuItems = null;
                }
            } else {
                menuItems = null;
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMaxQuantity();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                // A null value unboxes to 0, which is View.VISIBLE, so the header divider shows
                // until a value arrives.
                headerVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                headerVisibility = 0;
            }
            // The cart object is fetched once when either of its two derived values, button text
            // (bit 3) or items (bit 4), needs recomputing.
            if ((dirtyFlags & 0x18018L) != 0L) {
                CartEvents cartEvents;
                if (viewModel != null) {
                    cartEvents = viewModel.getCart();
                } else {
                    cartEvents = null;
                }
                if ((dirtyFlags & 0x18008L) != 0L) {
                    LiveData liveData;
                    if (cartEvents != null) {
                        liveData = cartEvents.getButtonText();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(3, liveData);
                    StringResource buttonText;
                    if (liveData != null) {
                        buttonText = (StringResource) liveData.getValue();
                    } else {
                        buttonText = null;
                    }
                    if (buttonText != null) {
                        // The string resource needs a Context to become text; a null resource
                        // leaves reserveText null.
                        reserveText = buttonText.resolve(getRoot().getContext());
                    } else {
                        reserveText = null;
                    }
                } else {
                    reserveText = null;
                }
                if ((dirtyFlags & 0x18010L) != 0L) {
                    LiveData liveData;
                    if (cartEvents != null) {
                        liveData = cartEvents.getItems();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(4, liveData);
                    List cartItems;
                    if (liveData != null) {
                        cartItems = (List) liveData.getValue();
                    } else {
                        cartItems = null;
                    }
                    // A null list counts as having items: null gives !false, which is true; an
                    // empty list gives false, and [a] gives true.
                    hasCartItems = !(cartItems != null ? cartItems.isEmpty() : false);
                } else {
                    hasCartItems = false;
                }
            } else {
                reserveText = null;
                hasCartItems = false;
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                LiveData<StringResource> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSubtitleText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                StringResource subtitleResource;
                if (liveData != null) {
                    subtitleResource = liveData.getValue();
                } else {
                    subtitleResource = null;
                }
                if (subtitleResource != null) {
                    subtitle = subtitleResource.resolve(getRoot().getContext());
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                if (viewModel != null) {
                    // Kept in the outer variable so the later cart loading check can reuse it
                    // without another lookup.
                    cartLoadState = viewModel.getCartLoadState();
                } else {
                    cartLoadState = null;
                }
                updateLiveDataRegistration(7, cartLoadState);
                if (cartLoadState != null) {
                    cartResource = cartLoadState.getValue();
                } else {
                    cartResource = null;
                }
                if (cartResource != null) {
                    cartState = cartResource.getStatus();
                } else {
                    cartState = null;
                }
                // True for any status at all, so closedGroup shows whenever the cart load resource
                // reports a state.
                hasCartState = cartState != null;
            } else {
                cartLoadState = null;
                cartResource = null;
                cartState = null;
                hasCartState = false;
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowEmptyCart();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    showEmptyCart = (Boolean) liveData.getValue();
                } else {
                    showEmptyCart = null;
                }
            } else {
                showEmptyCart = null;
            }
            if ((dirtyFlags & 0x18200L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowUnavailable();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                // A missing value unboxes to false, which hides infoLayout.
                showUnavailableCard = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showUnavailableCard = false;
            }
            // The mask includes the cart load bit because the loader decision below depends on
            // both resources, while the details fields themselves are extracted only under
            // 0x18400.
            if ((dirtyFlags & 0x18480L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDetailsState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                Resource detailsResource;
                if (liveData != null) {
                    detailsResource = (Resource) liveData.getValue();
                } else {
                    detailsResource = null;
                }
                long detailsFlag = dirtyFlags & 0x18400L;
                if (detailsFlag != 0L) {
                    RestaurantDetailsObject details;
                    if (detailsResource != null) {
                        // A resource with null data falls into the else branch, clearing every
                        // text and image and hiding the logo card.
                        details = (RestaurantDetailsObject) detailsResource.getData();
                    } else {
                        details = null;
                    }
                    boolean hasData;
                    if (details != null) {
                        logoUrl = details.getLogo();
                        description = details.getDescription();
                        heroImageUrl = details.getHeroImage();
                        // reviewText takes the location string and is shown in reviewCountText.
                        reviewText = details.getLocation();
                        hasData = details.getHasLogo();
                    } else {
                        logoUrl = null;
                        description = null;
                        heroImageUrl = null;
                        reviewText = null;
                        hasData = false;
                    }
                    if (detailsFlag != 0L) {
                        // Sets bits only in the local snapshot for this pass; mDirtyFlags is not
                        // touched.
                        dirtyFlags |= hasData ? 1048576L : 524288L;
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    cardVisibility = hasData ? 0 : 8;
                    boolean descriptionEmpty;
                    if (description != null) {
                        // Only an empty string hides hoursText; a null description keeps it
                        // visible with no text.
                        descriptionEmpty = description.isEmpty();
                    } else {
                        descriptionEmpty = false;
                    }
                    if ((dirtyFlags & 0x18400L) != 0L) {
                        dirtyFlags |= descriptionEmpty ? 4194304L : 2097152L;
                    }
                    if (descriptionEmpty) {
                        hoursVisibility = 8;
                    } else {
                        hoursVisibility = 0;
                    }
                } else {
                    logoUrl = null;
                    description = null;
                    heroImageUrl = null;
                    reviewText = null;
                    cardVisibility = 0;
                    hoursVisibility = 0;
                }
                ResourceState detailsState;
                if (detailsResource != null) {
                    detailsState = detailsResource.getStatus();
                } else {
                    detailsState = null;
                }
                // Only the LOADING status counts; a null resource or any other status gives 0.
                if (detailsState == ResourceState.LOADING) {
                    detailsLoading = 1;
                } else {
                    detailsLoading = 0;
                }
                if ((dirtyFlags & 0x18480L) != 0L) {
                    // 0x20000 asks for the cart request state to be checked further down
                    if (detailsLoading != 0) {
                        // When details are already loading, the cart state is not checked, since
                        // the loader shows either way.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                logoUrl = null;
                description = null;
                heroImageUrl = null;
                reviewText = null;
                detailsLoading = 0;
                cardVisibility = 0;
                hoursVisibility = 0;
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCanOrder();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                // A missing value unboxes to false, hiding bottomDivider.
                canOrder = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                canOrder = false;
            }
            if ((dirtyFlags & 0x19000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getErrorMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                StringResource errorResource;
                if (liveData != null) {
                    errorResource = (StringResource) liveData.getValue();
                } else {
                    errorResource = null;
                }
                if (errorResource != null) {
                    // Resolved against the root's Context; the text goes to priceRangeText.
                    errorMessage = errorResource.resolve(getRoot().getContext());
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
            }
            if ((dirtyFlags & 0x1a000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowMenuEmpty();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                // This flag drives openGroup's visibility.
                showMenuEmpty = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showMenuEmpty = false;
            }
        } else {
            // With no relevant bits dirty, every value gets a default, but no view is written
            // because each write below is gated by its own mask.
            description = null;
            reserveText = null;
            reviewText = null;
            subtitle = null;
            cartResource = null;
            cartState = null;
            menuItems = null;
            heroImageUrl = null;
            logoUrl = null;
            showEmptyCart = null;
            restaurantLocations = null;
            errorMessage = null;
            detailsLoading = 0;
            showMenuEmpty = false;
            showUnavailableCard = false;
            dividerAlpha = 0.0F;
            headerVisibility = 0;
            hasCartItems = false;
            cardVisibility = 0;
            hoursVisibility = 0;
            hasCartState = false;
            canOrder = false;
        }
        boolean cartLoading;
        // Runs only when details are not loading; the cart state decides the loader on its own.
        if ((dirtyFlags & 0x20000L) != 0L) {
            // Fetched again from the view model because cartLoadState stays null when bit 7 was
            // clean; re-registering slot 7 keeps cart changes observed.
            LiveData liveData = viewModel != null ? viewModel.getCartLoadState() : cartLoadState;
            updateLiveDataRegistration(7, liveData);
            if (liveData != null) {
                cartResource = (Resource) liveData.getValue();
            }
            // Falls back to the state captured earlier when no resource could be read; null or any
            // status other than LOADING gives false.
            if ((cartResource != null ? cartResource.getStatus() : cartState) == ResourceState.LOADING) {
                cartLoading = true;
            } else {
                cartLoading = false;
            }
        } else {
            cartLoading = false;
        }
        long loadingFlag = dirtyFlags & 0x18480L;
        boolean showLoader;
        if (loadingFlag != 0L) {
            // For example, details in SUCCESS and cart LOADING give detailsLoading 0, cartLoading
            // true, so the loader shows; details LOADING shows it regardless of the cart.
            showLoader = detailsLoading != 0 ? true : cartLoading;
        } else {
            showLoader = false;
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            this.headerDivider.setVisibility(headerVisibility);
        }
        // View.setAlpha exists only from API 11, hence the SDK check.
        if ((dirtyFlags & 0x18001L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.headerDivider.setAlpha(dividerAlpha);
        }
        // The callbacks are final, so attaching them once on full invalidation is enough.
        if ((0x10000L & dirtyFlags) != 0L) {
            this.reserveButton.setOnClickListener(this.mCallback24);
            this.phoneText.setOnClickListener(this.mCallback23);
            this.callIcon.setOnClickListener(this.mCallback16);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            TextViewBindingAdapter.setText(this.reserveButton, reserveText);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            // The same flag toggles the button, footer divider and bottom spacer together.
            this.reserveButton.setVisibility(GSWBindingAdapters.booleanToVisibility(hasCartItems));
            this.footerDivider.setVisibility(GSWBindingAdapters.booleanToVisibility(hasCartItems));
            this.bottomSpacer.setVisibility(GSWBindingAdapters.booleanToVisibility(hasCartItems));
        }
        if ((0x18800L & dirtyFlags) != 0L) {
            this.bottomDivider.setVisibility(GSWBindingAdapters.booleanToVisibility(canOrder));
        }
        if ((0x1a000L & dirtyFlags) != 0L) {
            // openGroup follows showMenuEmpty.
            this.openGroup.setVisibility(GSWBindingAdapters.booleanToVisibility(showMenuEmpty));
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            // closedGroup follows hasCartState.
            this.closedGroup.setVisibility(GSWBindingAdapters.booleanToVisibility(hasCartState));
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            // When the details or their data are null, a null URL is passed for both images.
            GSWBindingAdapters.loadImage(this.heroImage, heroImageUrl, null, false, null, 0.0F);
            this.mboundView2.setVisibility(cardVisibility);
            GSWBindingAdapters.loadImage(this.mboundView3, logoUrl, null, false, null, 0.0F);
            TextViewBindingAdapter.setText(this.hoursText, description);
            this.hoursText.setVisibility(hoursVisibility);
            TextViewBindingAdapter.setText(this.reviewCountText, reviewText);
        }
        if ((0x18200L & dirtyFlags) != 0L) {
            this.infoLayout.setVisibility(GSWBindingAdapters.booleanToVisibility(showUnavailableCard));
        }
        if (loadingFlag != 0L) {
            // The overlay view and the included loader always receive the same value, under the
            // same mask.
            this.mboundView110.setVisibility(GSWBindingAdapters.booleanToVisibility(showLoader));
            this.mboundView11.setLoading(showLoader);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, subtitle);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            // Receives the getCartItems list.
            GSWBindingAdapters.setRecyclerViewData(this.menuList, menuItems);
        }
        if ((0x18100L & dirtyFlags) != 0L) {
            // Writes to the same menuList that setRecyclerViewData fills, under its own bit.
            StatusBindingAdaptersKt.setStatusStandOrder(this.menuList, showEmptyCart);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            GSWBindingAdapters.setRecyclerViewData(this.photoList, restaurantLocations);
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            TextViewBindingAdapter.setText(this.priceRangeText, errorMessage);
        }
        // Runs the included loader binding after its flag has been set, so it sees the new value
        // in this pass.
        ViewDataBinding.executeBindingsOn(this.mboundView11);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 65536;
        }
        // Cascades to the included binding, which keeps its own dirty state.
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mboundView11.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onDiscountChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onRestaurantsChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onMenuItemsChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onReserveTextChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 4) {
            return onCartItemsChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 5) {
            return onMaxQuantityChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 6) {
            return onSubtitleChanged((LiveData) object, fieldId);
        }
        if (localFieldId == 7) {
            return onCartLoadStateChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 8) {
            return onShowEmptyCartChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 9) {
            return onShowUnavailableChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 10) {
            return onDetailsStateChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 11) {
            return onCanOrderChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 12) {
            return onErrorMessageChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 13) {
            return false;
        }
        return onShowMenuEmptyChanged((MutableLiveData) object, fieldId);
    }

    private boolean onDiscountChanged(MutableLiveData<Float> liveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; each handler ORs its slot's bit and
        // returns true to request a rebind, and any other id is ignored. The same pattern repeats
        // for slots 1 to 13 with bits 2 up to 8192.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onRestaurantsChanged(MutableLiveData<List<RestaurantDetailsObject.VenueLocation>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onMenuItemsChanged(MutableLiveData<List<ListItem>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onReserveTextChanged(MutableLiveData<StringResource> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onCartItemsChanged(MutableLiveData<List<CartEvents.CartItemEntry>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onMaxQuantityChanged(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onSubtitleChanged(LiveData<StringResource> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onCartLoadStateChanged(MutableLiveData<Resource<Unit>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onShowEmptyCartChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onShowUnavailableChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onDetailsStateChanged(MutableLiveData<Resource<RestaurantDetailsObject>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onCanOrderChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onErrorMessageChanged(MutableLiveData<StringResource> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onShowMenuEmptyChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that the loader binding's LiveData is observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (21 == variableId) {
            setContentModel((RestaurantNavigator) variable);
        } else if (53 != variableId) {
            return false;
        } else {
            setRestaurantViewModel((RestaurantDetailsViewModel) variable);
        }
        return true;
    }
}
