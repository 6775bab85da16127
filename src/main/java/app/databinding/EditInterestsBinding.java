package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ManageInterestsBinding: the views that ManageInterestsBinding binds, and its variables.
 */
public abstract class EditInterestsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final LoaderScreenBinding listView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llButtons;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final android.view.View toolbarMyProfileInterests;

    @Bindable
    protected app.ui.inject.ProfileEditHandler mItem;

    @Bindable
    protected app.viewmodel.InterestsViewModel mState;

    protected EditInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView titleText,
        com.google.android.material.button.MaterialButton actionButton,
        LoaderScreenBinding listView,
        androidx.constraintlayout.widget.ConstraintLayout llButtons,
        androidx.recyclerview.widget.RecyclerView itemList,
        android.view.View toolbarMyProfileInterests) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.listView = listView;
        this.llButtons = llButtons;
        this.itemList = itemList;
        this.toolbarMyProfileInterests = toolbarMyProfileInterests;
    }

    public abstract void setItem(@Nullable app.ui.inject.ProfileEditHandler mItem);

    public abstract void setState(@Nullable app.viewmodel.InterestsViewModel mState);
}
