package app.mapper;

import app.basket.MultiLanguageListViewModel;
import app.config.AddressResponse;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class AddressMapper extends BaseMapper<AddressResponse, MultiLanguageListViewModel> {

    @Inject
    public AddressMapper() {

    }

    @NonNull
    @Override
    public MultiLanguageListViewModel map(@NonNull AddressResponse addressResponse) {
        // Each null part becomes "", so the view model never receives null. Argument order is
        // language code, language label, title label, save CTA label.
        return new MultiLanguageListViewModel(ValueUtils.firstNonNull(addressResponse.getLanguageCode(), ""), ValueUtils.firstNonNull(addressResponse.getLanguageLabel(), ""), ValueUtils.firstNonNull(addressResponse.getTitleLabel(), ""), ValueUtils.firstNonNull(addressResponse.getSaveCtaLabel(), ""));
    }
}
