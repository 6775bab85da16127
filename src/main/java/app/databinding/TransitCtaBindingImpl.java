/*
 * Binds a transportation call-to-action model to a row whose only data-driven view is the title,
 * filled from the model's fields title. The model is not observed, so the title refreshes only
 * after setModel or invalidateAll and the next executeBindings. The icon, the container and the
 * right arrow are captured by id and left untouched.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.warriors.R;

public class TransitCtaBindingImpl extends TransitCtaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transitCta, 2);
        // This id comes from the androidx.media library's resource class, not from the app's own.
        sViewsWithIds.put(androidx.media.R.id.icon, 3);
        sViewsWithIds.put(R.id.transitCtaRightArrow, 4);
    }
	
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TransitCtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransitCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the RelativeLayout root, slot 1 is the title (the only tagged child), and
        // slots 2 to 4 are the views found by id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 is the setModel bit, so mask 0x3 in
                // executeBindings covers both.
                mDirtyFlags = 2L;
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
        // 15 is the model's property id, also sent through notifyPropertyChanged. Any other id
        // returns false.
        if (15 == variableId) {
            setModel((app.model.TransportationList.Transportation.Cta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.model.TransportationList.Transportation.Cta Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means a setModel that runs during the pass sets
            // 0x1 again and schedules another pass.
            mDirtyFlags = 0;
        }
        app.model.TransportationList.Transportation.Cta model = this.model;
        app.model.TransportationList.Transportation.Cta.CtaFields modelFields = null;
        java.lang.String modelFieldsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, a null model, or a model whose getFields returns null, leaves
                // modelFieldsTitle null, and the adapter then clears the title.
                if (model != null) {
                    // read model.getFields()
                    modelFields = model.getFields();
                }


                if (modelFields != null) {
                    // read model.getFields().getTitle()
                    modelFieldsTitle = modelFields.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelFieldsTitle);
        }
    }
}
