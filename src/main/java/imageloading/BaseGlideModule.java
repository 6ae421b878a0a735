package imageloading;

import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module base: Glide's defaults, which subclasses may extend.
 */
public abstract class BaseGlideModule extends AppGlideModule {
}
