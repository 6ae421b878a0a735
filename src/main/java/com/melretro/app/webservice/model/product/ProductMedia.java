package com.melretro.app.webservice.model.product;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductMedia {

	/**
	 * JSON keys "images" and "videos" map to the two containers. Either may be null when the key
	 * is absent.
	 */
	@SerializedName("images")
	@Expose
	private ImageContainer imageContainer;

	@Expose
	private List<ProductAsset> assets = new ArrayList<>();

	@SerializedName("videos")
	@Expose
	private VideoContainer videoContainer;

	public ProductAsset.Asset getAssetForId(String id) {
		// A null or empty id, or no assets, returns null without searching.
		if (TextUtils.isEmpty(id) || assets == null || assets.size() == 0) {
			return null;
		}

		// The first asset with a matching id decides. If it has no phone or desktop version the
		// result is null, and later duplicates are not tried.
		for (ProductAsset asset : assets) {
			if (TextUtils.equals(id, asset.getId())) {
				return asset.getAsset();
			}
		}

		return null;
	}

	public List<ProductAsset> getAssets() {
		return assets;
	}

	/**
	 * @return Default image url or null if no default image is set.
	 */
	String getDefaultImageUrl() {
		if (imageContainer == null) {
			return null;
		}
		return imageContainer.getDefaultImageUrl();
	}

	ImageContainer getImageContainer() {
		return imageContainer;
	}

	/**
	 * Get a list of all image urls or null, if list is null.
	 *
	 * @return List of image url strings.
	 */
	public List<String> getImageUrls() {
		if (imageContainer == null) {
			return null;
		}
		return imageContainer.getImageUrls();
	}

	public VideoContainer getVideoContainer() {
		return videoContainer;
	}

	/**
	 * Get a list of all video urls or null, if list is null.
	 *
	 * @return List of video url strings.
	 */
	public List<String> getVideos() {
		if (videoContainer == null) {
			return null;
		}
		return videoContainer.getVideoUrls();
	}

	public void setAssets(List<ProductAsset> assets) {
		this.assets = assets;
	}

	public void setImageContainer(ImageContainer imageContainer) {
		this.imageContainer = imageContainer;
	}

	public void setVideoContainer(VideoContainer videoContainer) {
		this.videoContainer = videoContainer;
	}

}
