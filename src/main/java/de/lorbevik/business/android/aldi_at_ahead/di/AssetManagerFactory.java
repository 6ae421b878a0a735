/*
 * Static entry point that gets a Context's AssetManager through AppModule.provideAssetManager.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;
import android.content.res.AssetManager;

import javax.inject.Provider;

public final class AssetManagerFactory implements Provider<AssetManager>{
  public static AssetManager createAssetManager(Context context) {
    // Any null result fails here with NullPointerException rather than at the point of use.
    return checkNotNullFromProvides(AppModule.provideAssetManager(context));
  }

  @Override
  public AssetManager get() {
    throw new UnsupportedOperationException();
  }
}
