/*
 * Binds a view model item onto a row layout, loading the item's image URL into the media image
 * view and writing its full name into the name text. Setting the view model, through setVariable
 * or setViewModel, sets a dirty bit and requests a rebind. executeBindings later copies and clears
 * the dirty bits under the object lock, reads the view model's item, and pushes both values to the
 * views in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.viewmodel.ViewItemViewModel;
import com.belravel.nba.warriors.R;
import app.model.StatLeaders;

public class CheckImageBinding extends MediaThumbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The img_check view has no binding expression, so it is looked up by id and stored at
        // index 3 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.img_check, 3);
    }


    /**
     * Dirty bits: 0x1 means the view model changed and 0x2 means a full rebind. Starting at -1
     * sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public CheckImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a four-slot array, which the private
        // constructor casts slot by slot for the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // Clearing the tags drops the markers used while mapping, after the views have been found.
        this.mediaImage.setTag(null);
        this.checkImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. executeBindings tests the mask 0x3, which
                // includes it, so both views still refresh.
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
        // 53 is the only variable id this binding accepts. Any other id is left alone, and false
        // is returned.
        if (53 == variableId) {
            setViewModel((ViewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ViewItemViewModel ViewModel) {
        this.mediaItem = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String viewModelViewImage= null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewItemViewModel viewModel = this.mediaItem;
        String viewModelViewFullName=null;
        app.model.TeamRosterObject.Player2 viewModelView=null;


        // The mask 0x3 covers the view model bit and the full-rebind bit. With a null view model
        // or a null item, both the URL and the name stay null, and the views are bound with null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    viewModelView = viewModel.getView();
                }


                if (viewModelView != null) {
                    viewModelViewImage = viewModelView.getImage();
                    viewModelViewFullName = viewModelView.getFullName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            GSWBindingAdapters.loadImage(this.mediaImage, viewModelViewImage, null, false, null, 0.0f);
            TextViewBindingAdapter.setText(this.nameText, viewModelViewFullName);
        }
    }
}
