/*
 * Holds the recipe's content and swaps one fragment into a container for the selected tab, without
 * any paging. setupViewPager shows the first tab straight away. setupTabLayout then builds one tab
 * per title and routes later selections to showTab, while selectTab and reset change the selection
 * from code.
 */
package tabs;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui2.MethodStepsFragment;
import app.ui2.MethodStepsSimpleFragment;

import com.google.android.material.tabs.TabLayout;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Attribute;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogOption;

import recipe.IngredientsFragment;

import java.util.List;

/**
 * Tabs of the recipe details screen, in the order of their titles: method steps (with the tip),
 * ingredients (with the kitchen equipment) and, when there is a third title, the details. The
 * selected tab's fragment is shown in the container.
 */
public class RecipeTabsAdapter {

    @NonNull
    private final FragmentManager fragmentManager;
    @NonNull
    private final List<String> titles;
    @NonNull
    private final List<CatalogOption> ingredients;
    @NonNull
    private final List<String> kitchenEquipment;
    @NonNull
    private final List<CatalogItemViewModel> methodSteps;
    @Nullable
    private final String tip;
    @Nullable
    private final List<Attribute> details;
    /**
     * Both stay null until their setup method runs; showTab and selectTab check for that and then
     * do nothing.
     */
    private FrameLayout container;
    private TabLayout tabLayout;

    public RecipeTabsAdapter(@NonNull FragmentManager fragmentManager, @NonNull List<String> titles, @NonNull List<CatalogOption> ingredients,
                             @NonNull List<String> kitchenEquipment, @NonNull List<CatalogItemViewModel> methodSteps, @Nullable String tip,
                             @Nullable List<Attribute> details) {
        this.fragmentManager = fragmentManager;
        this.titles = titles;
        this.ingredients = ingredients;
        this.kitchenEquipment = kitchenEquipment;
        this.methodSteps = methodSteps;
        this.tip = tip;
        this.details = details;
    }

    public void setupViewPager(@NonNull FrameLayout container) {
        this.container = container;
        showTab(0);
    }

    public void setupTabLayout(@NonNull TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        // Clearing first keeps a repeated call from adding the titles twice.
        tabLayout.removeAllTabs();
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The listener is registered after the tabs are added. The first added tab is selected
        // automatically, so it does not replace the fragment that setupViewPager already showed.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void selectTab(int position) {
        // getTabAt returns null for a position outside the tabs, so, as with an unset tab layout,
        // the selection stays as it is. Selecting the tab that is already selected only reaches
        // onTabReselected, which keeps the current fragment.
        TabLayout.Tab tab = tabLayout != null ? tabLayout.getTabAt(position) : null;
        if (tab != null) {
            tab.select();
        }
    }

    /** Goes back to the first tab. */
    public void reset() {
        selectTab(0);
    }

    private void showTab(int position) {
        // Positions past the last title are ignored: with two titles, position 2 shows nothing and
        // the details fragment is never created.
        if (container != null && position < titles.size()) {
            // commitAllowingStateLoss lets a selection made after the state was saved go through
            // without an exception, even though the change may then not be restored.
            fragmentManager.beginTransaction().replace(container.getId(), createFragment(position)).commitAllowingStateLoss();
        }
    }

    @NonNull
    private Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return MethodStepsFragment.newInstance(methodSteps, tip);
            case 1:
                return IngredientsFragment.newInstance(ingredients, kitchenEquipment);
            // Every position from 2 up gets the details fragment, and details may be null here.
            default:
                return MethodStepsSimpleFragment.newInstance(details);
        }
    }
}
