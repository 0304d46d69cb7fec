/*
 * Load action for models kept as Java objects: it gives the base action a JavaModellEinstellungen
 * for the class passed at construction, so stored entries are read as JSON of that type.
 */
package de.aldenor.buv.rw.bitctrl.eclipse.modell.java;

import de.aldenor.buv.rw.bitctrl.eclipse.modell.ModellEinstellungen;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.ModellLoadAction;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.java.storage.Named;

public abstract class JavaModellLoadAction<T> extends ModellLoadAction<Named, T> {

  private final Class<T> type;

  protected JavaModellLoadAction(final Class<T> type) {
    super();
    this.type = type;
  }

  @Override
  protected ModellEinstellungen<Named, T> createModelEinstellungen() {
    return new JavaModellEinstellungen<>(type);
  }
}
