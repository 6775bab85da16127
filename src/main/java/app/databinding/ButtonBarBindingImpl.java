/*
 * Generated data-binding class for a bar of three buttons that forwards clicks to an
 * ItemViewModel. The constructor finds the root ConstraintLayout and the three buttons through
 * mapBindings, builds one ClickHandler per button with ids 1 to 3, and marks the binding dirty.
 * executeBindings then attaches those handlers to the buttons. The model is stored by setModel.
 * onClick reads it only when a button is pressed, so swapping the model never has to touch the
 * views. dirtyFlags is shared between setters and executeBindings and is always read or written
 * under the instance lock.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.ItemViewModel;

public class ButtonBarBindingImpl extends ButtonBarBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final View.OnClickListener cancelClickListener;

  @Nullable
  private final View.OnClickListener primaryClickListener;

  @Nullable
  private final View.OnClickListener secondaryClickListener;

  // bit 0x1: model changed, bit 0x2: listeners need to be (re)attached
  private long dirtyFlags = -1;

  public ButtonBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the size of the bindings array: index 0 holds the root layout and indexes 1 to 3
    // hold the buttons.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing here is observed, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (Button) bindings[1]
        , (Button) bindings[3]
        );
    // Tags are cleared once the views have been found through them.
    this.prevButton.setTag(null);
    this.nextButton.setTag(null);
    this.closeButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    cancelClickListener = new ClickHandler(this, 3);
    primaryClickListener = new ClickHandler(this, 1);
    secondaryClickListener = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, so a pending 0x1 bit is dropped; executeBindings never
        // acts on 0x1 alone.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from a setModel or invalidateAll call until the next executeBindings clears the
        // flags.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 21 is accepted, the same id that setModel passes to notifyPropertyChanged; any other
    // id returns false and leaves the binding unchanged.
    if (21 == variableId) {
      setModel((app.ui.inject.ItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setModel(@Nullable ItemViewModel model) {
    this.mModel = model;
    synchronized(this) {
        // Only flags the change. The buttons need no rebinding, because the listeners read
        // this.mModel at click time.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset inside the lock, so a setModel that runs during this pass
    // sets bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Only 0x2 leads to view work. A pass started just by setModel (0x1) leaves the listeners as
    // they are.
    if ((dirtyFlags & 0x2L) != 0) {

        // The buttons are crossed over to the handlers: prev gets the secondary handler (id 2) and
        // next gets the primary handler (id 1).
        this.prevButton.setOnClickListener(this.secondaryClickListener);
        this.nextButton.setOnClickListener(this.primaryClickListener);
        this.closeButton.setOnClickListener(this.cancelClickListener);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        app.ui.inject.ItemViewModel model = this.mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // With no model set the click is dropped without any call.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onPrimaryClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        app.ui.inject.ItemViewModel model = this.mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.onSecondaryClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        app.ui.inject.ItemViewModel model = this.mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


          model.cancel();
        }
        break;
      }
    }
  }
}
