package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.RestaurantActions;
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel;
import com.belravel.nba.warriors.R;

/**
 * Binds fragment_restaurant_details: back, call and reservation buttons go to the actions set at
 * click time; the description text view is handed to the fragment, which fills it.
 */
public class RestaurantDetailsBinding5 extends ViewDataBinding implements ClickHandler.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.descriptionText, 4);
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
    private final android.widget.LinearLayout mRoot;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    @Nullable
    protected RestaurantDetailsViewModel viewModel;
    @Nullable
    protected RestaurantActions actions;
    private long mDirtyFlags = -1L;

    public RestaurantDetailsBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RestaurantDetailsBinding5(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.backButton = (android.widget.Button) bindings[1];
        this.callButton = (android.widget.Button) bindings[2];
        this.reservationButton = (android.widget.Button) bindings[3];
        this.descriptionText = (android.widget.TextView) bindings[4];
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
        if (actions == null) {
            return;
        }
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
            mDirtyFlags = 0;
        }
        // Listeners are attached once, on the first pass after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.callButton.setOnClickListener(mCallback2);
            this.reservationButton.setOnClickListener(mCallback3);
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
