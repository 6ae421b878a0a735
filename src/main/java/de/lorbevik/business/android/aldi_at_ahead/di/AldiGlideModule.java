package de.lorbevik.business.android.aldi_at_ahead.di;

import imageloading.BaseGlideModule;

/**
 * The class has no members of its own. All of its Glide setup comes from BaseGlideModule.
 */
@dagger.Module
public class AldiGlideModule  extends BaseGlideModule {

}
