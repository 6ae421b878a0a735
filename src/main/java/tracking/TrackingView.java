package tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Analytics events of a product screen, sent by the view that shows the product.
 */
public interface TrackingView {

    void trackAddToBasket(@NonNull String s, double d1, int i, @Nullable String s1, boolean z, @NonNull List<String> list, String s2, @NonNull String s3);

    void trackProductViewed(@NonNull String s);

    void trackProductImpression(@NonNull String s);

    void trackProductShared(@NonNull String s);

    void trackFavouriteAdded(@Nullable String s, boolean z);

    void trackFavouriteRemoved(@Nullable String s, boolean z);

    void trackRemoveFromBasket(@NonNull String s, double d1, String s1, @NonNull List<String> list, int i, int i1, String s2, @NonNull String s3);

    void trackSave(@NonNull String s, boolean z, boolean z1, String s1, double d1, @NonNull String s2);

    void trackSearch(@Nullable String s);
}
