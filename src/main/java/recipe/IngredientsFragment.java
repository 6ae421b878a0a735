/*
 * Shows a recipe's ingredient list, an optional kitchen-equipment list, and a secondary button
 * that reports submit to the parent. newInstance stores both lists in the arguments, onCreate
 * restores them, and onCreateView inflates the themed layout, builds the adapters and wires the
 * button. The parent fragment must implement RecipeIngredientListener. onAttach takes the parent
 * as the listener, and ingredient taps and submits go to it. The parent calls onIngredientChanged
 * to play feedback for one row or for all rows; the all-rows case also disables the button for
 * four seconds.
 */
package recipe;

import app.databinding.ListSectionBinding;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogOption;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class IngredientsFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String ARGUMENT_METHOD_INGREDIENTS = "ARGUMENT_METHOD_INGREDIENTS";
    private static final String ARGUMENT_METHOD_KITCHEN_EQUIPMENT = "ARGUMENT_METHOD_KITCHEN_EQUIPMENT";

    /**
     * Non-null only after onCreateView. onIngredientChanged and ensureSubmitEnabled dereference
     * it, so they need the view to exist.
     */
    private ListSectionBinding binding;

    private IngredientsAdapter adapter;

    private List<String> kitchenEquipment;
    private List<CatalogOption> ingredients;
    @Nullable
    private IngredientsFragment.RecipeIngredientListener listener;

    /**
     * enableSubmit runs after 4000 ms on the main thread; ensureSubmitEnabled can turn the button
     * back on sooner.
     */
    private void disableSubmitTemporarily() {
        binding.secondaryButton.setEnabled(false);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            enableSubmit();
        }, 4000); // 4 sec
    }

    /**
     * Collects one entry per adapter position. A position with no attached row yields null, which
     * playFeedbackForAll skips. Example: with 10 items and 6 attached rows, 10 entries are
     * collected and at most 6 play feedback.
     */
    private void refreshHighlights() {
        final List<RecyclerView.ViewHolder> viewHolders = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final RecyclerView.ViewHolder viewHolder = binding.itemList.findViewHolderForAdapterPosition(i);
            viewHolders.add(viewHolder);
        }
        adapter.playFeedbackForAll(viewHolders);

        disableSubmitTemporarily();
    }

    private void setAccessibilityLabels() {
        binding.itemList.setContentDescription(getString(R.string.method_steps_description));
        binding.secondaryButton.setContentDescription(getString(R.string.ingredients_heading));
        binding.secondaryList.setContentDescription(getString(R.string.kitchen_equipment_description));
    }

    private void setupRecyclerViews() {
        // The adapter is built in onCreateView, after onAttach has set listener, so it gets the
        // parent as its listener.
        adapter = new IngredientsAdapter(ingredients, listener);
        // Nested scrolling is turned off so this list passes scrolling to its parent instead of
        // scrolling on its own.
        binding.itemList.setNestedScrollingEnabled(false);
        binding.itemList.setAdapter(adapter);

        // The equipment adapter is set and emptyGroup is made visible only when there is
        // equipment. Otherwise the group keeps the visibility set by the layout.
        if (CollectionUtils.isNotEmpty(kitchenEquipment)) {
            binding.secondaryList.setNestedScrollingEnabled(false);
            binding.secondaryList.setAdapter(new KitchenEquipmentAdapter(kitchenEquipment));
            binding.emptyGroup.setVisibility(View.VISIBLE);
        }
    }

    private void enableSubmit() {
        binding.secondaryButton.setEnabled(true);
    }

    /**
     * onDetach clears listener, so this null check keeps a late click from dereferencing it.
     */
    private void onSubmitClicked(final View view) {
        if (listener != null) {
            listener.onSubmit();
        }
    }

    /**
     * Both lists are copied into ArrayLists because the Bundle put methods take ArrayList.
     * putParcelableArrayList also requires CatalogOption to be Parcelable.
     */
    public static IngredientsFragment newInstance(@NonNull final List<CatalogOption> ingredients, @NonNull final List<String> kitchenEquipment) {
        final Bundle args = new Bundle();
        final IngredientsFragment fragment = new IngredientsFragment();
        args.putParcelableArrayList(IngredientsFragment.ARGUMENT_METHOD_INGREDIENTS, new ArrayList<>(ingredients));
        args.putStringArrayList(IngredientsFragment.ARGUMENT_METHOD_KITCHEN_EQUIPMENT, new ArrayList<>(kitchenEquipment));
        fragment.setArguments(args);
        return fragment;
    }

    private void setupListeners() {
        binding.secondaryButton.setOnClickListener(this::onSubmitClicked);
    }

    /**
     * -1 means all rows changed: every attached ingredient row plays feedback and submit is
     * disabled. Any other value plays feedback for that row only, if it has an attached holder.
     */
    public void onIngredientChanged(final int position) {
        if (position == -1) {
            refreshHighlights();
        } else {
            final RecyclerView.ViewHolder viewHolder = binding.itemList.findViewHolderForAdapterPosition(position);
            adapter.playFeedbackFor(viewHolder);
        }
    }

    /**
     * Lets the parent re-enable submit before the 4-second timer ends; the timer still calls
     * enableSubmit later.
     */
    public void ensureSubmitEnabled() {
        if (!binding.secondaryButton.isEnabled()) {
            binding.secondaryButton.setEnabled(true);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Only the parent fragment is checked. If the fragment is hosted anywhere else, it throws
        // at attach time.
        if (getParentFragment() instanceof RecipeIngredientListener) {
            listener = (RecipeIngredientListener) getParentFragment();
        } else {
            throw new IllegalStateException(context.toString() + " must implement RecipeIngredientListener");
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance sets these arguments. If the fragment is created another way, both lists
        // stay null.
        if (getArguments() != null) {
            kitchenEquipment = getArguments().getStringArrayList(ARGUMENT_METHOD_KITCHEN_EQUIPMENT);
            // API 33 adds the typed getParcelableArrayList overload; lower levels use the untyped
            // one.
            if (PermissionChecker.isSdkAtLeast33()) {
                ingredients = getArguments().getParcelableArrayList(ARGUMENT_METHOD_INGREDIENTS, CatalogOption.class);
            } else {
                ingredients = getArguments().getParcelableArrayList(ARGUMENT_METHOD_INGREDIENTS);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflating with a clone of the inflater under the components theme applies that style to
        // the whole fragment layout.
        final Context context = new ContextThemeWrapper(getActivity(), R.style.ComponentsTheme);
        final LayoutInflater themedInflater = inflater.cloneInContext(context);
        binding = DataBindingUtil.inflate(themedInflater, R.layout.fragment_recipe_ingredients, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // These setup steps all use binding, so they must run after inflation.
        setupRecyclerViews();
        setupListeners();
        setAccessibilityLabels();
        binding.setHeading(getString(R.string.ingredients_heading));
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached parent is no longer referenced; onSubmitClicked checks for this
        // null.
        listener = null;
    }

    /**
     * The parent fragment implements this. onItemClick receives the tapped icon's adapter
     * position, which may be -1, and onSubmit fires from the secondary button.
     */
    public interface RecipeIngredientListener {
        void onItemClick(int position);

        void onSubmit();
    }
}
