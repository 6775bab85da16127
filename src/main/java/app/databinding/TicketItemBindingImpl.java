/*
 * Turns a TicketItemViewModel into the views of one carousel page. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the bits under the lock, then reads the item's ticket data, event data,
 * ticket-image flag and resource ids. It rewrites every bound view whenever either bit is set. No
 * observable fields are registered, so a change inside the item appears only after another setItem
 * or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_my_tickets_carousel, one page of the my-tickets carousel. A page with ticket data
 * shows the ticket card; the footer page (no ticket data, ticketImage set) shows the access-tickets
 * card, whose texts and click TicketsPagerAdapter sets itself.
 */
public class TicketItemBindingImpl extends TicketItemBinding  {

    /**
     * Both tables are null: nothing is included and no view is mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * This is the access-tickets card. Its visibility follows item.isTicketImage in
     * executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;

    /**
     * 18 is the size of the bindings array, covering slots 0 to 17 that the private constructor
     * casts.
     */
    public TicketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TicketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0, so onFieldChange never has a field to report. The slot order must
        // match the parameter order of TicketItemBinding's constructor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.vipulasri.ticketview.TicketView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.ctaButton.setTag(null);
        this.container.setTag(null);
        this.guideline.setTag(null);
        this.logoImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.imageTop.setTag(null);
        this.ticketView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.venueText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with 0x2. The first pass therefore binds with
        // item still null, which hides both cards and empties every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It falls inside the 0x3 mask, so every view is
                // rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setItem or invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the only variable id accepted here, and any other id returns false. A value of
        // another type throws ClassCastException at the cast.
        if (53 == variableId) {
            setItem((app.viewmodel.TicketItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.viewmodel.TicketItemViewModel Item) {
        // The item is written before the lock is taken, so a pass that later acquires the lock and
        // sees 0x1 also sees the new item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the same id that setVariable routes to this setter.
        notifyPropertyChanged(53);
        // Repeated calls before the pass only OR in the same bit, so the pass binds the latest
        // item once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered (the field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so the whole pass uses one item even if setItem runs
        // meanwhile.
        app.viewmodel.TicketItemViewModel item = this.item;
        app.tickets.TicketData itemTicketData = null;
        app.model.Event itemData = null;
        java.lang.Boolean itemIsTicketImage = null;
        java.lang.Integer itemIconResId = null;
        int itemTitleResId = 0;
        java.lang.String itemTicketDataTitle = null;
        java.lang.String itemTicketDataSubtitle = null;
        java.lang.String itemTicketDataDate = null;
        java.lang.String itemTicketDataLabelVS = null;
        java.lang.String itemTicketDataImageUrl = null;
        java.lang.String itemTicketDataImageUrlLogoLeft = null;
        java.lang.String itemTicketDataImageUrlLogoRight = null;
        java.lang.String itemDataLabel = null;
        java.lang.String itemDataDetail = null;
        // Both cards default to GONE. Each is shown only when its own data is present, and nothing
        // here prevents both from being VISIBLE at once.
        int ticketVisibility = View.GONE;
        int accessTicketsVisibility = View.GONE;

        // Either bit rewrites all views. There is one variable, so there are no finer masks.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, every local keeps its default: nulls, a titleResId of 0 and
                // both cards GONE.
                if (item != null) {
                    // read item.ticketData
                    itemTicketData = item.getTicketData();
                    // read item.data
                    itemData = item.getData();
                    // read item.ticketImage
                    itemIsTicketImage = item.isTicketImage();
                    // read item.getIconResId()
                    itemIconResId = item.getIconResId();
                    // read item.getTitleResId()
                    itemTitleResId = item.getTitleResId();
                }
                // Ticket fields are read only when ticket data exists. For example, a page with
                // ticket data but no event data fills the card texts and leaves detailText and
                // footerText null.
                if (itemTicketData != null) {
                    itemTicketDataTitle = itemTicketData.getTitle();
                    itemTicketDataSubtitle = itemTicketData.getSubtitle();
                    itemTicketDataDate = itemTicketData.getDate();
                    itemTicketDataLabelVS = itemTicketData.getLabelVS();
                    itemTicketDataImageUrl = itemTicketData.getImageUrl();
                    itemTicketDataImageUrlLogoLeft = itemTicketData.getImageUrlLogoLeft();
                    itemTicketDataImageUrlLogoRight = itemTicketData.getImageUrlLogoRight();
                    // The ticket card and its container are shown only when ticket data exists.
                    ticketVisibility = View.VISIBLE;
                }
                if (itemData != null) {
                    itemDataLabel = itemData.getLabel();
                    itemDataDetail = itemData.getDetail();
                }
                // Null ticketImage counts as false.
                if (java.lang.Boolean.TRUE.equals(itemIsTicketImage)) {
                    // Only Boolean.TRUE shows the card. FALSE and null leave it GONE.
                    accessTicketsVisibility = View.VISIBLE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // This repeats the first mask. Views are written only after every value has been
            // computed.
            this.ticketView.setVisibility(ticketVisibility);
            this.container.setVisibility(ticketVisibility);
            this.mboundView17.setVisibility(accessTicketsVisibility);
            // Each image view gets its URL from the ticket data, or null when there is none. The
            // remaining arguments are the same fixed values in all three calls.
            app.databinding2.GSWBindingAdapters.loadImage(this.imageTop, itemTicketDataImageUrl, null, false, null, 0f);
            app.databinding2.GSWBindingAdapters.loadImage(this.imageLeft, itemTicketDataImageUrlLogoLeft, null, false, null, 0f);
            app.databinding2.GSWBindingAdapters.loadImage(this.imageRight, itemTicketDataImageUrlLogoRight, null, false, null, 0f);
            // No icon for the type clears the image.
            this.logoImage.setImageResource(itemIconResId != null ? itemIconResId : 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTicketDataTitle);
            // subtitleText shows labelVS, and venueText shows the ticket's subtitle. View names
            // and getter names do not pair one to one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemTicketDataLabelVS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemTicketDataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.venueText, itemTicketDataSubtitle);
            // detailText and footerText take their text from the event data, not from the ticket
            // data.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, itemDataDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, itemDataLabel);
            // A set item always passes titleResId to the int overload, which looks up a string
            // resource. getTitleResId must therefore return a valid string id whenever item is
            // non-null, and 0 is not one.
            if (item != null) {
                this.ctaButton.setText(itemTitleResId);
            } else {
                // With no item, the null CharSequence overload empties the button text.
                this.ctaButton.setText(null);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
