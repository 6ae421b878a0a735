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
        // street, zip code, city, country.
        return new MultiLanguageListViewModel(ValueUtils.firstNonNull(addressResponse.getStreet(), ""), ValueUtils.firstNonNull(addressResponse.getZipCode(), ""), ValueUtils.firstNonNull(addressResponse.getCity(), ""), ValueUtils.firstNonNull(addressResponse.getCountry(), ""));
    }
}
