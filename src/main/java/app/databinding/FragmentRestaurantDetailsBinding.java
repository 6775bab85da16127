/*
 * Keeps a set of pending-change bits and rebinds the views from it in executeBindings, which
 * copies and clears the bits under the instance lock. invalidateAll, run by the constructor, sets
 * 0x1. setViewModel sets 0x2, and a change to the observed detailsState sets 0x4 through
 * onFieldChange. Any of these bits refreshes every text and visibility, but only 0x1 attaches the
 * click listeners. Clicks pass through three ClickHandler instances with source ids 1 to 3 into
 * onClick, which reads actions at that moment, so setActions needs no rebind.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.data2.Resource;

import app.ui.inject.RestaurantActions;
import com.daltafen.domain.model.RestaurantDetailsObject;
import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel;
import com.belravel.nba.warriors.R;

/**
 * Binds fragment_restaurant_details: back, call and reservation buttons go to the actions set at
 * click time; the description text view is handed to the fragment, which fills it. The view
 * model's detailsState (local field 0) gives the name, location and hours, shows the description,
 * call and reservation only with them, and shows try again only when the details failed to load.
 */
public class FragmentRestaurantDetailsBinding extends ViewDataBinding implements ClickHandler.Listener {

    /**
     * Maps ids of views that have no binding tag to slots 4 to 8 of the array that mapBindings
     * fills. Slot 0 is the root and slots 1 to 3 are the three tagged buttons. The constructor
     * casts the same slots, so a slot number here and there must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.descriptionText, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.locationText, 6);
        sViewsWithIds.put(R.id.hoursText, 7);
        sViewsWithIds.put(R.id.button_try_again_base, 8);
    }

    @NonNull
    public final android.widget.Button backButton;
    @NonNull
    public final android.widget.Button callButton;
    @NonNull
    public final android.widget.Button reservationButton;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView locationText;
    @NonNull
    public final android.widget.TextView hoursText;
    @NonNull
    public final android.widget.Button retryButton;
    @NonNull
    private final android.widget.LinearLayout mRoot;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    @Nullable
    protected RestaurantDetailsViewModel viewModel;
    @Nullable
    protected RestaurantActions actions;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentRestaurantDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one for each index 0 to 8 cast in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentRestaurantDetailsBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which holds detailsState.
        super(bindingComponent, root, 1);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.backButton = (android.widget.Button) bindings[1];
        this.callButton = (android.widget.Button) bindings[2];
        this.reservationButton = (android.widget.Button) bindings[3];
        this.descriptionText = (android.widget.TextView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[5];
        this.locationText = (android.widget.TextView) bindings[6];
        this.hoursText = (android.widget.TextView) bindings[7];
        this.retryButton = (android.widget.Button) bindings[8];
        // Clears the tags that mapBindings used to find these views.
        this.mRoot.setTag(null);
        this.backButton.setTag(null);
        this.callButton.setTag(null);
        this.reservationButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Nullable
    public RestaurantDetailsViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable RestaurantDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // This bit makes the next pass reread detailsState from the new view model and move
            // the observation onto it.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public RestaurantActions getActions() {
        return actions;
    }

    public void setActions(@Nullable RestaurantActions actions) {
        this.actions = actions;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        RestaurantActions actions = this.actions;
        // With no actions set, a click is dropped.
        if (actions == null) {
            return;
        }
        // Source ids match the ClickHandler ids made in the constructor: 1 is back, 2 is call and
        // 3 is reservation. Any other id does nothing.
        switch (sourceId) {
            case 1:
                actions.goBack();
                break;
            case 2:
                actions.makeCall();
                break;
            case 3:
                actions.makeReservation();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bit set during this pass for the next one.
            mDirtyFlags = 0;
        }
        // Listeners are attached once, on the first pass after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.callButton.setOnClickListener(mCallback2);
            this.reservationButton.setOnClickListener(mCallback3);
        }
        // 0x2: a new view model, 0x4: its detailsState changed.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model yields null here, and the registration below then drops the
            // observer on any earlier detailsState.
            MutableLiveData<Resource<RestaurantDetailsObject>> detailsState = viewModel != null ? viewModel.getDetailsState() : null;
            // Updates from detailsState reach onFieldChange only while the binding has a lifecycle
            // owner set.
            updateLiveDataRegistration(0, detailsState);
            Resource<RestaurantDetailsObject> resource = detailsState != null ? detailsState.getValue() : null;
            // A missing resource, or one with null data, leaves details null. That clears the
            // three texts and hides the description and both action buttons.
            RestaurantDetailsObject details = resource != null ? resource.getData() : null;
            TextViewBindingAdapter.setText(this.titleText, details != null ? details.getTitle() : null);
            TextViewBindingAdapter.setText(this.locationText, details != null ? location(details) : null);
            // The hours text is also cleared when getNoHours is true, so the list of days is built
            // only when there are hours to show.
            TextViewBindingAdapter.setText(this.hoursText, details != null && !details.getNoHours() ? hours(details) : null);
            // The description, call and reservation go with the name: a failed load shows none of
            // the restaurant shown before.
            int detailsVisibility = details != null ? View.VISIBLE : View.GONE;
            this.descriptionText.setVisibility(detailsVisibility);
            this.callButton.setVisibility(detailsVisibility);
            this.reservationButton.setVisibility(detailsVisibility);
            // Retry depends only on the status. It can show alongside the details when an ERROR
            // resource still carries data, and a null resource hides it.
            this.retryButton.setVisibility(resource != null && resource.getStatus() == ResourceState.ERROR ? View.VISIBLE : View.GONE);
        }
    }

    /** The primary location's name and description, or the restaurant's own location. */
    private static String location(RestaurantDetailsObject details) {
        RestaurantDetailsObject.VenueLocation venue = details.getPrimaryLocation();
        // For example, the name Main Hall with the description Level 2 gives the two joined by a
        // line break. An empty name with Level 2 gives just Level 2, with no leading break.
        StringBuilder text = new StringBuilder(venue.getLocationName());
        if (!venue.getLocationDescription().isEmpty()) {
            text.append(text.length() > 0 ? "\n" : "").append(venue.getLocationDescription());
        }
        // The code falls back to details.getLocation() only when the name and the description are
        // both empty.
        return text.length() > 0 ? text.toString() : details.getLocation();
    }

