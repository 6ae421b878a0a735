/*
 * Maps one navigation entry to a product item and works out guest availability from that entry's
 * screen link.
 */
package app.mapper;

import app.config.NavigationModel;
import app.config2.WebviewOptions;
import app.ui.model.ProductItem;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class ProductMapper extends BaseMapper<NavigationModel, ProductItem> {

    @Inject
    public ProductMapper() {
    }

    @NonNull
    @Override
    public ProductItem map(@NonNull NavigationModel source) {
        // Unlike DeliveryOptionMapper, this passes the text fields through with no "" defaults;
        // only the webview options fall back to a new WebviewOptions. Guest availability comes
        // from AppScreen.fromLink on the same link.
        return new ProductItem(source.getLabel(), source.getIconUrl(), source.getLinkToScreen(), source.getWebpageLinkUrl(), source.getCheckboxWebpageLink(), AppScreen.fromLink(source.getLinkToScreen()).isAvailableForGuest(), source.getKey(), ValueUtils.firstNonNull(source.getWebviewOptions(), new WebviewOptions()));
    }

}
