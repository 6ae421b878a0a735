/*
 * Describes one media asset by id and type, with its renditions grouped per device in
 * AssetDescription under the JSON key "versions". ProductMedia.getAssetForId finds an asset by id
 * and returns the rendition that getAsset picks. Asset holds one rendition's source, alt text and
 * dimensions, with boxed sizes that stay null when absent.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductAsset {
	/** Asset type image.*/
	public static final String TYPE_IMAGE = "image";

	@SerializedName("versions")
	@Expose
	private AssetDescription assetDescription;

	@Expose
	private String id;

	@Expose
	private String type;

	/** Get the phone Asset, or the desktop Asset if there is no phone Asset. */
	Asset getAsset() {
		// With no versions block there is nothing to choose from, so this returns null rather than
		// failing.
		if (assetDescription == null) {
			return null;
		}

		// Phone wins over desktop, and the tablet rendition is never consulted; for example, phone
		// null with desktop set returns desktop, and both null returns null.
		return assetDescription.getPhone() != null ?
				assetDescription.getPhone() :
				assetDescription.getDesktop();
	}

	AssetDescription getAssetDescription() {
		return assetDescription;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public void setAssetDescription(AssetDescription assetDescription) {
		this.assetDescription = assetDescription;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	/** Asset description values grouped by device type. */
	public static class AssetDescription {
		@Expose
		private Asset desktop;

		@Expose
		private Asset phone;

		@Expose
		private Asset tablet;

		public AssetDescription() {

		}

		Asset getDesktop() {
			return desktop;
		}

		Asset getPhone() {
			return phone;
		}

		public Asset getTablet() {
			return tablet;
		}

		public void setDesktop(Asset desktop) {
			this.desktop = desktop;
		}

		public void setPhone(Asset phone) {
			this.phone = phone;
		}

		public void setTablet(Asset tablet) {
			this.tablet = tablet;
		}
	}

	public static class Asset {
		@Expose
		private String alt;

		@Expose
		private Integer height;

		@Expose
		private String src;

		@Expose
		private Integer width;

		public String getAlt() {
			return alt;
		}

		public Integer getHeight() {
			return height;
		}

		public String getSrc() {
			return src;
		}

		public Integer getWidth() {
			return width;
		}

		public void setAlt(String alt) {
			this.alt = alt;
		}

		public void setHeight(Integer height) {
			this.height = height;
		}

		public void setSrc(String src) {
			this.src = src;
		}

		public void setWidth(Integer width) {
			this.width = width;
		}
	}

}
