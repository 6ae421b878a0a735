/*
 * Recipe list opened with a list id, a category name and an mbox id. For the empty state it shows
 * a white toolbar with a close icon, and it makes its own choice of error dialog.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import app.ui.DialogBuilder;
import app.ui.IconButtonViewModel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class RecipeListWithMboxFragment extends RecipeListFragment {

    public static RecipeListWithMboxFragment newInstance(@NonNull String listId, @NonNull String categoryName, String mboxId) {
        RecipeListWithMboxFragment fragment = new RecipeListWithMboxFragment();
        Bundle bundle = new Bundle();
        // These keys match the ones setupScreenTransitions reads, so all three values reach
        // presenter.initialize.
        bundle.putString("ARGUMENT_LIST_ID", listId);
        bundle.putString("ARGUMENT_CATEGORY_NAME", categoryName);
        bundle.putString("ARGUMENT_MBOX_ID", mboxId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void showEmptyState(@NonNull String message) {
        // The message becomes the toolbar's button text on a white background.
        setToolbarViewModel(IconButtonViewModel.builder()
                .setBackgroundColor(R.color.colorWhite)
                .setButtonText(message)
                .setLeftIcon(R.drawable.ic_arrow_close_black, getString(R.string.toolbar_back_btn_content_description))
                .build());
    }

    @Override
    public void showErrorDialog(String query, boolean isOffline, int statusCode) {
        // Unlike the base class, this does not check session validity: any online failure shows
        // the fetch-error dialog, and its message takes no query.
        if (!isOffline) {
            showListViewModel(DialogBuilder.builder()
                    .icon(R.drawable.ic_connectivity_white_128dp)
                    .title(getString(R.string.error_fetching_recipes_title))
                    .message(getString(R.string.error_fetching_recipes_description))
                    .secondaryButton(getString(R.string.button_ok))
                    .build());
        } else {
            showGenericError();
            showEmptyState("");
        }
    }
}
