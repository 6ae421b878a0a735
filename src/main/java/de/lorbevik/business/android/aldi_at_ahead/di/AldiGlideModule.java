package de.lorbevik.business.android.aldi_at_ahead.di;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The class has no members of its own. All of its Glide setup comes from AppGlideModule.
 */
@GlideModule
@dagger.Module
public class AldiGlideModule  extends AppGlideModule {

}
