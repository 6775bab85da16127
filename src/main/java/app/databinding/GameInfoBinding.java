/*
 * Shows an EventButtonViewModel in a row of two images and three texts. setAvatarData stores the
 * model, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. When either bit is set,
 * executeBindings reads the date string and the event's live flag, title, subtitle and thumbnail,
 * then pushes them into the views. The live flag sets avatarImage's visibility, the thumbnail
 * loads into chevronImage, and the date, subtitle and title fill nameText, subtitleText and
 * valueText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GameInfoBinding extends AvatarTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;


    public GameInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots and no id-only map, so each view in the layout has an expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GameInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.chevronImage.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 mask in executeBindings, so every view is
                // refreshed.
                dirtyFlags = 0x2L;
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
        // Only id 53 is accepted, and a model of another class throws ClassCastException.
        if (53 == variableId) {
            setAvatarData((app.menu.EventButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarData(@Nullable app.menu.EventButtonViewModel avatarData) {
        this.avatarData = avatarData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers hear of the change, and requestRebind schedules executeBindings.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter call made during the view
        // updates sets new bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when avatarData or its event is null: live is false and every text
        // and image URL is null.
        boolean eventLive = false;
        String avatarDataEventTitle = null;
        String eventThumbnailImage = null;
        String avatarDataDateString = null;
        String eventSubtitle = null;
        app.model.ChaseEventObject avatarDataEvent = null;
        app.menu.EventButtonViewModel avatarData = this.avatarData;
        app.model.ChaseEventObject avatarDataEvent1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // getEvent is called twice, into two locals, and each result is null-checked
                    // on its own before use.
                    if (avatarData != null) {
                        // read avatarData.event
                        avatarDataEvent = avatarData.getEvent();
                        // read avatarData.event
                        avatarDataEvent1 = avatarData.getEvent();
                        // read avatarData.dateString
                        avatarDataDateString = avatarData.getDateString();
                    }


                    if (avatarDataEvent != null) {
                        // read avatarData.event.subtitle
                        eventSubtitle = avatarDataEvent.getSubtitle();
                        // read avatarData.event.title
                        avatarDataEventTitle = avatarDataEvent.getTitle();
                        // read avatarData.event.thumbnailImage
                        eventThumbnailImage = avatarDataEvent.getThumbnailImage();
                    }


                    // Without an event, eventLive stays false, and that value goes to
                    // booleanToVisibility.
                    if (avatarDataEvent1 != null) {
                        // read avatarData.event.live
                        eventLive = avatarDataEvent1.isLive();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only avatarImage's visibility depends on the live flag; the other views always take
            // text or image values.
            this.avatarImage.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(eventLive));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, avatarDataDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, eventSubtitle);
            // The thumbnail URL loads into chevronImage, with the other loadImage arguments fixed.
            app.databinding2.GSWBindingAdapters.loadImage(this.chevronImage, eventThumbnailImage, null, false, null, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, avatarDataEventTitle);
        }
    }
    /**
     * flag mapping
     *   flag 0 (0x1L): avatarData
     *   flag 1 (0x2L): null
     * flag mapping end*/
}
