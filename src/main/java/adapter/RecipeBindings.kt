/*
 * Turns raw recipe fields into display text for data-binding layouts: a difficulty code becomes a
 * localized label, and a minute count is formatted with a singular or plural pattern.
 */
package adapter

import android.widget.TextView
import androidx.databinding.BindingAdapter
import de.lorbevik.business.android.aldi_at_ahead.R
import java.util.Locale

object RecipeBindings {

    @BindingAdapter("recipeDifficulty")
    @JvmStatic
    fun TextView.bindRecipeDifficulty(difficulty: String?) {
        // A null difficulty leaves whatever text the view already shows; an unrecognised code such
        // as "4" gets the unknown label.
        if (difficulty == null) {
            return
        }

        text = when (difficulty) {
            "1" -> context.getString(R.string.recipe_difficulty_easy)
            "2" -> context.getString(R.string.recipe_difficulty_medium)
            "3" -> context.getString(R.string.recipe_difficulty_hard)
            else -> context.getString(R.string.recipe_difficulty_unknown)
        }
    }

    @BindingAdapter("recipeTime")
    @JvmStatic
    fun TextView.bindRecipeTime(time: Int) {
        // Only exactly 1 picks the singular pattern, so 0 and 45 both use the minutes pattern;
        // Locale.ROOT keeps the number unlocalized.
        val timeFormatInt = if (time == 1) {
            R.string.recipe_time_format_singular
        } else {
            R.string.product_rows_recipe_minutes
        }

        text = String.format(
            Locale.ROOT,
            context.getString(timeFormatInt),
            time
        )
    }
}
