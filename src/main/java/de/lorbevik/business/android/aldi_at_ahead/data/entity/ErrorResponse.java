/*
 * Maps an error response body into a list of error details.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entity for mapping an error response
 */

public class ErrorResponse {

  /**
   * This stays null when the JSON has no "errors" key.
   */
  @SerializedName("errors")
  private List<ErrorDetail> errors = null;

  public List<ErrorDetail> getErrors() {
    return errors;
  }

  /**
   * Each detail holds the fields of one error object. A missing int code reads as 0, and missing
   * strings read as null.
   */
  public class ErrorDetail {

    @SerializedName("code")
    private int code;

    @SerializedName("errorCode")
    private String errorCode;

    /**
     * Unlike its sibling keys, this one is snake_case, so the JSON must use "internal_code".
     */
    @SerializedName("internal_code")
    private String internalCode;

    @SerializedName("message")
    private String message;

    @SerializedName("reason")
    private String reason;

    @SerializedName("subject")
    private String subject;

    @SerializedName("subjectType")
    private String subjectType;

    @SerializedName("type")
    private String type;

    public int getCode() {
      return code;
    }

    public String getErrorCode() {
      return errorCode;
    }

    public String getInternalCode() {
      return internalCode;
    }

    public String getMessage() {
      return message;
    }

    public String getReason() {
      return reason;
    }

    public String getSubject() {
      return subject;
    }

    public String getSubjectType() {
      return subjectType;
    }

    public String getType() {
      return type;
    }
  }
}
