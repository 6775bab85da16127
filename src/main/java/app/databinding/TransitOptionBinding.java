/*
 * Binds a transit option view model onto a row, loading the item's menu icon URL into an image
 * view and writing its transportation title into the title text. The root layout and the icon are
 * kept by this class from the mapped array. The guideline, title and container go to the
 * superclass. setGuidelineData sets a dirty bit and requests a rebind. executeBindings then
 * follows the chain from view model to item to menu icon, checking each step for null, before
 * writing both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.viewmodel.ItemDetailViewModel;
import com.belravel.nba.warriors.R;
import app.model.TransportationList;

public class TransitOptionBinding extends TransitOptionBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container and guideline have only ids, so they are stored at slots 3 and 4.
        sViewsWithIds.put(R.id.view_container_transit_option, 3);
        sViewsWithIds.put(R.id.guideline4, 4);
    }


    /**
     * Bit 0x1 is the view model and 0x2 a full rebind. Starting at -1 marks everything for the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView icon;

    public TransitOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 icon, 2 title, 3 container, 4 guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransitOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[4]
                , (TextView) bindings[2]
                , (View) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The icon is stored here rather than passed to the superclass constructor, so only this
        // class can reach it.
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and it falls inside the 0x3 mask that
                // executeBindings tests.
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
        // 53 selects the view model. Other ids return false and change nothing.
        if (53 == variableId) {
            setGuidelineData((ItemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuidelineData(@Nullable ItemDetailViewModel GuidelineData) {
        this.guidelineData = GuidelineData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String guidelineDataItemTransportationTitle= null;
        String guidelineDataItemLiveTransitLinkAndroidIconUrl= null;
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter call during the pass
            // sets bit 0x1 again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemDetailViewModel guidelineData = this.guidelineData;
        TransportationList.Transportation.MenuIcon guidelineDataItemLiveTransitLink=null;
        TransportationList.Transportation guidelineDataItem=null;


        // A null view model, item or menu icon leaves the matching values null. For example, an
        // item without a menu icon still shows its title, but the icon gets a null URL.
        if ((dirtyFlags & 0x3L) != 0) {


                if (guidelineData != null) {
                    guidelineDataItem = guidelineData.getItem();
                }


                if (guidelineDataItem != null) {
                    guidelineDataItemLiveTransitLink = guidelineDataItem.getMenuIcon();
                    guidelineDataItemTransportationTitle = guidelineDataItem.getTransportationTitle();
                }


                if (guidelineDataItemLiveTransitLink != null) {
                    guidelineDataItemLiveTransitLinkAndroidIconUrl = guidelineDataItemLiveTransitLink.getAndroidIconUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            GSWBindingAdapters.loadImage(this.icon, guidelineDataItemLiveTransitLinkAndroidIconUrl, null, false, null, 0.0f);
            TextViewBindingAdapter.setText(this.titleText, guidelineDataItemTransportationTitle);
        }
    }
}
