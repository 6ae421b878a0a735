/*
 * Glide base transformation. The final transform checks the requested size, resolves original-size
 * requests, hands the pixel work to the subclass's abstract transform and wraps the result for
 * Glide.
 */
package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public abstract class ScaleBitmapTransformation implements Transformation<Bitmap> {

  @NonNull
  @Override
  public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth,
      int outHeight) {
    if (!com.bumptech.glide.util.Util.isValidDimensions(outWidth, outHeight)) {
      throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
          + " or height: " + outHeight
          + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
    BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
    Bitmap toTransform = resource.get();
    // Integer.MIN_VALUE requests the original size of the bitmap
    int targetWidth = (outWidth == Integer.MIN_VALUE) ? toTransform.getWidth() : outWidth;
    // Each axis is resolved on its own. For example, outWidth 200 with outHeight Integer.MIN_VALUE
    // on a 640x480 bitmap gives a 200x480 target.
    int targetHeight = (outHeight == Integer.MIN_VALUE) ? toTransform.getHeight() : outHeight;

    // Subclasses receive the application context and may take reusable bitmaps from the pool.
    Bitmap transformed = transform(context.getApplicationContext(), bitmapPool, toTransform,
        targetWidth, targetHeight);

    final Resource<Bitmap> result;
    // If the subclass returns the input bitmap itself, the original resource is passed back
    // unchanged; only a new bitmap gets a new BitmapResource tied to the pool.
    if (toTransform.equals(transformed)) {
      result = resource;
    } else {
      result = BitmapResource.obtain(transformed, bitmapPool);
    }

    return result;
  }

  protected abstract Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
      @NonNull Bitmap toTransform, int outWidth, int outHeight);

  /**
   * Package-private helper that lets a subclass in this package give a new bitmap the source's
   * density.
   */
  void copyDensity(@NonNull Bitmap source, @NonNull Bitmap target) {
    target.setDensity(source.getDensity());
  }
}
