/*
 * Connects ProductListActivity's content, loading, list and refresh-layout fields to the views
 * found by id under a given root view, and clears them on unbind. Each lookup is required and
 * fails if its id is missing.
 */
package com.melretro.app.productlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    // The AsType variant also checks that the found view has the given class, and the quoted field
    // name goes into any error message.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.product_list_content, "field 'contentView'", ViewGroup.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_products, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // Unbinding works only once. The target is cleared first, so a second call throws instead of
    // nulling the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.loadingView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
