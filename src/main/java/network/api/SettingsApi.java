/*
 * Fetches settings as a ProductSection and resets them through a Completable.
 */
package network.api;

import app.model3.ProductSection;
import io.reactivex.Completable;
import io.reactivex.Single;

public interface SettingsApi {
    Single<ProductSection> getSettings();
    Completable resetSettings();
}
