/*
 * Shows one ViewPager page per image URL and loads each image with Glide, centre-cropped with
 * rounded corners and a logo as placeholder and error image. A tap on a page reports the whole URL
 * list and that page's index to the listener. setImages swaps the list and calls
 * notifyDataSetChanged. Because getItemPosition always answers POSITION_NONE, every existing page
 * is then destroyed and built again. Each page object is its root view, so isViewFromObject only
 * needs an identity check.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters;

import app.databinding.ImageItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductImagePagerAdapter extends PagerAdapter {

	@NonNull
	private List<String> imageUrls = new ArrayList<>();

	@NonNull
	private final ImageClickListener clickListener;

	public ProductImagePagerAdapter(@NonNull ImageClickListener imageClickListener) {
		this.clickListener = imageClickListener;
	}

	private void notifyImageClicked(int position) {
		clickListener.onImageClick(imageUrls, position);
	}

	public void setImages(@NonNull List<String> images) {
		// The given list itself is stored, not a copy.
		imageUrls = images;
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// The cast expects the page root built in instantiateItem to be a ConstraintLayout.
		container.removeView((ConstraintLayout) object);
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	@NonNull
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		// Wrapping the container's context in MyProductAppTheme makes the inflated item resolve
		// theme attributes from that style, whatever theme the host uses.
		Context context = new ContextThemeWrapper(container.getContext(), R.style.MyProductAppTheme);
		final ImageItemBinding imageItemBinding =
				ImageItemBinding.inflate(LayoutInflater.from(container.getContext()).cloneInContext(context),
						container,
						false);
		final View itemView = imageItemBinding.getRoot();
		String imageUrl = imageUrls.get(position);
		// A null or empty URL still adds a page, but it gets no click action and no image load.
		if (!PriceHtmlUtils.isNullOrEmpty(imageUrl)) {
			// The lambda captures the position. Pages are rebuilt after every data change, so the
			// captured index stays in step with imageUrls.
			UiUtils.setClickAction(imageItemBinding.image, () -> notifyImageClicked(position));
			// The corner radius dimension is rounded to whole pixels, for example 7.6 px becomes
			// 8.
			Glide.with(itemView)
					.load(imageUrl)
					.apply(new RequestOptions()
							.placeholder(R.drawable.logo)
							.error(R.drawable.logo)
							.transform(new CenterCrop(), new RoundedCorners(Math.round(itemView.getResources()
									.getDimension(R.dimen.corner_radius))))).listener(ImageLoader.createLoadListener(itemView))
					.into(imageItemBinding.image);
		}
		container.addView(itemView);
		return itemView;
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		// POSITION_NONE marks every page as stale, so notifyDataSetChanged recreates them all.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	public interface ImageClickListener {
		void onImageClick(List<String> urls, int itemLocation);
	}
}
