/*
 * Binds a timeline row of title text, an icon and time text to a DateViewModel item. The concrete
 * binding implements setTimelineItem to store the item for the layout's expressions, and
 * getTimelineItem returns it, or null before it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.DateViewModel;

public abstract class TimelineItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected DateViewModel mTimelineItem;

  @Nullable
  public DateViewModel getTimelineItem() {
    return mTimelineItem;
  }

  protected TimelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView icon, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.timeText = timeText;
  }

  public abstract void setTimelineItem(@Nullable DateViewModel timelineItem);
}
