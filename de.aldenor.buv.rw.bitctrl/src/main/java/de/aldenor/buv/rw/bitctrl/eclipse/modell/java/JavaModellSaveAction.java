/*
 * Save action for models kept as Java objects: it gives the base action a JavaModellEinstellungen
 * for the class passed at construction, so entries are written as JSON of that type.
 */
package de.aldenor.buv.rw.bitctrl.eclipse.modell.java;

import de.aldenor.buv.rw.bitctrl.eclipse.modell.ModellEinstellungen;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.ModellSaveAction;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.java.storage.Named;

public abstract class JavaModellSaveAction<T> extends ModellSaveAction<Named, T> {

  private final Class<T> type;

  protected JavaModellSaveAction(final Class<T> type) {
    super();
    this.type = type;
  }

  @Override
  protected ModellEinstellungen<Named, T> createModelEinstellungen() {
    return new JavaModellEinstellungen<>(type);
  }

}
