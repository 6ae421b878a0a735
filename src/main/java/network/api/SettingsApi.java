package network.api;

import app.model3.ProductSection;
import io.reactivex.Completable;
import io.reactivex.t_2;

/**
 * Reads settings as a ProductSection and resets them. Neither method has nullness marks.
 */
public interface SettingsApi {
    t_2<ProductSection> getSettings();
    Completable resetSettings();
}
