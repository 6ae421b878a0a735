/*
 * Displays a list of method steps in a RecyclerView, with an optional tip below it. newInstance
 * packs the steps and tip into the fragment arguments and onCreate reads them back. onCreateView
 * inflates the themed layout, then fills it through setupViews and applyContentDescription.
 * Because the values travel in the arguments Bundle, they are still there when the system
 * recreates the fragment.
 */
package app.ui2;

import app.databinding.RecyclerBinding3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DisplayUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.ArrayList;
import java.util.List;

public class MethodStepsFragment extends Fragment {

    private List<CatalogItemViewModel> steps;

    private String tip;

    private RecyclerBinding3 binding;

    private void applyContentDescription() {
        binding.recyclerView.setContentDescription(getString(R.string.method_steps_description));
    }

    private void setupViews() {

        CatalogItemAdapter adapter = new CatalogItemAdapter(steps);

        // With nested scrolling off, an enclosing scrolling parent moves the whole list instead of
        // the list scrolling on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);

        // The tip text stays as the layout defines it unless the tip passes isNotNullOrEmpty. In
        // that case it is formatted and made visible, and the root gets a 30dp bottom padding
        // converted to pixels. The other three padding sides are set to 0.
        if (PriceHtmlUtils.isNotNullOrEmpty(tip)) {
            binding.messageText.setText(getString(R.string.method_tip_format, tip));
            binding.messageText.setVisibility(View.VISIBLE);
            binding.rootLayout.setPadding(0, 0, 0, DisplayUtils.dpToPx(30.0F));
        }
    }

    public static MethodStepsFragment newInstance(@NonNull List<CatalogItemViewModel> methodSteps, @Nullable String tip) {
        Bundle args = new Bundle();
        MethodStepsFragment fragment = new MethodStepsFragment();
        // The steps are copied into an ArrayList because putParcelableArrayList accepts only that
        // type. The tip may be null.
        args.putParcelableArrayList("ARGUMENT_METHOD_STEPS", new ArrayList<>(methodSteps));
        args.putString("ARGUMENT_METHOD_TIP", tip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // On SDK 33 and later, the overload that takes the element class is used; older
            // versions have only the untyped one.
            if (PermissionChecker.isSdkAtLeast33()) {
                steps =
                    getArguments().getParcelableArrayList("ARGUMENT_METHOD_STEPS", CatalogItemViewModel.class);
            } else {
                steps = getArguments().getParcelableArrayList("ARGUMENT_METHOD_STEPS");
            }
            tip = getArguments().getString("ARGUMENT_METHOD_TIP", null);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final LayoutInflater themeInflater =
            inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.ComponentsTheme));

        // binding must be assigned before setupViews and applyContentDescription run, since both
        // read it.
        binding = DataBindingUtil.inflate(themeInflater, R.layout.fragment_recipe_method, container, false);

        setupViews();
        applyContentDescription();

        return binding.getRoot();
    }
}
