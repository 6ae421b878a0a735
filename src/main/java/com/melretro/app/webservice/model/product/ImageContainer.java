package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Container of multiple images. */
public class ImageContainer {

	/**
	 * JSON key "default" holds the main image, and "detail" holds the list read by getImageUrls.
	 */
	@SerializedName("default")
	@Expose
	private MediaSource defaultImage;

	@SerializedName("detail")
	@Expose
	private List<MediaSource> images = new ArrayList<>();

	public ImageContainer() {

	}

	public MediaSource getDefault() {
		return defaultImage;
	}

	/**
	 * @return Default image url or null if no default image is set.
	 */
	String getDefaultImageUrl() {
		if (defaultImage != null) {
			return defaultImage.getSrc();
		}
		return null;
	}

	/**
	 * Get a list of all image urls or null, if list is null.
	 *
	 * @return List of image url strings.
	 */
	public List<String> getImageUrls() {
		if (images == null) {
			return null;
		}

		// Builds a new list on each call, with one url per MediaSource in source order.
		List<String> urlStringList = new ArrayList<>(images.size());
		for (MediaSource mediaSource : images) {
			urlStringList.add(mediaSource.getSrc());
		}

		return urlStringList;
	}

	public void setDefault(MediaSource defaultImage) {
		this.defaultImage = defaultImage;
	}

	public void setImages(List<MediaSource> images) {
		this.images = images;
	}

}
