/*
 * Pager adapter for walk-through cards. setItems replaces the list and notifies the pager, and
 * instantiateItem inflates one card per position into the container and fills it. transformPage
 * scales and tilts a card by its scroll offset. The binding field is reassigned on each
 * instantiateItem, so it always refers to the most recently inflated card, which announceItem then
 * uses.
 */
package carousel;

import app.config.WalkThroughCardConfiguration;
import app.config.WalkThroughConfiguration;
import app.databinding.GuidelineCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter {
  /**
   * Only the last inflated card; announceItem acts on this one, not on a card chosen by position.
   */
  GuidelineCardBinding binding;
  @NonNull private List<WalkThroughCardConfiguration> items = new ArrayList<>();

  private float computeScale(float offset) {
    // Offset 0 gives 1, offset ±1 gives 0.8 and offset ±5 gives 0. Beyond 5 the scale turns
    // negative, and a NaN offset maps to 0.
    float scale = 1 - (Math.abs(offset) * 0.2f);

    return Float.isNaN(scale) ? 0 : scale;
  }

  private void announceItem(Context context, WalkThroughCardConfiguration walkThroughCardConfiguration) {
    binding.contentLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    // Subtitle, title and the completion string are joined without separators.
    String accessibilityText =
        walkThroughCardConfiguration.getSubtitle()
            + walkThroughCardConfiguration.getTitle()
            + context.getString(R.string.WALK_THROUGH_COMPLETED);
    ViewUtils.announceText(binding.contentLayout, accessibilityText);
  }

  public void setItems(@NonNull final WalkThroughConfiguration items) {
    this.items = items.getWalkThroughDataModel();
    // Together with POSITION_NONE below, this makes the pager recreate every page.
    notifyDataSetChanged();
  }

  public void transformPage(View view, float offset) {
    float scale = computeScale(offset);

    CardView cardView = view.findViewById(R.id.cardView);
    // Offset 1 rotates by 5.625 degrees and offset -0.5 by -2.8125 degrees.
    cardView.setRotation(offset * 360f / 64f);
    cardView.setScaleX(scale);
    cardView.setScaleY(scale);
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    // POSITION_NONE marks each existing page as stale, so notifyDataSetChanged destroys and
    // reinstantiates all of them.
    return POSITION_NONE;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(container.getContext(), R.style.AppThemeBaseNormal);
    // Cloning the inflater with the theme wrapper applies AppThemeBaseNormal to the card
    // regardless of the container's theme.
    LayoutInflater layoutInflater = LayoutInflater.from(container.getContext()).cloneInContext(contextThemeWrapper);
    // attachToParent true adds the card to container here, so nothing else adds it; destroyItem
    // removes it again.
    binding = DataBindingUtil.inflate(layoutInflater, R.layout.guideline_card, container, true);

    WalkThroughCardConfiguration walkThroughCardConfiguration = items.get(position);
    if (walkThroughCardConfiguration.getSubtitle() != null) {
      binding.subtitleText.setText(walkThroughCardConfiguration.getSubtitle());
    }
    if (walkThroughCardConfiguration.getTitle() != null) {
      binding.titleText.setText(walkThroughCardConfiguration.getTitle());
    }
    if (walkThroughCardConfiguration.getImage() != null) {
      ImageLoader.loadImageWithContext(
          binding.imageView, walkThroughCardConfiguration.getImage(), container.getContext());
    }

    // Each card is announced as soon as it is built, including pages the pager creates before they
    // are shown.
    announceItem(container.getContext(), walkThroughCardConfiguration);
    // The root view is the page key, which is why isViewFromObject compares by identity and
    // destroyItem casts the key to View.
    return binding.getRoot();
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return object == view;
  }
}
