package app.productlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.OptionFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** J8: a category's product list against the back end (stubs/backend CatalogHandler), as the Shop tab opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProductListJobTest {

    @BeforeClass
    public static void setUp() throws Exception {
        FakeAndroidKeyStore.install();
        backend.Backend.ensureRunning();
    }

    @Test
    public void aCategoryListsItsProductsNarrowsSortsAndOpensOne() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(20);
        LandingFragment tab = shownTab(host);
        CategoryListingFragment list = CategoryListingFragment.newInstance("food", "Lebensmittel", "", false, "");
        tab.onChildFragmentShown(list, null);
        idle(40);
        // both subcategories' products, the second page loaded as the list ends
        List<String> texts = texts(host.findViewById(app.R.id.productRecyclerView));
        assertTrue(texts.toString(), texts.contains("Vollmilch 3,5 %") && texts.contains("Vollkornbrot") && texts.contains("1.45"));
        assertTrue(texts.toString(), texts.contains("Butterzopf"));

        // the filter screen gets the served facets; a checkbox, a radio and a slider come back chosen
        list.productListPagePresenter.refreshFacets();
        ShadowActivity shadow = Shadows.shadowOf(host);
        Intent filter = shadow.getNextStartedActivityForResult().intent;
        ArrayList<Facet> facets = filter.getParcelableArrayListExtra("EXTRA_FILTER_CONFIGURATION_FACETS");
        for (Facet facet : facets) {
            if (facet instanceof SelectionFacet) {
                choose(((SelectionFacet) facet).getOptions(), "Milfina");
            } else if (facet instanceof OptionFacet) {
                choose(((OptionFacet) facet).getOptions(), "dairy");
            } else if (facet instanceof RangeFacet) {
                ((RangeFacet) facet).setSelectedMin(1);
                ((RangeFacet) facet).setSelectedMax(2);
            }
        }
        shadow.receiveResult(filter, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_SELECTED_FILTERS", facets));
        idle(30);
        texts = texts(host.findViewById(app.R.id.productRecyclerView));
        assertTrue(texts.toString(), texts.contains("Vollmilch 3,5 %"));
        assertFalse(texts.toString(), texts.contains("Naturjoghurt") || texts.contains("Vollkornbrot"));
        for (Facet facet : facets) {
            if (facet instanceof SelectionFacet) {
                choose(((SelectionFacet) facet).getOptions(), "");
            } else if (facet instanceof OptionFacet) {
                choose(((OptionFacet) facet).getOptions(), "");
            } else if (facet instanceof RangeFacet) {
                ((RangeFacet) facet).setSelectedMin(((RangeFacet) facet).getInitialMin());
                ((RangeFacet) facet).setSelectedMax(((RangeFacet) facet).getInitialMax());
            }
        }
        list.productListPagePresenter.setFacets(facets, "");
        idle(30);

        // another sort, as the sort screen hands it back: the cheapest first
        list.productListPagePresenter.onSortOptionSelected(new FacetValue("price-asc", "Preis aufsteigend", true));
        idle(30);
        RecyclerView rows = host.findViewById(app.R.id.productRecyclerView);
        assertTrue(texts(rows.getChildAt(1)).toString(), texts(rows.getChildAt(1)).contains("Naturjoghurt"));

        // a tap on a row opens that product
        rows.getChildAt(1).performClick();
        idle(30);
        Fragment top = tab.getTopFragment();
        assertTrue(String.valueOf(top), top instanceof ProductDetailsFragment);
        assertTrue(texts(top.getView()).contains("Naturjoghurt"));
    }

    private static void choose(List<FacetOption> options, String code) {
        for (FacetOption option : options) {
            option.setSelected(option.getCode().equals(code));
        }
    }

    public static LandingFragment shownTab(MainActivity host) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LandingFragment && fragment.isVisible()) {
                return (LandingFragment) fragment;
            }
        }
        throw new AssertionError("no tab shown");
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }
}
