/*
 * Shows a voucher code input field and reports typing, clearing and focus events to the hosting
 * context, which must implement VoucherEntryListener. The listener is captured in onAttach, and
 * the view binding is created in onCreateView. Within onCreateView, bindListener wires the input's
 * callbacks to that listener. Enabling can be requested before the view exists, and pendingEnabled
 * carries a disable request until onCreateView applies it.
 */
package app.voucher;

import app.R;
import app.databinding.InputLayoutBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;

public class DropshipVoucherEntryFragment extends Fragment {

    private VoucherEntryListener listener;
    private InputLayoutBinding binding;

    /**
     * True means a disable is waiting for the view. It is set by setInputEnabled and cleared in
     * onCreateView after being applied.
     */
    boolean pendingEnabled = false;

    public static Fragment newInstance() {
        return new DropshipVoucherEntryFragment();
    }

    /**
     * Runs only after the binding exists, and every callback relies on the listener set in
     * onAttach.
     */
    private void bindListener() {
        binding.inputLayout.setListener(new EditTextLayout.EditTextListener() {

            @Override
            public void onFocusChanged(boolean hasFocus) {
                // Gaining focus clears any shown error and asks for validation. Losing focus does
                // nothing.
                if (hasFocus) {
                    binding.inputLayout.clearErrorState();
                    listener.onValidationRequested();
                }
            }

            @Override
            public void onTextChanged(String text) {
                listener.onVoucherChanged(text);
            }

            @Override
            public void onClear() {
                // Clearing reports an empty voucher first and then requests validation, so the
                // listener validates the cleared value.
                listener.onVoucherChanged("");
                listener.onValidationRequested();
            }
        });
    }

    public interface VoucherEntryListener {
        void onVoucherChanged(@NonNull String voucher);
        void onValidationRequested();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws if the host does not implement VoucherEntryListener, so the input callbacks
        // always have a listener to call.
        if (context instanceof VoucherEntryListener) {
            listener = (VoucherEntryListener) context;
        } else {
            throw new IllegalStateException(context.toString()
                    + " must implement DropshipVoucherEntryFragment.LandingScreenAdapterListener");
        }
    }

    public void setInputEnabled(boolean enabled) {
        // Recorded even when the view already exists, so a view created later still starts in the
        // requested state.
        pendingEnabled = !enabled;

        if (binding != null) {
            final EditTextLayout inputLayout = binding.inputLayout;
            // The binding is null before onCreateView, and in that case only the pending flag
            // records the request.
            if (inputLayout != null) {
                inputLayout.setEnabled(enabled);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflates through a themed clone of the inflater so the input picks up the custom edit
        // text theme.
        binding = DataBindingUtil.inflate(
                inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.CustomEditTextTheme)),
                R.layout.input_layout,
                container,
                false);

        bindListener();

        // A pending disable is applied once and then reset. Otherwise the input starts enabled.
        if (pendingEnabled) {
            binding.inputLayout.setEnabled(false);
            pendingEnabled = false;
        } else {
            binding.inputLayout.setEnabled(true);
        }
        binding.inputLayout.setHint(getString(R.string.dropship_voucher_enter_hint));
        binding.inputLayout.setTitle(getString(R.string.input_title));
        binding.label.setText(getString(R.string.dropship_voucher_code_label));
        return binding.getRoot();
    }

    /**
     * Needs the view to exist. Focus is cleared afterwards, so the error stays until the user
     * focuses the field again, which clears it.
     */
    public void showError(@NonNull String errorMessage) {
        binding.inputLayout.showError(errorMessage);
        binding.inputLayout.clearFocus();
    }
}
