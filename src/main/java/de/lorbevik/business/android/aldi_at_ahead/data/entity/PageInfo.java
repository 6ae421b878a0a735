/*
 * Maps paging metadata: current page, page size, sort and totals.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PageInfo {

  /**
   * The int fields read as 0 when their keys are absent.
   */
  @SerializedName("currentPage")
  private int currentPage;

  @SerializedName("pageSize")
  private int pageSize;

  @SerializedName("sort")
  private String sort;

  @SerializedName("totalPages")
  private int totalPages;

  @SerializedName("totalResults")
  private int totalResults;

  public int getCurrentPage() {
    return currentPage;
  }

  public int getPageSize() {
    return pageSize;
  }

  /**
   * Returns the sort value exactly as it was parsed from the JSON.
   */
  @NonNull
  public String getSort() {
    return sort;
  }

  public int getTotalPages() {
    return totalPages;
  }

  public int getTotalResults() {
    return totalResults;
  }
}
