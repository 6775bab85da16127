/*
 * Drives a tab bar of clickable frames, each with an indicator dot and an icon, from a
 * FragmentNavigationViewModel and a GSWActivity.HeaderData. executeBindings compares the item's
 * selectedPage LiveData value with five fragment ids. For each match it gives that tab's dot a
 * border color and its icon the selected drawable; the others get a transparent dot. The binding
 * observes selectedPage, so a new value sets bit 0x1 through onFieldChange and triggers the same
 * pass as setItem (0x4) or invalidateAll (0x8). Clicks arrive as numbered sources in onClick,
 * which forwards them to the header.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.FragmentNavigationViewModel;
import com.daltafen.ui.view.GSWActivity;
import com.belravel.nba.warriors.R;
/**
 * Implements ClickHandler.Listener so all five frame listeners can call back into the one onClick,
 * each with its own source id.
 */
public class TabBarBinding extends GswHeaderBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id: all 16 slots, 0 to 15, are located by tag and each is kept in a
     * field below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 selectedPage value, 0x2 header, 0x4 item, 0x8 full rebind. Starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Field numbering does not group one tab. firstFrame sends source 1, the home click, while
     * firstDot and firstIcon follow the event-space selection.
     */
    @NonNull
    private final FrameLayout firstFrame;
    @NonNull
    private final FrameLayout secondFrame;
    @NonNull
    private final View firstDot;
    @NonNull
    private final ImageView firstIcon;
    @NonNull
    private final FrameLayout thirdFrame;
    @NonNull
    private final View thirdDot;
    @NonNull
    private final ImageView thirdIcon;
    @NonNull
    private final View fourthDot;
    @NonNull
    private final ImageView fourthIcon;
    @NonNull
    private final FrameLayout fifthFrame;
    @NonNull
    private final View fifthDot;
    @NonNull
    private final ImageView fifthIcon;
    @NonNull
    private final FrameLayout sixthFrame;
    @NonNull
    private final View sixthDot;
    @NonNull
    private final ImageView sixthIcon;
    /**
     * One listener per clickable frame, built once in the constructor and attached only during a
     * full rebind. The number in each name is the source id that reaches onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener5;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    public TabBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
                sIncludes, sViewsWithIds));
    }

    private TabBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable local field, slot 0, which is used
        // for the selectedPage LiveData.
        super(bindingComponent, root, 1
        );
        // Slot order does not follow field names: slots 2 and 3 are fourthDot and fourthIcon,
        // slots 11 and 12 are firstDot and firstIcon. Each cast must match the view type at its
        // slot.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstFrame = (FrameLayout) bindings[1];
        this.firstFrame.setTag(null);
        this.secondFrame = (FrameLayout) bindings[10];
        this.secondFrame.setTag(null);
        this.firstDot = (View) bindings[11];
        this.firstDot.setTag(null);
        this.firstIcon = (ImageView) bindings[12];
        this.firstIcon.setTag(null);
        this.thirdFrame = (FrameLayout) bindings[13];
        this.thirdFrame.setTag(null);
        this.thirdDot = (View) bindings[14];
        this.thirdDot.setTag(null);
        this.thirdIcon = (ImageView) bindings[15];
        this.thirdIcon.setTag(null);
        this.fourthDot = (View) bindings[2];
        this.fourthDot.setTag(null);
        this.fourthIcon = (ImageView) bindings[3];
        this.fourthIcon.setTag(null);
        this.fifthFrame = (FrameLayout) bindings[4];
        this.fifthFrame.setTag(null);
        this.fifthDot = (View) bindings[5];
        this.fifthDot.setTag(null);
        this.fifthIcon = (ImageView) bindings[6];
        this.fifthIcon.setTag(null);
        this.sixthFrame = (FrameLayout) bindings[7];
        this.sixthFrame.setTag(null);
        this.sixthDot = (View) bindings[8];
        this.sixthDot.setTag(null);
        this.sixthIcon = (ImageView) bindings[9];
        this.sixthIcon.setTag(null);
        // The ClickHandler objects are built after the views and before invalidateAll, so the
        // first full rebind attaches non-null listeners.
        setRootTag(root);
        // listeners
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, which drops any pending bits. This loses nothing, because 0x8 on
     * its own passes both the 0xd mask and the 0x8 mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts, including 0x2 from setHeader, even though that bit updates no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 30 is the header and 53 is the item; any other id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            setHeader((GSWActivity.HeaderData) variable);
        } else if (53 == variableId) {
            setItem((app.viewmodel.FragmentNavigationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in neither mask of executeBindings, so a new header changes no view. onClick
     * reads this.header at click time instead, and the requested rebind just clears the flag.
     */
    @Override
    public void setHeader(@Nullable GSWActivity.HeaderData Header) {
        this.header = Header;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Bit 0x4 reruns the selection pass, which also moves the slot-0 observer from the old item's
     * selectedPage to the new one.
     */
    @Override
    public void setItem(@Nullable FragmentNavigationViewModel Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Local field 0 is the selectedPage LiveData registered in executeBindings. Returning true
     * tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a change of the whole value, sets bit 0x1; other ids return false and cause
     * no rebind.
     */
    private boolean onLiveDataChanged(
            androidx.lifecycle.MutableLiveData<Integer> selectedPage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a LiveData update during this pass sets
        // 0x1 afresh for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item is read once, and every comparison in this pass uses that snapshot.
        app.viewmodel.FragmentNavigationViewModel Item = this.item;
        java.lang.Integer selectedPageValue = null;
        int firstDotColor = 0;
        Drawable firstIconDrawable = null;
        int thirdDotColor = 0;
        Drawable thirdIconDrawable = null;
        int fourthDotColor = 0;
        Drawable fourthIconDrawable = null;
        int fifthDotColor = 0;
        Drawable fifthIconDrawable = null;
        int sixthDotColor = 0;
        Drawable sixthIconDrawable = null;

        // 0xd is 0x1 | 0x4 | 0x8: a selectedPage change, a new item or a full rebind. The header
        // bit 0x2 is left out.
        if ((dirtyFlags & 0xdL) != 0) {
            // Each id starts at 0 and stays 0 when item is null.
            int itemHomeFragmentIdInt = 0;
            LiveData<Integer> selectedPage = null;
            int itemEventSpaceFragmentIdInt = 0;
            int itemArenaFragmentIdInt = 0;
            int itemTeamSpaceFragmentIdInt = 0;
            int itemTicketsFragmentIdInt = 0;

            if (Item != null) {
                // read item.homeFragmentId
                itemHomeFragmentIdInt = Item.getHomeFragmentId();
                // read item.selectedPage
                selectedPage = Item.getSelectedPage();
                // read item.eventSpaceFragmentId
                itemEventSpaceFragmentIdInt = Item.getEventSpaceFragmentId();
                // read item.arenaFragmentId
                itemArenaFragmentIdInt = Item.getArenaFragmentId();
                // read item.teamSpaceFragmentId
                itemTeamSpaceFragmentIdInt = Item.getTeamSpaceFragmentId();
                // read item.ticketsFragmentId
                itemTicketsFragmentIdInt = Item.getTicketsFragmentId();
            }
            // Registers the observer on slot 0, or drops it when selectedPage is null, before the
            // value is read. Later changes then come back through onFieldChange as bit 0x1.
            updateLiveDataRegistration(0, selectedPage);

            if (selectedPage != null) {
                // read item.selectedPage.value
                selectedPageValue = selectedPage.getValue();
            }
            // safeUnbox maps a null value to 0. If item is present but the value is null, only a
            // fragment id equal to 0 matches. If item is null, all five ids are 0 too, so every
            // comparison is true and all five tabs show as selected.
            int selectedPageUnboxed = ViewDataBinding.safeUnbox(selectedPageValue);

            // read item.ticketsFragmentId == item.selectedPage.value
            boolean isTicketsSelected = selectedPageUnboxed == itemTicketsFragmentIdInt;
            // read item.eventSpaceFragmentId == item.selectedPage.value
            boolean isEventSpaceSelected = selectedPageUnboxed == itemEventSpaceFragmentIdInt;
            // read item.arenaFragmentId == item.selectedPage.value
            boolean isArenaSelected = selectedPageUnboxed == itemArenaFragmentIdInt;
            // read item.homeFragmentId == item.selectedPage.value
            boolean isHomeSelected = selectedPageUnboxed == itemHomeFragmentIdInt;
            // read item.teamSpaceFragmentId == item.selectedPage.value
            boolean isTeamSpaceSelected = selectedPageUnboxed == itemTeamSpaceFragmentIdInt;

            if ((dirtyFlags & 0xdL) != 0) {
                if (isTicketsSelected) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (isEventSpaceSelected) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (isArenaSelected) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (isHomeSelected) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (isTeamSpaceSelected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }

            // read isTicketsSelected ? 2131231486 : 2131231487
            sixthIconDrawable = AppCompatResources.getDrawable(sixthIcon.getContext(), isTicketsSelected ? 2131231486 : 2131231487);
            // read isTicketsSelected ? @color/homeNavigationBorder : @android:color/transparent
            sixthDotColor = isTicketsSelected ? ViewDataBinding.getColorFromResource(sixthDot, R.color.homeNavigationBorder) : ViewDataBinding.getColorFromResource(sixthDot, android.R.color.transparent);
            // read isEventSpaceSelected ? @color/homeNavigationBorder : @android:color/transparent
            firstDotColor = isEventSpaceSelected ? ViewDataBinding.getColorFromResource(firstDot, R.color.homeNavigationBorder) : ViewDataBinding.getColorFromResource(firstDot, android.R.color.transparent);
            // read isEventSpaceSelected ? 2131231325 : 2131231326
            firstIconDrawable = isEventSpaceSelected ? AppCompatResources.getDrawable(firstIcon.getContext(), 2131231325) : AppCompatResources.getDrawable(firstIcon.getContext(), 2131231326);
            // read isArenaSelected ? @color/homeNavigationBorder : @android:color/transparent
            thirdDotColor = isArenaSelected ? ViewDataBinding.getColorFromResource(thirdDot, R.color.homeNavigationBorder) : ViewDataBinding.getColorFromResource(thirdDot, android.R.color.transparent);
            // read isArenaSelected ? 2131231256 : 2131231258
            thirdIconDrawable = AppCompatResources.getDrawable(thirdIcon.getContext(), isArenaSelected ? 2131231256 : 2131231258);
            // read isHomeSelected ? @color/homeNavigationBorder : @android:color/transparent
            fourthDotColor = isHomeSelected ? ViewDataBinding.getColorFromResource(fourthDot, R.color.homeNavigationBorder) : ViewDataBinding.getColorFromResource(fourthDot, android.R.color.transparent);
            // read isHomeSelected ? 2131231356 : 2131231357
            fourthIconDrawable = isHomeSelected ? AppCompatResources.getDrawable(fourthIcon.getContext(), 2131231356) : AppCompatResources.getDrawable(fourthIcon.getContext(), 2131231357);
            // read isTeamSpaceSelected ? 2131231513 : 2131231515
            fifthIconDrawable = AppCompatResources.getDrawable(fifthIcon.getContext(), isTeamSpaceSelected ? 2131231513 : 2131231515);
            // read isTeamSpaceSelected ? @color/homeNavigationBorder : @android:color/transparent
            fifthDotColor = isTeamSpaceSelected ? ViewDataBinding.getColorFromResource(fifthDot, R.color.homeNavigationBorder) : ViewDataBinding.getColorFromResource(fifthDot, android.R.color.transparent);
        }

        // Listeners are set only on a full rebind, since they never change after construction.
        // Frames map to sources as first 1 home, second 4 event space, third 5 arena, fifth 2 team
        // space and sixth 3 tickets.
        if ((dirtyFlags & 0x8L) != 0) {

            this.firstFrame.setOnClickListener(clickListener1);
            this.secondFrame.setOnClickListener(clickListener4);
            this.thirdFrame.setOnClickListener(clickListener5);
            this.fifthFrame.setOnClickListener(clickListener2);
            this.sixthFrame.setOnClickListener(clickListener3);
        }
        // Colors become drawable backgrounds through convertColorToDrawable. This runs for 0x1,
        // 0x4 or 0x8, so a page change updates dots and icons without touching the listeners.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.firstDot, Converters.convertColorToDrawable(firstDotColor));
            ImageViewBindingAdapter.setImageDrawable(this.firstIcon, firstIconDrawable);
            ViewBindingAdapter.setBackground(this.thirdDot, Converters.convertColorToDrawable(thirdDotColor));
            ImageViewBindingAdapter.setImageDrawable(this.thirdIcon, thirdIconDrawable);
            ViewBindingAdapter.setBackground(this.fourthDot, Converters.convertColorToDrawable(fourthDotColor));
            ImageViewBindingAdapter.setImageDrawable(this.fourthIcon, fourthIconDrawable);
            ViewBindingAdapter.setBackground(this.fifthDot, Converters.convertColorToDrawable(fifthDotColor));
            ImageViewBindingAdapter.setImageDrawable(this.fifthIcon, fifthIconDrawable);
            ViewBindingAdapter.setBackground(this.sixthDot, Converters.convertColorToDrawable(sixthDotColor));
            ImageViewBindingAdapter.setImageDrawable(this.sixthIcon, sixthIconDrawable);
        }
    }

    /**
     * sourceId is the number each ClickHandler was built with; an unknown id does nothing. Each
     * case copies header into a local, so the null check and the call use the same reference.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                GSWActivity.HeaderData header = this.header;
                app.viewmodel.FragmentNavigationViewModel item = this.item;
                // The home click needs item and a non-null selectedPage LiveData; without them
                // nothing is called, even when header is set.
                if (item != null) {
                    LiveData<Integer> selectedPage = item.getSelectedPage();
                    if (selectedPage != null) {
                        Integer value = selectedPage.getValue();
                        // A null current value never equals homeFragmentId here, so it counts as a
                        // normal home click and onHomeClick is called.
                        int homeFragmentId = item.getHomeFragmentId();
                        // tapping the already selected home tab is handled separately
                        if (value != null && value.intValue() == homeFragmentId) {
                            if (header != null) {
                                header.onHomeReselected();
                            }
                        } else if (header != null) {
                            header.onHomeClick();
                        }
                    }
                }
                break;
            }
            // Cases 2 to 5 need only the header and ignore item and the current page, so tapping
            // one of those tabs again calls the same click method again.
            case 2: {
                GSWActivity.HeaderData header = this.header;
                if (header != null) {
                    header.onTeamSpaceClick();
                }
                break;
            }
            case 3: {
                GSWActivity.HeaderData header = this.header;
                if (header != null) {
                    header.onTicketsClick();
                }
                break;
            }
            case 4: {
                GSWActivity.HeaderData header = this.header;
                if (header != null) {
                    header.onEventSpaceClick();
                }
                break;
            }
            case 5: {
                GSWActivity.HeaderData header = this.header;
                if (header != null) {
                    header.onArenaClick();
                }
                break;
            }
        }
    }
}
