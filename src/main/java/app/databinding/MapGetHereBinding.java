/*
 * Holds every view of a map screen: a map area, four RecyclerView lists, two fragment containers,
 * a floor selector, a search view and many text, icon and panel views. It also holds three bound
 * variables: a ChaseMapViewModel, a ChaseGetHereViewModel and a MapEventHandler. The views are
 * fixed once the constructor returns. Each variable has its own abstract setter, implemented by a
 * subclass, and a matching getter. Nothing in this class ties the three variables together, so any
 * one of them can be null while the others are set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inject.MapEventHandler;

import com.daltafen.ui.view.custom.GSWSearchView;
import com.daltafen.ui.view.custom.MapFloorSelector;
import com.daltafen.ui.viewmodel.ChaseGetHereViewModel;
import com.daltafen.ui.viewmodel.ChaseMapViewModel;

public abstract class MapGetHereBinding extends ViewDataBinding {

    /**
     * Like every view field here, this is final and assigned exactly once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout topPanel;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final ConstraintLayout mapContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final TextView subtitleText;

    /**
     * One of four RecyclerView fields, along with secondaryList, tertiaryList and mainRecycler;
     * this class configures no adapter or layout manager on any of them.
     */
    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    /**
     * Only the container view is kept here, not any fragment a FragmentManager places inside it;
     * the same applies to overlayFragment.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final RecyclerView tertiaryList;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final LinearLayout footerBar;

    /**
     * Custom floor picker from the shared UI view package; this class stores only the reference
     * and attaches nothing to it.
     */
    @NonNull
    public final MapFloorSelector floorSelector;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final RecyclerView mainRecycler;

    /**
     * Custom search view; as with the other views, no listener or query handling is set up in this
     * class.
     */
    @NonNull
    public final GSWSearchView searchView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView sublabelText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView detailOne;

    @NonNull
    public final TextView detailTwo;

    @NonNull
    public final TextView detailThree;

    @NonNull
    public final TextView detailFour;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final FragmentContainerView overlayFragment;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View bottomDivider;

    /**
     * Map state variable; protected so that the subclass implementing setMapViewModel can store
     * it.
     */
    @Bindable
    protected ChaseMapViewModel mapViewModel;

    @Nullable
    public ChaseMapViewModel getMapViewModel() {
      return mapViewModel;
    }

    /**
     * Because the field name starts with get, its getter reads getGetHereViewModel.
     */
    @Bindable
    protected ChaseGetHereViewModel getHereViewModel;

    @Nullable
    public ChaseGetHereViewModel getGetHereViewModel() {
      return getHereViewModel;
    }

    /**
     * Stored as floorData but written by setFloorState and read by getFloorData, so search for
     * both names when tracing this value.
     */
    @Bindable
    protected MapEventHandler floorData;

    @Nullable
    public MapEventHandler getFloorData() {
      return floorData;
    }

    /**
     * Takes 37 views after the component, root and local field count. Ten of them are TextViews
     * and several are ConstraintLayouts or RecyclerViews, so swapping two arguments of the same
     * type compiles but stores the wrong view.
     */
    protected MapGetHereBinding(@NonNull
    Object _bindingComponent, @NonNull
    View _root, int _localFieldCount, @NonNull
    ConstraintLayout rootLayout, @NonNull
    LinearLayout leftPanel, @NonNull
    LinearLayout topPanel, @NonNull
    LinearLayout bottomPanel, @NonNull
    ConstraintLayout mapContainer, @NonNull
    TextView titleText, @NonNull
    AppCompatButton primaryButton, @NonNull
    AppCompatButton secondaryButton, @NonNull
    ConstraintLayout panelLayout, @NonNull
    TextView subtitleText, @NonNull
    RecyclerView primaryList, @NonNull
    RecyclerView secondaryList, @NonNull
    FragmentContainerView fragmentContainer, @NonNull
    ImageView iconOne, @NonNull
    ImageView iconTwo, @NonNull
    ImageView iconThree, @NonNull
    RecyclerView tertiaryList, @NonNull
    ConstraintLayout footerLayout, @NonNull
    LinearLayout footerBar, @NonNull
    MapFloorSelector floorSelector, @NonNull
    TextView labelText, @NonNull
    ImageView iconFour, @NonNull
    ConstraintLayout cardLayout, @NonNull
    TextView captionText, @NonNull
    RecyclerView mainRecycler, @NonNull
    GSWSearchView searchView, @NonNull
    TextView headerText, @NonNull
    TextView sublabelText, @NonNull
    View dividerView, @NonNull
    TextView detailOne, @NonNull
    TextView detailTwo, @NonNull
    TextView detailThree, @NonNull
    TextView detailFour, @NonNull
    ConstraintLayout overlayLayout, @NonNull
    FragmentContainerView overlayFragment, @NonNull
    FrameLayout frameContainer, @NonNull
    View bottomDivider) {
        // The base constructor runs first; each view is then stored once in its final field and
        // cannot be replaced later.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftPanel = leftPanel;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.mapContainer = mapContainer;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.panelLayout = panelLayout;
        this.subtitleText = subtitleText;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.fragmentContainer = fragmentContainer;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.tertiaryList = tertiaryList;
        this.footerLayout = footerLayout;
        this.footerBar = footerBar;
        this.floorSelector = floorSelector;
        this.labelText = labelText;
        this.iconFour = iconFour;
        this.cardLayout = cardLayout;
        this.captionText = captionText;
        this.mainRecycler = mainRecycler;
        this.searchView = searchView;
        this.headerText = headerText;
        this.sublabelText = sublabelText;
        this.dividerView = dividerView;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.overlayLayout = overlayLayout;
        this.overlayFragment = overlayFragment;
        this.frameContainer = frameContainer;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Implemented by a subclass; null is accepted, and getMapViewModel returns whatever was last
     * stored.
     */
    public abstract void setMapViewModel(@Nullable ChaseMapViewModel mapViewModel);

    /**
     * Independent of the other two setters; setting this variable does not affect the map model or
     * the floor data.
     */
    public abstract void setGetHereViewModel(@Nullable ChaseGetHereViewModel getHereViewModel);

    /**
     * Writes the floorData field, which getFloorData reads; the argument may be null.
     */
    public abstract void setFloorState(@Nullable MapEventHandler floorData);
}
