/*
 * Binds the recycler_section layout: a FrameLayout root holding a RecyclerView, a text view and a
 * LinearLayout container. inflateAndAttach inflates it and passes the root to bind. bind finds the
 * three views by id in order and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class RecyclerSectionBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView emptyView;

  @NonNull public final LinearLayout container;

  private RecyclerSectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSectionBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSectionBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The list is found under R.id.section_recycler_view, not R.id.recycler_view, so a layout
      // that only carries RecyclerListBinding's ids fails here.
      id = R.id.section_recycler_view;
      RecyclerView recyclerView = view.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = view.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = view.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new RecyclerSectionBinding((FrameLayout) view, recyclerView, emptyView, container);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
