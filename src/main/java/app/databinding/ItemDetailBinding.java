/*
 * Base binding that holds no view fields, only four bindable values: three strings and a
 * GameStatistics.TeamStat. A subclass implements the four abstract setters, and each getter
 * returns its field unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.GameStatistics;

public abstract class ItemDetailBinding extends ViewDataBinding {
    /**
     * Each of these four fields is null until its setter stores a value, and its getter simply
     * reads it back.
     */
    @Bindable
    protected String mTitle;

    @Nullable
    public String getTitle() {
      return mTitle;
    }
    @Bindable
    protected GameStatistics.TeamStat mItem;

    @Nullable
    public GameStatistics.TeamStat getItem() {
      return mItem;
    }
    @Bindable
    protected String mSubtitle;

    @Nullable
    public String getSubtitle() {
      return mSubtitle;
    }
    @Bindable
    protected String mDescription;

    @Nullable
    public String getDescription() {
      return mDescription;
    }

    /**
     * With no views to store, the constructor only forwards the component, root and local field
     * count to ViewDataBinding.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The four setters are independent, so any subset may be set and the rest stay null.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setItem(@Nullable GameStatistics.TeamStat item);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setDescription(@Nullable String description);
}
