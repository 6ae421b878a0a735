/*
 * Sends a product list request and emits the matching links once, each as a TextTriple in a list.
 */
package network.api;

import androidx.annotation.NonNull;

import java.util.List;

import app.common.text.TextTriple;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest;
import io.reactivex.Single;

public interface ShortUrlApi {
    /**
     * Retrieve Links in BackEnd
     */
    @NonNull
    Single<List<TextTriple>> getShortUrls(@NonNull ProductListRequest productListRequest);

}
