/*
 * Binds a RecapViewModel's HighlightsObject onto the highlights card views inherited from
 * VideoPlayerBinding, deriving texts, an image URL and visibilities from it. setViewModel sets
 * dirty bit 1 and invalidateAll sets bit 2; each requests a rebind, and executeBindings snapshots
 * and clears the bits under the lock before touching any view. Clicks on the image view travel
 * through a ClickHandler with ID 1 back to onClick, which asks the current view model to publish
 * its highlights.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daltafen.domain.model.HighlightsObject;
import com.daltafen.ui.view.custom.GSWMediaPlayer;
import com.dranotix.tickets.R;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.List;

import app.databinding2.GSWBindingAdapters;
import app.model.ArticleModuleObject;
import app.model.VideoModule;
import app.viewmodel2.RecapViewModel;

public class HighlightsCardBinding extends VideoPlayerBinding implements ClickHandler.Listener {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Maps view IDs to bindings-array slots: container to 9 and indicator to 10, matching the
    // constructor's casts; mapBindings allocates 11 slots, indices 0 to 10.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.container, 9);
    viewIdMap.put(com.belravel.nba.warriors.R.id.indicator, 10);
  }

  @NonNull
  private final Group counterGroup;

  /**
   * Bit 1 marks a view model change, and bit 2 marks a full invalidation that also attaches the
   * click listener; the initial -1 sets every bit, so bindings count as pending until the first
   * pass.
   */
  private long dirtyFlags = -1;

  @Nullable
  private final View.OnClickListener clickListener;

  public HighlightsCardBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
  }

  @Override
  public final void onClick(int sourceId, View view) {
        // Reads the field once into a local so the null check and the call use the same model;
        // with no view model the click does nothing, and sourceId is not consulted.
        RecapViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.publishHighlights();
        }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and resetting under one lock means a setViewModel that arrives mid-pass sets fresh
    // bits for another pass instead of having them wiped.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    RecapViewModel viewModel = this.viewModel;
        String contentHeadline = null;
        String caption = null;
        int visibilityValue = 0;
        int imgVisibility = 0;
        int counterVisibility = 0;
        boolean showCaption = false;
        String summary = null;
        String imgUrl = null;
        boolean largeList = false;

        if ((dirtyFlags & 3) != 0) {
            // With a null view model or null highlights, every text becomes null, the image, media
            // player, title and counter group get GONE (8), and largeList is false.
            HighlightsObject highlights = viewModel != null ? viewModel.getHighlights() : null;
            List<Object> content = null;
            VideoModule videoModule = null;
            ArticleModuleObject articleModuleObject = null;
            if (highlights != null) {
                summary = highlights.getSummary();
                content = highlights.getContent();
                caption = highlights.getCaption();
                videoModule = highlights.getFeaturedVideo();
                contentHeadline = highlights.getHeadline();
                articleModuleObject = highlights.getFeaturedArticle();
            }

            int contentSize = content != null ? content.size() : 0;
            // A null caption counts as not empty, so showCaption stays true; only an empty string
            // turns it false.
            boolean captionEmpty = caption != null ? caption.isEmpty() : false;
            boolean missingVideo = videoModule == null;
            boolean missingArticle = articleModuleObject == null;

            if ((dirtyFlags & 3) != 0) {
                if (missingVideo) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (missingArticle) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }

            if (articleModuleObject != null) {
                  imgUrl = articleModuleObject.getBgImageUrl();
            }

            // For example, 3 content items give largeList true and a visible counter, 1 item gives
            // largeList false with a visible counter, and 0 items give counterVisibility 8.
            largeList = contentSize > 2;
            boolean noContentItems = contentSize < 1;
            showCaption = !captionEmpty;
            // The values 8 and 0 are View.GONE and View.VISIBLE; the media player and the title
            // share one value, so both hide when there is no featured video.
            visibilityValue = missingVideo ? 8 : 0;
            imgVisibility = missingArticle ? 8 : 0;
            if ((dirtyFlags & 3) != 0) {
                if (noContentItems) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (noContentItems) {
                    counterVisibility = 8;
                } else {
                    counterVisibility = 0;
                }
        }

        // Only bit 2 attaches the listener, so a view model change alone does not reattach it.
        if ((dirtyFlags & 2) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 3) != 0) {
            this.imageView.setVisibility(imgVisibility);
            GSWBindingAdapters.loadImage(this.imageView, imgUrl, null, false, null, 0f);
            this.counterGroup.setVisibility(counterVisibility);
            this.mediaPlayer.setVisibility(visibilityValue);
            GSWBindingAdapters.setMorePages(this.viewPager, largeList);
            this.titleText.setVisibility(visibilityValue);
            TextViewBindingAdapter.setText(this.subtitleText, contentHeadline);
            TextViewBindingAdapter.setText(this.descriptionText, caption);
            this.descriptionText.setVisibility(GSWBindingAdapters.booleanToVisibility(showCaption));
            TextViewBindingAdapter.setText(this.dateText, summary);
        }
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  private HighlightsCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[9]
        , (ImageView) bindings[2]
        , (UnderlinePageIndicator) bindings[10]
        , (GSWMediaPlayer) bindings[3]
        , (ViewPager) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[0]
        );
    this.imageView.setTag(null);
    this.counterGroup = (Group) bindings[8];
    this.counterGroup.setTag(null);
    this.mediaPlayer.setTag(null);
    this.viewPager.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.descriptionText.setTag(null);
    this.dateText.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (57 == variableId) {
      setViewModel((RecapViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RecapViewModel ViewModel) {
    // Sets bit 1 rather than 2, so the next pass recomputes the displayed values but leaves the
    // click listener as it is; views change only when that executeBindings pass runs.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field ID, so changes inside the current model reach the views only
    // through setViewModel or invalidateAll.
    return false;
  }
}
