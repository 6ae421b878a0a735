/*
 * Holds name, title, url and token strings, plus a label that only the five-argument constructor
 * sets. Values are fixed at construction and read back through getters, since no setters exist.
 */
package app.fentevex.model;

import androidx.annotation.NonNull;

public class StringBundle {

  @NonNull
  private String label;

  @NonNull
  private String name;

  @NonNull
  private String title;

  @NonNull
  private String token;

  @NonNull
  private String url;

  /**
   * Arguments come in the order name, title, url, token, which differs from the field order; label
   * is not assigned here.
   */
  public StringBundle(@NonNull String name, @NonNull String title, @NonNull String url, @NonNull String token) {
    this.name = name;
    this.title = title;
    this.url = url;
    this.token = token;
  }


  /**
   * Same order as the four-argument form, with label last.
   */
  public StringBundle(@NonNull String name, @NonNull String title, @NonNull String url, @NonNull String token, @NonNull String label) {
    this.name = name;
    this.title = title;
    this.url = url;
    this.token = token;
    this.label = label;
  }


  @NonNull
  public String getLabel() {
    return label;
  }


  @NonNull
  public String getName() {
    return name;
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  @NonNull
  public String getToken() {
    return token;
  }

  @NonNull
  public String getUrl() {
    return url;
  }

}
