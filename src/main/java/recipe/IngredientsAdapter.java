/*
 * Feeds a RecyclerView from a list of CatalogOption entries, drawing each one as either a header
 * row or a tappable ingredient row. getItemViewType picks the row kind from each entry's enabled
 * flag. onCreateViewHolder inflates the matching themed layout, and onBindViewHolder pushes the
 * entry's label into it. Ingredient rows pass icon taps to the listener by adapter position. They
 * can also show a temporary "added" feedback, which the hosting fragment triggers through
 * playFeedbackFor or playFeedbackForAll.
 */
package recipe;

import app.databinding.IconLabelBinding;
import app.databinding.LabelBinding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogOption;

import java.util.List;

public class IngredientsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view-type ids are returned by getItemViewType and switched on in onCreateViewHolder;
     * any other value there throws.
     */
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_INGREDIENT = 1;

    /**
     * The list is held by reference, not copied. Positions given to the listener index into this
     * same list.
     */
    @NonNull
    private final List<CatalogOption> items;

    @NonNull
    private final IngredientsFragment.RecipeIngredientListener listener;

    public IngredientsAdapter(@NonNull final List<CatalogOption> items, @NonNull final IngredientsFragment.RecipeIngredientListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Nulls and header holders fail the instanceof check and are skipped, so callers may pass null
     * for positions that have no attached holder.
     */
    public void playFeedbackForAll(final List<RecyclerView.ViewHolder> viewHolders) {
        for (final RecyclerView.ViewHolder viewHolder : viewHolders) {
            if (viewHolder instanceof IngredientViewHolder) {
                IngredientViewHolder.playFeedback((IngredientViewHolder) viewHolder);
            }
        }
    }

    /**
     * A null holder, which can come from a position with no attached row, fails instanceof, so
     * nothing plays.
     */
    public void playFeedbackFor(@Nullable final RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof IngredientViewHolder) {
            IngredientViewHolder.playFeedback((IngredientViewHolder) viewHolder);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Example: an entry whose isEnabled() is true gets VIEW_TYPE_TITLE (0); any other entry
        // gets VIEW_TYPE_INGREDIENT (1).
        return items.get(position).isEnabled() ? VIEW_TYPE_TITLE : VIEW_TYPE_INGREDIENT;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The holder type follows getItemViewType for this position, so any holder that is not an
        // ingredient row is a TitleViewHolder.
        if (holder instanceof IngredientViewHolder) {
            ((IngredientViewHolder) holder).bindName(items.get(position).getLabel());
        } else {
            ((TitleViewHolder) holder).bind(items.get(position).getLabel());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Wrapping the parent context in the components theme and cloning the inflater makes both
        // row layouts resolve theme attributes from that style.
        final Context context = new ContextThemeWrapper(parent.getContext(), R.style.ComponentsTheme);
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(context);
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new TitleViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_recipe_ingredient_method_header_item, parent, false));
            case VIEW_TYPE_INGREDIENT:
                return new IngredientViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_recipe_ingredient_item, parent, false), listener);
            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    /**
     * An ingredient row whose icon is the only clickable part. Tapping the icon reports the row
     * position, and the icon can briefly switch to an "added" state.
     */
    class IngredientViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        private Handler handler = null;

        private final IconLabelBinding binding;

        IngredientViewHolder(final IconLabelBinding binding, final IngredientsFragment.RecipeIngredientListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            // The click lambda captures the listener instead of storing it in a field.
            binding.iconImage.setOnClickListener(v -> onItemClicked(listener, v));
        }

        static void playFeedback(final IngredientViewHolder viewHolder) {
            viewHolder.showFeedbackIcon();
        }

        private void onItemClicked(final IngredientsFragment.RecipeIngredientListener listener, View view) {
            // getBindingAdapterPosition gives the position at click time, which can differ from
            // the one at bind time if the list shifted. It is -1 (NO_POSITION) when the holder is
            // no longer bound.
            listener.onItemClick(getBindingAdapterPosition());
        }

        private void resetFeedbackIcon() {
            binding.iconImage.setImageResource(R.drawable.ic_ingredient_add);
            ViewAnimations.scaleIn(binding.iconImage);
            binding.iconImage.setClickable(true);
            handler = null;
        }

        /**
         * Shows the added icon and turns off clicks, so the row cannot be tapped again.
         * resetFeedbackIcon runs 4000 ms later on the main thread and restores the add icon and
         * clickability.
         */
        private void showFeedbackIcon() {
            binding.iconImage.setImageResource(R.drawable.ic_ingredient_added);
            binding.iconImage.setClickable(false);
            ViewAnimations.scaleIn(binding.iconImage);

            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::resetFeedbackIcon, 4000); // reset after 4 sec
        }

        /**
         * The name goes both to the binding variable and straight into labelText. The icon's
         * content description is always the added text, whatever icon is showing.
         */
        public void bindName(@NonNull final String name) {
            binding.setTitle(name);
            binding.labelText.setText(name);
            binding.iconImage.setContentDescription(binding.iconImage.getContext().getString(R.string.ingredient_added_description));
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        private final LabelBinding binding;

        public TitleViewHolder(final LabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NonNull final String name) {
            binding.setLabel(name);
        }
    }


}