    /** A line a day, Sunday (hours_0) to Saturday (hours_6). */
    private String hours(RestaurantDetailsObject details) {
        // getWeekdays indexes names by the Calendar day constants, 1 for Sunday through 7 for
        // Saturday, so day 0 reads days[1].
        String[] days = java.text.DateFormatSymbols.getInstance().getWeekdays();
        String[] hours = {details.getDisplayHours0(), details.getDisplayHours1(), details.getDisplayHours2(),
            details.getDisplayHours3(), details.getDisplayHours4(), details.getDisplayHours5(), details.getDisplayHours6()};
        StringBuilder text = new StringBuilder();
        for (int day = 0; day < hours.length; day++) {
            if (day > 0) text.append('\n');
            // Each line formats restaurant_hours_day with the localized day name and that day's
            // hours. For day 6 that is days[7], Saturday, with getDisplayHours6().
            text.append(getRoot().getContext().getString(R.string.restaurant_hours_day, days[day + 1], hours[day]));
        }
        return text.toString();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed, because 0x1 alone already makes
            // executeBindings redo everything.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0, a change of the LiveData value itself, marks 0x4. Returning
        // true asks the base class to schedule a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 53 is "viewModel" in the mapper's variable table.
        if (53 == variableId) {
            setViewModel((RestaurantDetailsViewModel) variable);
            return true;
        }
        return false;
    }
}
