/*
 * Interface with one visit method taking any non-null Registrable.
 */
package app.visitor;

import androidx.annotation.NonNull;

public interface Visitor {
  void visit(@NonNull Registrable<?> registrable);
}
