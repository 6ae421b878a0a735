/*
 * Binds the header_title layout: a CoordinatorLayout root with a nested header view bound through
 * HeaderBinding.bind, plus a title text, a toolbar and a second text. inflate and inflateAndAttach
 * inflate the layout and hand its root to bind. bind looks the views up by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class HeaderTitleBinding implements ViewBinding {

  @NonNull private final CoordinatorLayout rootView;

  /**
   * Holds the binding that HeaderBinding.bind returns for the view found under R.id.header, not
   * that view itself.
   */
  @NonNull public final HeaderBinding headerBinding;

  @NonNull public final TextView titleView;

  @NonNull public final MaterialToolbar toolbar;

  /**
   * Filled from R.id.toolbar_title, the same id that CoordinatorTabsBinding stores as its
   * titleView.
   */
  @NonNull public final TextView subtitleView;

  private HeaderTitleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HeaderBinding headerBinding, @NonNull TextView titleView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static HeaderTitleBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; attaching is done by hand, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTitleBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View headerBinding = view.findViewById(id);
      if (headerBinding == null) {
        break missingId;
      }
      // Any exception from HeaderBinding.bind propagates from here, before title_view, toolbar and
      // toolbar_title are checked.
      HeaderBinding binding_headerBinding = HeaderBinding.bind(headerBinding);

      id = R.id.title_view;
      TextView titleView = view.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = view.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView subtitleView = view.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws.
      return new HeaderTitleBinding((CoordinatorLayout) view, binding_headerBinding, titleView,
          toolbar, subtitleView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
