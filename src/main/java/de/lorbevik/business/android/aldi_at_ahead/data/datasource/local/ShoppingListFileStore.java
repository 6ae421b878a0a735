/*
 * Persists shopping list items as one Gson-encoded JSON array in a single file under the injected
 * directory. save either overwrites the stored list or merges it with the result of load. clear
 * writes an empty array. Read and write failures are logged through Timber and never thrown.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.data.source.MyShoppingListDataSource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ShoppingListItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShoppingListFileStore implements MyShoppingListDataSource {

  /**
   * Every read and write targets this one file, so each write replaces the whole stored list.
   */
  private static final String FILE_NAME = "my_shopping_list.json";

  @NonNull
  private final File directory;

  @Inject
  public ShoppingListFileStore(@NonNull File directory) {
    this.directory = directory;
  }

  @Override
  public void clear() {
    // An empty JSON array is written instead of deleting the file, so a later load returns an
    // empty list.
    List<ShoppingListItem> shoppingList = new ArrayList<ShoppingListItem>();
    Gson gson = new Gson();
    try (FileOutputStream writer = new FileOutputStream(new File(directory, FILE_NAME))) {
      writer.write(gson.toJson(shoppingList).getBytes());
    } catch (Exception e) {
      timber.log.Timber.e(e.getLocalizedMessage());
    }
  }

  @Override
  public void save(@NonNull List<ShoppingListItem> list, boolean replaceExisting) {
    // The stored items are appended to the caller's list, which must therefore be mutable. For
    // example, passing [a] while the file holds [b, c] stores [a, b, c]. Duplicates are kept.
    if (!replaceExisting) {
      list.addAll(load());
    }
    writeList(list);
  }

  public List<ShoppingListItem> load() {

    try (FileInputStream inputStream = new FileInputStream(new File(directory, FILE_NAME)); InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) { // specify the encoding to use.

      return new Gson().fromJson(reader, new TypeToken<List<ShoppingListItem>>() {
      }.getType());

    } catch (Exception e) {
      // A missing file on first use, or unreadable JSON, ends here and yields an empty list.
      timber.log.Timber.w(e.getLocalizedMessage());
      return new ArrayList<>();
    }
  }

  private void writeList(List<ShoppingListItem> shoppingList) {
    Gson gson = new Gson();
    // FileOutputStream truncates the existing file before writing.
    try (FileOutputStream writer = new FileOutputStream(new File(directory, FILE_NAME))) {
      writer.write(gson.toJson(shoppingList).getBytes());
    } catch (Exception e) {
      timber.log.Timber.e(e.getLocalizedMessage());
    }
  }
}
