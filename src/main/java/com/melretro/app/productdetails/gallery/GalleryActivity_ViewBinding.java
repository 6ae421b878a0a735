/*
 * Connects GalleryActivity's close button, page indicator and pager fields to the views found by
 * id under a given root view. unbind clears those fields again.
 */
package com.melretro.app.productdetails.gallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.CirclePageIndicator;
import com.melretro.app.utils.view.TouchImageViewPager;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing under source, and the quoted field name goes
    // into the error message.
    target.closeButton = Utils.findRequiredView(source, R.id.A6_close, "field 'closeButton'");
    target.imageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_gallery, "field 'imageIndicator'", CirclePageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_gallery, "field 'viewPager'", TouchImageViewPager.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // Unbinding works only once. The target is cleared first, so a second call throws instead of
    // touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.imageIndicator = null;
    target.viewPager = null;
  }
}
