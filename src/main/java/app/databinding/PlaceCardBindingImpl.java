/*
 * Binds a distance message view model to a card showing one donation record plus a live message.
 * Setting the view model marks bit 0x2, and its message LiveData is observed in slot 0, whose
 * updates mark 0x1. executeBindings reads date, name, cause id, steps and distance from the record
 * when 0x2 or 0x4 is set. It re-reads the LiveData whenever any of the three bits is set, so a
 * message update refreshes only the subtitle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.warriors.R;

public class PlaceCardBindingImpl extends CardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // These views have ids but no bound values: flag icon at 7, divider at 8, location icon at
        // 9 and flavor text at 10; the constructor leaves their tags alone.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.flagIcon, 7);
        viewsWithIds.put(R.id.divider, 8);
        viewsWithIds.put(R.id.locationIcon, 9);
        viewsWithIds.put(R.id.placeFlavorText, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    // 0x1: message live data, 0x2: view model, 0x4: full rebind
    private long dirtyFlags = -1L;

    public PlaceCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: indices 0 to 6 hold bound views and 7 to 10 hold the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private PlaceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's order, not index order: card 0, image 1, title 5,
        // divider 8, flag 7, location 9, flavor 10, secondary 3, tertiary 4. titleText (2) and
        // subtitleText (6) stay local.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.card.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        if (57 == variableId) {
            setViewModel((app.viewmodel.DistanceMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.DistanceMessageViewModel ViewModel) {
        // Marks 0x2, so the next pass re-reads both the donation record and the LiveData
        // reference.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveText, int fieldId) {
        // Field id 0 marks the message dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataSourceDate = null;
        java.lang.String dataSourceName = null;
        java.lang.String dataSourceCauseId = null;
        java.lang.String dataSourceDistance = null;
        int dataSourceSteps = 0;
        java.lang.String messageLiveDataValue = null;
        app.model.PrideDonationsObject.Donation dataSource = null;
        app.viewmodel.DistanceMessageViewModel viewModel = mViewModel;
        java.lang.String java_lang_StringViewModelDataSourceSteps = null;
        androidx.lifecycle.LiveData<java.lang.String> messageLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Record fields are recomputed only for a view model change or full rebind (0x6);
                // a LiveData-only change (0x1 & 0x6 = 0) skips them.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        dataSource = viewModel.getData();
                    }

                    if (dataSource != null) {
                        dataSourceDate = dataSource.getDate();
                        dataSourceName = dataSource.getName();
                        dataSourceCauseId = dataSource.getCauseId();
                        dataSourceSteps = dataSource.getSteps();
                        dataSourceDistance = dataSource.getDistance();
                    }

                    // Steps is an int defaulting to 0, so with no view model or record the steps
                    // text is "0" while the other texts are null; 1250 steps gives "1250".
                    java_lang_StringViewModelDataSourceSteps = java.lang.String.valueOf(dataSourceSteps);
                }
                if (viewModel != null) {
                    messageLiveData = viewModel.getMessageLiveData();
                }
                // Moves observation slot 0 to the current view model's LiveData; this runs on
                // every dirty pass, so a newly set view model's message is followed.
                updateLiveDataRegistration(0, messageLiveData);

                if (messageLiveData != null) {
                    messageLiveDataValue = messageLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The cause id is passed as the image source, the name goes to titleView and the date
            // goes to titleText.
            app.databinding2.GSWBindingAdapters.loadImage(this.imageView, dataSourceCauseId, null, false, null, 0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataSourceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataSourceDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, java_lang_StringViewModelDataSourceSteps);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, dataSourceDistance);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The subtitle is set on any dirty bit, using the value read above, which is null when
            // the view model or its LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, messageLiveDataValue);
        }
    }
}
