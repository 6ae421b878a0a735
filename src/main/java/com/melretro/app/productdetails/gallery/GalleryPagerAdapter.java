/*
 * Supplies ViewPager pages for a gallery, each a PhotoView that Glide fills from one url of the
 * list. A page is created and added to the container when the pager asks for it and removed when
 * the pager destroys it. The view itself serves as the page key.
 */
package com.melretro.app.productdetails.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/** One zoomable image per url of the gallery. */
class GalleryPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imageUrls;

    GalleryPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(context);
        Glide.with(context).load(imageUrls.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds because instantiateItem returns the view itself as the page object.
        return view == object;
    }
}
