/*
 * Collects every view of a restaurant details screen into final public fields, so a fragment can
 * reach them without lookups. It also carries two bindable inputs, a RestaurantNavigator content
 * model and a RestaurantDetailsViewModel. The views range from plain text and images to fragment
 * containers, frame layouts, two recycler lists and two ConstraintLayout groups. A concrete
 * subclass calls the constructor with the views in its parameter order and implements the two
 * setters, which is where any view state gets written.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel;

import app.ui.inject.RestaurantNavigator;

public abstract class FragmentArenaRestaurantDetailsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout paymentFrameLayout;

    /**
     * A FragmentContainerView only hosts a fragment. Nothing in this class adds one to it or to
     * the other three containers.
     */
    @NonNull
    public final FragmentContainerView galleryFragment;

    /**
     * Setting the visibility of a ConstraintLayout Group applies it to every view the group
     * references, so this field and openGroup can each show or hide several views at once.
     */
    @NonNull
    public final Group closedGroup;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View bottomSpacer;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final ImageView callIcon;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView cuisineText;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final ImageView heroImage;

    @NonNull
    public final FrameLayout purchaseConfirmationFrameLayout;

    @NonNull
    public final FragmentContainerView hoursFragment;

    @NonNull
    public final Group openGroup;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final View menuDivider;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final FrameLayout foodBevSummaryLayout;

    @NonNull
    public final FragmentContainerView mapFragment;

    @NonNull
    public final AppCompatButton reserveButton;

    @NonNull
    public final FrameLayout paymentSelectorFrameLayout;

    @NonNull
    public final FragmentContainerView reviewsFragment;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hoursText;

    @NonNull
    public final TextView priceRangeText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView reviewCountText;

    /**
     * Only the RecyclerView reference is kept here; no adapter or layout manager is set on this
     * list or on photoList.
     */
    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final RecyclerView photoList;

    /**
     * The getter returns null until the subclass's setter assigns a value, and the same holds for
     * restaurantViewModel.
     */
    @Bindable
    protected RestaurantNavigator contentModel;

    @Nullable
    public RestaurantNavigator getContentModel() {
      return contentModel;
    }

    @Bindable
    protected RestaurantDetailsViewModel restaurantViewModel;

    @Nullable
    public RestaurantDetailsViewModel getRestaurantViewModel() {
      return restaurantViewModel;
    }

    /**
     * The parameter order differs from the field order, and many neighbouring parameters share a
     * type (View, TextView, ImageView, FrameLayout, FragmentContainerView). Swapping two of them
     * still compiles but binds the wrong view. Each argument is stored exactly once into its final
     * field.
     */
    protected FragmentArenaRestaurantDetailsBinding(Object bindingComponent,
                                        View root,
                                        int localFieldCount,
                                        View headerDivider,
                                        AppCompatButton reserveButton,
                                        View bottomDivider,
                                        FrameLayout foodBevSummaryLayout,
                                        FragmentContainerView mapFragment,
                                        Group openGroup,
                                        Group closedGroup,
                                        ImageView heroImage,
                                        ImageView logoImage,
                                        ImageView shareIcon,
                                        LinearLayout infoLayout,
                                        TextView titleText,
                                        TextView addressText,
                                        TextView phoneText,
                                        View menuDivider,
                                        RecyclerView menuList,
                                        FragmentContainerView galleryFragment,
                                        FrameLayout paymentFrameLayout,
                                        FragmentContainerView reviewsFragment,
                                        FrameLayout paymentSelectorFrameLayout,
                                        FragmentContainerView hoursFragment,
                                        FrameLayout purchaseConfirmationFrameLayout,
                                        RecyclerView photoList,
                                        ImageView favoriteIcon,
                                        ImageView callIcon,
                                        NestedScrollView scrollView,
                                        View footerDivider,
                                        TextView hoursText,
                                        TextView ratingText,
                                        TextView reviewCountText,
                                        TextView priceRangeText,
                                        TextView cuisineText,
                                        View bottomSpacer) {
        // localFieldCount is passed through unchanged; it sets how many observable slots the base
        // class reserves for the subclass's registrations.
        super(bindingComponent, root, localFieldCount);
        this.headerDivider = headerDivider;
        this.reserveButton = reserveButton;
        this.bottomDivider = bottomDivider;
        this.foodBevSummaryLayout = foodBevSummaryLayout;
        this.mapFragment = mapFragment;
        this.openGroup = openGroup;
        this.closedGroup = closedGroup;
        this.heroImage = heroImage;
        this.logoImage = logoImage;
        this.shareIcon = shareIcon;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.menuDivider = menuDivider;
        this.menuList = menuList;
        this.galleryFragment = galleryFragment;
        this.paymentFrameLayout = paymentFrameLayout;
        this.reviewsFragment = reviewsFragment;
        this.paymentSelectorFrameLayout = paymentSelectorFrameLayout;
        this.hoursFragment = hoursFragment;
        this.purchaseConfirmationFrameLayout = purchaseConfirmationFrameLayout;
        this.photoList = photoList;
        this.favoriteIcon = favoriteIcon;
        this.callIcon = callIcon;
        this.scrollView = scrollView;
        this.footerDivider = footerDivider;
        this.hoursText = hoursText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.priceRangeText = priceRangeText;
        this.cuisineText = cuisineText;
        this.bottomSpacer = bottomSpacer;
    }

    /**
     * This class never assigns contentModel itself; only the concrete subclass's implementation
     * can set it.
     */
    public abstract void setContentModel(@Nullable RestaurantNavigator contentModel);

    /**
     * Null is an allowed argument, so an implementation has to bind sensibly when there is no view
     * model.
     */
    public abstract void setRestaurantViewModel(@Nullable RestaurantDetailsViewModel restaurantViewModel
    );
}
