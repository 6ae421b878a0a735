/*
 * Displays a titled list of Attribute steps through StepsAdapter. newInstance stores a copy of the
 * steps in the fragment arguments, and onCreate reads them back with the call suited to the SDK
 * level. onCreateView inflates the themed layout before setupViews and applyContentDescription
 * fill it, since both use binding.
 */
package app.ui2;

import app.databinding.RecyclerListBindingBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Attribute;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;
import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.ArrayList;
import java.util.List;

public class MethodStepsSimpleFragment extends Fragment {

    private List<Attribute> steps;

    private RecyclerListBindingBase binding;

    private void applyContentDescription() {
        binding.list.setContentDescription(getString(R.string.method_steps_description));
    }

    /**
     * The title comes from a string resource, not from the arguments. Nested scrolling is off so
     * an enclosing scrolling parent moves the list.
     */
    private void setupViews() {
        binding.titleText.setText(getString(R.string.method_steps_title));

        StepsAdapter adapter = new StepsAdapter(steps);

        binding.list.setNestedScrollingEnabled(false);
        binding.list.setAdapter(adapter);
    }

    public static MethodStepsSimpleFragment newInstance(@NonNull List<Attribute> methodSteps) {
        Bundle args = new Bundle();
        MethodStepsSimpleFragment fragment = new MethodStepsSimpleFragment();
        // Copied into an ArrayList because putParcelableArrayList accepts only that type.
        args.putParcelableArrayList("ARGUMENT_METHOD_STEPS", new ArrayList<>(methodSteps));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, steps stays null; newInstance is what supplies them.
        if (getArguments() != null) {
            if (PermissionChecker.isSdkAtLeast33()) {
                steps = getArguments().getParcelableArrayList("ARGUMENT_METHOD_STEPS", Attribute.class);
            } else {
                steps = getArguments().getParcelableArrayList("ARGUMENT_METHOD_STEPS");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final LayoutInflater themeInflater =
            inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.ComponentsTheme));

        binding = DataBindingUtil.inflate(themeInflater, R.layout.fragment_method_steps_simple, container, false);

        setupViews();
        applyContentDescription();

        return binding.getRoot();
    }
}
