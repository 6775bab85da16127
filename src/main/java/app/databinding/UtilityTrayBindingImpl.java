/*
 * Binds a tray to a tray view model. The tray has a date title, an item list, two arrow images and
 * an action button. executeBindings takes a copy of a dirty-bit long, clears it, and recomputes
 * only what changed: the list from an observable list, arrow visibility from an observable boolean
 * that gates an observable pair, and the title from a date LiveData that the view model formats.
 * Three ClickHandlers send clicks back through onClick, which calls the tray view model
 * (previous/next) or a detail model (refresh), each read at click time. The observed fields report
 * changes through onFieldChange, which sets bits and starts another pass.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding2.GSWBindingAdapters;
import app.ui.inject.DetailViewModel;
import com.daltafen.ui.viewmodel.UtilityTrayViewModel;
import com.belravel.nba.warriors.R;

import kotlin.Pair;

import model.ListItem;

import org.threeten.bp.LocalDate;

public class UtilityTrayBindingImpl extends UtilityTrayBinding implements ClickHandler.Listener {
    /**
     * There are no included layouts; the two views found by id only fill slots 6 and 7 of the
     * 8-slot array from mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.textView12, 6);
        viewIds.put(R.id.view17, 7);
    }

    /**
     * Bits: 0x1 list, 0x2 arrow switch, 0x4 arrow pair, 0x8 date (the four observed slots), 0x10
     * detail model set, 0x20 tray view model set, 0x40 full invalidation. Bits 0x80 to 0x400 are
     * set inside executeBindings from the arrow switch.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Source ids 3, 1 and 2 select the branch in onClick; these listeners are attached only on
     * full invalidation.
     */
    @Nullable
    private final View.OnClickListener clearClickListener;
    @Nullable
    private final View.OnClickListener primaryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;

    public UtilityTrayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private UtilityTrayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observed local fields match registration slots 0 to 3 and the cases of
        // onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[7]
        );
        this.list.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clearClickListener = new ClickHandler(this, 3);
        primaryClickListener = new ClickHandler(this, 1);
        secondaryClickListener = new ClickHandler(this, 2);
        // Sets bit 0x40 and requests the first bind, so listeners and all observables are set up
        // before any setter runs.
        invalidateAll();
    }


    @Override
    public final void onClick(int sourceId, View view) {
        // Case 1 comes from the action button, 2 from the right image and 3 from the left image,
        // as wired in executeBindings. With a null model the click does nothing.
        switch (sourceId) {
            case 1: {
                boolean itemJavaLangObjectNull = false;
                DetailViewModel mItem = this.mItem;
                itemJavaLangObjectNull = (mItem) != (null);
                if (itemJavaLangObjectNull) {
                    mItem.onRefresh();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                UtilityTrayViewModel mViewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    mViewModel.showPreviousItinerary();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                UtilityTrayViewModel mViewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    mViewModel.showNextItinerary();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UtilityTrayViewModel mViewModel = this.mViewModel;
        ObservableArrayList<ListItem> itineraryListItems;
        boolean arrowsEnabled;
        String dateText;
        // 0x6f covers the four observed bits, the tray model bit and invalidation; 0x10 is absent
        // because mItem is read only in onClick.
        if ((dirtyFlags & 0x6fL) != 0L) {
            // 0x61: the list slot changed, the tray model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x61L) != 0L) {
                if (mViewModel != null) {
                    itineraryListItems = mViewModel.getCarouselItems();
                } else {
                    itineraryListItems = null;
                }
                // Moves slot 0 to the current list, so later changes to that list reach
                // onListChanged; the list, possibly null, is passed on to the adapter below.
                updateRegistration(0, itineraryListItems);
            } else {
                itineraryListItems = null;
            }
            // 0x66: the arrow switch or the arrow pair changed, or the model was replaced, or
            // everything was invalidated.
            long arrowFlags = dirtyFlags & 0x66L;
            if (arrowFlags != 0L) {
                ObservableBoolean showArrows;
                if (mViewModel != null) {
                    showArrows = mViewModel.getSeatUpgradeEnabled();
                } else {
                    showArrows = null;
                }
                updateRegistration(1, showArrows);
                if (showArrows != null) {
                    arrowsEnabled = showArrows.get();
                } else {
                    arrowsEnabled = false;
                }
                // Arrows on sets 0x100 and 0x400, which make the block below read both pair
                // values. Arrows off sets 0x80 and 0x200 and leaves 0x500 clear, so in this pass
                // the pair is neither read nor registered again.
                if (arrowFlags != 0L) {
                    // pick which pair values are read below
                    if (arrowsEnabled) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                    }
                }
            } else {
                arrowsEnabled = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData selectedDate;
                if (mViewModel != null) {
                    selectedDate = mViewModel.getSelectedDate();
                } else {
                    selectedDate = null;
                }
                updateLiveDataRegistration(3, selectedDate);
                // A null LiveData or a null value gives a null date, which is still passed to
                // formatDate; only a null model makes the text null without calling it.
                LocalDate date = selectedDate != null ? (LocalDate) selectedDate.getValue() : null;
                if (mViewModel != null) {
                    dateText = mViewModel.formatDate(date);
                } else {
                    dateText = null;
                }
            } else {
                dateText = null;
            }
        } else {
            itineraryListItems = null;
            arrowsEnabled = false;
            dateText = null;
        }
        boolean previousVisible;
        boolean nextVisible;
        // Reached only when arrows are enabled. Example: pair (true, false) gives previousVisible
        // true from getFirst and nextVisible false from getSecond; safeUnbox turns a null Boolean
        // or a null pair into false.
        if ((0x500L & dirtyFlags) != 0L) {
            ObservableField<Pair<Boolean, Boolean>> arrowVisibility;
            if (mViewModel != null) {
                arrowVisibility = mViewModel.getArrowVisibility();
            } else {
                arrowVisibility = null;
            }
            updateRegistration(2, arrowVisibility);
            Pair<Boolean, Boolean> pair;
            if (arrowVisibility != null) {
                pair = arrowVisibility.get();
            } else {
                pair = null;
            }
            previousVisible = (0x400L & dirtyFlags) != 0L ? ViewDataBinding.safeUnbox(pair != null ? pair.getFirst() : null) : false;
            nextVisible = (0x100L & dirtyFlags) != 0L ? ViewDataBinding.safeUnbox(pair != null ? pair.getSecond() : null) : false;
        } else {
            nextVisible = false;
            previousVisible = false;
        }
        long arrowFlags = dirtyFlags & 0x66L;
        boolean previousArrowShown;
        boolean nextArrowShown;
        // Each arrow also needs the switch; with the switch off both are false, whatever the pair
        // holds.
        if (arrowFlags != 0L) {
            previousArrowShown = arrowsEnabled ? previousVisible : false;
            nextArrowShown = !arrowsEnabled ? false : nextVisible;
        } else {
            nextArrowShown = false;
            previousArrowShown = false;
        }
        if ((0x61L & dirtyFlags) != 0L) {
            GSWBindingAdapters.setRecyclerViewData(this.list, itineraryListItems);
        }
        // The click listeners never change, so they are attached only on full invalidation.
        if ((0x40L & dirtyFlags) != 0L) {
            this.leftImage.setOnClickListener(clearClickListener);
            this.rightImage.setOnClickListener(secondaryClickListener);
            this.actionButton.setOnClickListener(primaryClickListener);
        }
        if (arrowFlags != 0L) {
            // The left image's visibility follows the pair's second value and its click calls
            // showNextItinerary; the right image's visibility follows the first value and its
            // click calls showPreviousItinerary.
            this.leftImage.setVisibility(GSWBindingAdapters.booleanToVisibility(nextArrowShown));
            this.rightImage.setVisibility(GSWBindingAdapters.booleanToVisibility(previousArrowShown));
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, dateText);
        }
    }

    /**
     * mItem is read only when the action button is clicked, so bit 0x10 drives no view update in
     * executeBindings.
     */
    public void setDetailModel(@Nullable DetailViewModel DetailModel) {
        this.mItem = DetailModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is in every mask of executeBindings, so all observables are fetched again from the
     * new model and registered again.
     */
    public void setTrayViewModel(@Nullable UtilityTrayViewModel TrayViewModel) {
        this.mViewModel = TrayViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * There are no included bindings, so only this binding's own bits count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough because every view-update mask includes it.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Slots 0 to 3 are the list, switch, pair and date registered in executeBindings; returning
     * true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onListChanged((androidx.databinding.ObservableArrayList<model.ListItem>) object, fieldId);
            }
            case 1: {
                return onBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onPairChanged((androidx.databinding.ObservableField<kotlin.Pair<java.lang.Boolean, java.lang.Boolean>>) object, fieldId);
            }
            case 3: {
                return onDateChanged((androidx.lifecycle.MutableLiveData<org.threeten.bp.LocalDate>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole observable, sets a bit; any other id returns false and
     * causes no rebind.
     */
    private boolean onListChanged(ObservableArrayList<ListItem> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBooleanChanged(ObservableBoolean Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4, which brings the next pass into the arrow block; the pair is read again only if
     * the switch is still on.
     */
    private boolean onPairChanged(ObservableField<Pair<Boolean, Boolean>> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x8, so only the title text is formatted again.
     */
    private boolean onDateChanged(MutableLiveData<LocalDate> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 21 and 53 go to the two setters; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setDetailModel((DetailViewModel) variable);
        } else if (53 == variableId) {
            setTrayViewModel((UtilityTrayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
