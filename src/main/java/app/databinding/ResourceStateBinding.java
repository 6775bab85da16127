/*
 * Drives a status layout from a CreateAccountViewModel and a ClickActions handler. The loading
 * container is shown while the view model's create-account LiveData holds a Resource whose status
 * is LOADING, and three action views forward clicks to the handler. Bit 0x1 marks a LiveData value
 * change, 0x2 new actions, 0x4 a new view model and 0x8 a full invalidation. executeBindings
 * recomputes visibility for 0x1, 0x4 or 0x8 and attaches the click listeners only on full
 * invalidation. New actions need no view update, because onClick reads this.actions when the click
 * arrives.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltafen.ui.state.ResourceState;
import com.belravel.nba.warriors.R;

import app.ui.inject.ClickActions;
import app.data2.Resource;
import app.viewmodel.CreateAccountViewModel;

import kotlin.Unit;

public class ResourceStateBinding extends BaseResourceStateBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Title, subtitle and progress bar are reached by id in slots 5–7; the remaining slots (0 for
     * the root, 1–4) come from binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_title, 5);
        viewIds.put(R.id.textViewSubtitle, 6);
        viewIds.put(R.id.indeterminateBar, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout loadingContainer;
    // listeners
    @Nullable
    private final View.OnClickListener onThirdClick;
    @Nullable
    private final View.OnClickListener onSecondClick;
    @Nullable
    private final View.OnClickListener onFirstClick;

    public ResourceStateBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private ResourceStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the create-account LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[2]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.firstAction.setTag(null);
        this.secondAction.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingContainer = (LinearLayout) bindings[4];
        this.loadingContainer.setTag(null);
        this.thirdAction.setTag(null);
        setRootTag(root);
        // listeners
        this.onThirdClick = new ClickHandler(this, 3);
        this.onSecondClick = new ClickHandler(this, 2);
        this.onFirstClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that attaches the listeners, and it also falls inside the
                // 0xd visibility mask.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 routes to setActions and 57 to setViewModel, matching the ids each setter sends to
        // notifyPropertyChanged.
        if (21 == variableId) {
            setActions((ClickActions) variable);
        }
        else if (57 == variableId) {
            setViewModel((CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActions(@Nullable ClickActions Actions) {
        this.actions = Actions;
        synchronized(this) {
            // 0x2 lies outside every mask checked in executeBindings; the new object takes effect
            // on the next click through this.actions.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CreateAccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-read the LiveData from the new view model and re-register
            // slot 0 to it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelCreateAccountResult((MutableLiveData<Resource<Unit>>) object, fieldId);
    }

    private boolean onChangeViewModelCreateAccountResult(MutableLiveData<Resource<Unit>> ViewModelCreateAccountResult, int fieldId) {
        // field id 0 stands for any change of the observable
        if (fieldId == 0) {
            synchronized(this) {
                // 0x1 re-runs only the visibility computation in the next pass.
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the field in one lock means a LiveData update that arrives
            // during binding sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Resource<Unit>> viewModelCreateAccountResult = null;
        Resource<Unit> viewModelCreateAccountResultValue = null;
        ResourceState viewModelCreateAccountResultValueStatus = null;
        CreateAccountViewModel viewModel = this.viewModel;
        int viewModelCreateAccountResultValueStatusVisibility = 0;


        if((dirtyFlags & 0xdL) != 0) {


                if(viewModel != null) {
                        // read viewModel.getCreateAccountResult()
                        viewModelCreateAccountResult = viewModel.getCreateAccountResult();
                }
                // Slot 0 follows whichever LiveData the current view model returns; as usual for
                // LiveData in data binding, its changes reach onFieldChange only while the binding
                // has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelCreateAccountResult);


                if(viewModelCreateAccountResult != null) {
                        // read viewModel.getCreateAccountResult().getValue()
                        viewModelCreateAccountResultValue = viewModelCreateAccountResult.getValue();
                }


                if(viewModelCreateAccountResultValue != null) {
                        // read viewModel.getCreateAccountResult().getValue().getStatus()
                        viewModelCreateAccountResultValueStatus = viewModelCreateAccountResultValue.getStatus();
                }

                // A null view model, LiveData, value or status all count as not loading.
                boolean isLoading = viewModelCreateAccountResultValueStatus == ResourceState.LOADING;
                if((dirtyFlags & 0xdL) != 0) {
                        if(isLoading) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }


                // read status == ResourceState.LOADING ? View.VISIBLE : View.GONE
                viewModelCreateAccountResultValueStatusVisibility = ((isLoading) ? (0) : (8));
        }
        // The listeners are final fields, so attaching them on a full invalidation is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.firstAction.setOnClickListener(this.onFirstClick);
            this.secondAction.setOnClickListener(this.onSecondClick);
            this.thirdAction.setOnClickListener(this.onThirdClick);
        }
        // Visibility is 0 (View.VISIBLE) while loading and 8 (View.GONE) otherwise, so the
        // container takes no space when hidden.
        if ((dirtyFlags & 0xdL) != 0) {

            this.loadingContainer.setVisibility(viewModelCreateAccountResultValueStatusVisibility);
        }
    }
    // callback impls
    @Override
    public final void onClick(int flag, View view) {
        // flag matches the number each ClickHandler was built with: 1 for firstAction, 2 for
        // secondAction and 3 for thirdAction. With no actions set, the click is dropped.
        switch(flag) {
            case 1:
        {
            // actions
            ClickActions actions = this.actions;
            // actions != null
            boolean actionsJavaLangObjectNull = false;



            actionsJavaLangObjectNull = (actions) != (null);
            if (actionsJavaLangObjectNull) {


                actions.onBackClick();
            }
            break;
        }
        case 2:
        {
            // actions
            ClickActions actions = this.actions;
            // actions != null
            boolean actionsJavaLangObjectNull = false;



            actionsJavaLangObjectNull = (actions) != (null);
            if (actionsJavaLangObjectNull) {


                actions.onSendEmailClick();
            }
            break;
        }
        case 3:
        {
            // actions
            ClickActions actions = this.actions;
            // actions != null
            boolean actionsJavaLangObjectNull = false;



            actionsJavaLangObjectNull = (actions) != (null);
            if (actionsJavaLangObjectNull) {


                actions.onSignUpClick();
            }
            break;
        }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
