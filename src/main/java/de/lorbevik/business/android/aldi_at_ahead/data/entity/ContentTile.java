/*
 * Holds a content tile parsed from JSON, with its type, heading, resource type and referenced
 * products.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentTile {

  @SerializedName("contentType")
  private String contentType;

  @SerializedName("heading")
  private String heading;
  @SerializedName("resourceType")
  private String resourceType;

  @SerializedName("background")
  private String tileBackground;

  /**
   * Despite the field name, this is a list of product references, and each one holds an id.
   */
  @SerializedName("productCode")
  private List<ProductRef> productCode;

  private String mboxId;

  public String getContentType() {
    return contentType;
  }

  public String getHeading() {
    return heading;
  }

  public String getMboxId() {
    return mboxId;
  }

  public List<ProductRef> getProductCode() {
    return productCode;
  }

  /**
   * No setter exists, so resourceType comes only from the parsed JSON.
   */
  public String getResourceType() {
    return resourceType;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public void setHeading(String heading) {
    this.heading = heading;
  }

  public void setMboxId(String mboxId) {
    this.mboxId = mboxId;
  }

  public void setProductCode(List<ProductRef> productCode) {
    this.productCode = productCode;
  }
}
