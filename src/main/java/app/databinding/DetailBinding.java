/*
 * Binds a GalleryViewModel to a layout made of three inherited views plus a thumbnail. setItem
 * stores the model and sets a dirty bit. executeBindings later reads and clears the bits under the
 * lock, pulls four values from the model, and writes the title, icon, subtitle and thumbnail
 * visibility. No observable fields are registered, so only setItem, setVariable and invalidateAll
 * lead to a rebind.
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
import app.menu.GalleryViewModel;

public class DetailBinding extends ItemHeaderBinding  {

  /**
   * Both tables are null because the layout has no includes and no views that are found by ID
   * alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ImageView thumbnail;

  // Fields.
  private long mDirtyFlags = -1L;
  /**
   * Maps the root into a five-element array and hands it to the private constructor, which casts
   * each slot to its view type.
   */
  public DetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  // Variable setter.
  @Override
  public void setItem(@Nullable GalleryViewModel mItem) {
    this.mItem = mItem;
    synchronized (this) {
      // Bit 1 marks the mItem as changed. It is set under the lock because executeBindings reads
      // and clears it there.
      mDirtyFlags |= 1;
    }
    // Listeners hear of the new value first; requestRebind then schedules executeBindings rather
    // than running it.
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  // Define Overridden Methods.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GalleryViewModel mItem = this.mItem;
    boolean isGallery = false;

    String description = null;
    java.lang.String titleText = null;
    java.lang.String item1ContentDescription = null;

    // Mask 3 covers both the mItem bit (1) and the full-rebind bit (2) set by invalidateAll.
    if ((dirtyFlags & ((long) 3)) != 0) {
      // With a null mItem, every text gets null and the thumbnail gets the visibility for false.
      if (mItem != null) {
        isGallery = mItem.isGallery();
        description = mItem.getDescription();
        titleText = mItem.getCaption();
        item1ContentDescription = mItem.getLabel();
      }
    }
    if ((dirtyFlags & ((long) 3)) != 0) {
      TextViewBindingAdapter.setText(this.titleView, titleText);
      GSWBindingAdapters.loadImage(this.iconView, item1ContentDescription, null, false, null, 0f);
      this.thumbnail.setVisibility(GSWBindingAdapters.booleanToVisibility(isGallery));
      TextViewBindingAdapter.setText(this.subtitleView, description);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is an assignment, not an OR, so any pending bit 1 is replaced by bit 2, which mask 3
      // still covers.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable ID 53 belongs to this layout; any other ID returns false and leaves the
    // binding unchanged.
    if (53 == variableId) {
      setItem((GalleryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private DetailBinding(DataBindingComponent bindingComponent,
                        View root,
                        Object[] bindings) {

    // Slots 0 and 4 are the root layout and the thumbnail, which this class keeps; slots 1 to 3 go
    // to the parent.
    super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
    titleView.setTag(null);
    iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    this.thumbnail = (ImageView) bindings[4];
    thumbnail.setTag(null);
    subtitleView.setTag(null);
    setRootTag(root);
    // Queues a first pass, so the views are written once even if setItem is never called.
    invalidateAll();
  }
}
