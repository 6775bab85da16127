/*
 * Binds a list item made of a ConstraintLayout root and one TextView to a StringViewModel, whose
 * getData text is copied into the TextView. Setting the view model or invalidating marks dirty
 * bits and requests a rebind; executeBindings then sets the text. No observable fields are
 * registered, so text changes inside an existing view model show up only after the view model is
 * set again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.menu.StringViewModel;

public class ItemTextBinding
  extends ViewModelBaseBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdsToIndex = null;
  /**
   * Bit 1 means the view model was set and bit 2 means a full refresh. The value -1 keeps
   * hasPendingBindings true until the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final TextView textView;
  
  public ItemTextBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, includedLayouts, viewIdsToIndex));
  }
  
  private ItemTextBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Zero observable slots, consistent with onFieldChange always returning false.
    super(paramDataBindingComponent, paramView, 0);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.textView = ((TextView)paramArrayOfObject[1]);
    this.textView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Only variable id 53 is accepted. Binding a value of another type under that id fails with
    // ClassCastException at the cast.
    if (53 == paramInt)
    {
      setViewModel((StringViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable StringViewModel paramStringViewModel)
  {
    this.viewModel = paramStringViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    StringViewModel viewModel = this.viewModel;
    String data = null;
    // Mask 0x3 joins both bits: after setViewModel (bit 1) or invalidateAll (bit 2) the text is
    // set. With a null view model it is set to null.
    long viewModelFlags = flags & 0x3L;
    if ((viewModelFlags != 0L) && (viewModel != null)) {
      data = viewModel.getData();
    }
    if (viewModelFlags != 0L) {
      TextViewBindingAdapter.setText(this.textView, data);
    }
  }
}
