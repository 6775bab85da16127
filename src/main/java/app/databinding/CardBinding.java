/*
 * Binds an item model's shop-district data onto a card layout: a hero image, a logo inside a card
 * that is hidden when there is no logo, a category line, a preview text and a title. Setting the
 * model or invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits, reads the model once and writes every value to the views. The
 * views come from mapBindings by position, and the title view is held by the TitleBaseBinding
 * superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GSWBindingAdapters;

public class CardBinding extends TitleBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds every view through the layout's binding tags instead
        // of an id table; there are seven slots, and index 0 is the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final android.widget.ImageView imageA;
    @NonNull
    private final androidx.cardview.widget.CardView card;
    @NonNull
    private final android.widget.ImageView imageB;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView bodyText;
    /**
     * Bit 0x1 means the title model was set and bit 0x2 means a full invalidation. Starting at -1
     * (all bits set) keeps hasPendingBindings true until the constructor's invalidateAll narrows
     * the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            );
        // Each view's layout tag is cleared after the view is captured, so the tag no longer marks
        // a binding slot.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.imageA = (android.widget.ImageView) bindings[1];
        this.imageA.setTag(null);
        this.card = (androidx.cardview.widget.CardView) bindings[2];
        this.card.setTag(null);
        this.imageB = (android.widget.ImageView) bindings[3];
        this.imageB.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.bodyText = (TextView) bindings[6];
        this.bodyText.setTag(null);
        // bindings[5] went to the superclass as titleView, so its tag is cleared only after super
        // has stored it.
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show model values (or nulls) without waiting for
        // setTitleModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending model bit is replaced by 0x2, which the
            // 0x3 mask in executeBindings still treats as a full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 53 is handled. Any other id leaves the binding untouched and returns false, so
        // the caller can tell the variable does not belong to this layout.
        if (53 == variableId) {
            setTitleModel((app.menu.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable app.menu.ItemViewModel TitleModel) {
        this.titleModel = TitleModel;
        synchronized(this) {
            // The bit is set under the lock before the rebind request, so executeBindings, which
            // clears flags under the same lock, cannot miss this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so there is never a field change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags atomically, so a change that arrives during the bind
            // sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String titleModelDataHeroImage = null;
            java.lang.String titleModelDataLogo = null;
            java.lang.String titleModelDataTitle = null;
            java.lang.String titleModelDataCategory = null;
            java.lang.String titleModelDataWebHomePreviewText = null;
            app.model.ShopDistrict.ShopDistrictItem titleModelData = null;
            app.menu.ItemViewModel titleModel = this.titleModel;
            boolean titleModelDataHasLogo = false;
            int titleModelDataHasLogoViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, or a model with null data, every string stays null and
                // hasLogo stays false, so the card is GONE and every text is cleared.
                if (titleModel != null) {
                    // read titleModel.data
                    titleModelData = titleModel.getData();
                }


                // hasLogo is derived here from the logo string instead of being read from the
                // model, so a logo of empty text gives false and hides the card.
                if (titleModelData != null) {
                    // read titleModel.data.heroImage
                    titleModelDataHeroImage = titleModelData.getHeroImage();
                    // read titleModel.data.logo
                    titleModelDataLogo = titleModelData.getLogo();
                    // read titleModel.data.title
                    titleModelDataTitle = titleModelData.getTitle();
                    // read titleModel.data.category
                    titleModelDataCategory = titleModelData.getCategory();
                    // read titleModel.data.webHomePreviewText
                    titleModelDataWebHomePreviewText = titleModelData.getWebHomePreviewText();
                    // read titleModel.data.hasLogo
                    titleModelDataHasLogo = !titleModelData.getLogo().isEmpty();
                }
            // Bits 0x8 and 0x4 record in the local copy which hasLogo branch was taken;
            // mDirtyFlags is not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(titleModelDataHasLogo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read titleModel.data.hasLogo ? View.VISIBLE : View.GONE
                titleModelDataHasLogoViewGONEViewVISIBLE = ((titleModelDataHasLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six views are written together when either bit is set, because every value comes
            // from the same model; loadImage receives only the image string, and its other
            // arguments are fixed.
            GSWBindingAdapters.loadImage(this.imageA, titleModelDataHeroImage, null, false, null, 0f);
            // Example: a logo of empty text makes hasLogo false, so the card becomes View.GONE
            // while imageB still receives that logo string.
            this.card.setVisibility(titleModelDataHasLogoViewGONEViewVISIBLE);
            GSWBindingAdapters.loadImage(this.imageB, titleModelDataLogo, null, false, null, 0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleModelDataCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, titleModelDataWebHomePreviewText);
            // titleView shows the data title, while titleText shows the category.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleModelDataTitle);
        }
    }
}
