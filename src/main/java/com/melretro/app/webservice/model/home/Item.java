package com.melretro.app.webservice.model.home;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Content item. A slider item holds further Items in sliderElements.
 */
public class Item {

	/**
	 * Default text color. Used if no text color is set.
	 */
	private static final String COLOR_DARK_GREY = "#333333";

	@Expose
	private String backgroundColor;

	@Expose
	private Image image;

	@Expose
	private Integer imageHeight;

	@Expose
	private String imageUrl;

	@Expose
	private Integer imageWidth;

	@Expose
	private String name;

	@Expose
	private Boolean showIcon;

	@Expose
	private Boolean showNavigation;

	@Expose
	private List<Item> sliderElements;

	@Expose
	private String textColor;

	@Expose
	private String title;

	@Expose
	private String type;

	@Expose
	private String url;

	public Item() {

	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * Parse background color string to integer.
	 *
	 * @return Parsed color or Color.WHITE.
	 */
	public int getBackgroundColorInteger() {
		// Null or empty yields white. Any other string goes to Color.parseColor, which throws
		// IllegalArgumentException if it cannot parse it.
		return !TextUtils.isEmpty(backgroundColor) ? Color.parseColor(backgroundColor) : Color.WHITE;
	}

	public Integer getImageHeight() {
		// A nested image object wins over the flat imageUrl, imageWidth and imageHeight fields,
		// even when its own values are missing. Image reports a missing size as 0, not null.
		return image != null ? image.getHeight() : imageHeight;
	}

	public String getImageScaling() {
		// Without a nested image the scaling is DYNAMIC. With one it is whatever the image holds,
		// possibly null.
		return image == null ? Image.DYNAMIC : image.getScaling();
	}

	public String getImageUrl() {
		return image != null ? image.getUrl() : imageUrl;
	}

	public Integer getImageWidth() {
		return image != null ? image.getWidth() : imageWidth;
	}

	public String getName() {
		return name;
	}

	/**
	 * Whether to show the slider icon or not. Use the default value (false), if
	 * not set.
	 *
	 * @return <code>false</code> or configured value.
	 */
	public boolean getShowIcon() {
		return showIcon == null ? false : showIcon;
	}

	/**
	 * Whether to show the navigation menu or not. Use the default value (false)
	 * if not set.
	 *
	 * @return <code>false</code> or configured value.
	 */
	public boolean getShowNavigation() {
		return showNavigation == null ? false : showNavigation;
	}

	public List<Item> getSliderElements() {
		return sliderElements;
	}

	public String getTextColor() {
		return textColor;
	}

	/**
	 * Get string value as int value directly.
	 * 
	 * @return Parsed textColor or default dark gray color.
	 */
	public int getTextColorInteger() {
		// A null or empty text color falls back to "#333333". An unparsable value throws like
		// getBackgroundColorInteger.
		return Color.parseColor(TextUtils.isEmpty(textColor) ? COLOR_DARK_GREY : textColor);
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setImageHeight(Integer imageHeight) {
		this.imageHeight = imageHeight;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImageWidth(Integer imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShowIcon(Boolean showIcon) {
		this.showIcon = showIcon;
	}

	public void setShowNavigation(Boolean showNavigation) {
		this.showNavigation = showNavigation;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
