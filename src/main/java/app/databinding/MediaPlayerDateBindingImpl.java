/*
 * Binds a VideoSearchRowViewModel to a row in which titleText shows the model's date and
 * subtitleText shows the title of the video from getData. Nothing inside the model is observed.
 * The views change only after setModel or invalidateAll marks the binding dirty and
 * executeBindings next runs. The media player view is captured by id but is never written here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.warriors.R;

public class MediaPlayerDateBindingImpl extends MediaPlayerDateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Only the media player is located by id, in slot 3; slots 0 to 2 are
        // tagged views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mediaPlayer, 3);
    }

    private long mDirtyFlags = -1L;

    public MediaPlayerDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MediaPlayerDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.daltafen.ui.view.custom.GSWMediaPlayer) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind uses bit 0x2 and setModel uses bit 0x1; the 0x3 mask in
                // executeBindings matches either of them.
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
        // 53 is the model's property id, also sent through notifyPropertyChanged. Any other id
        // returns false.
        if (53 == variableId) {
            setModel((app.menu.VideoSearchRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.menu.VideoSearchRowViewModel Model) {
        this.mModel = Model;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.menu.VideoSearchRowViewModel model = mModel;
        app.model.SearchObject.Video modelData = null;
        java.lang.String modelDate = null;
        java.lang.String modelDataTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null. A model whose getData returns null still
                // supplies its date, while the subtitle stays null.
                if (model != null) {
                    // read model.getData()
                    modelData = model.getData();
                    // read model.date
                    modelDate = model.getDate();
                }


                if (modelData != null) {
                    // read model.getData().getTitle()
                    modelDataTitle = modelData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapter calls run whenever either bit is set. A null string leaves the view
            // with empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelDataTitle);
        }
    }
}
