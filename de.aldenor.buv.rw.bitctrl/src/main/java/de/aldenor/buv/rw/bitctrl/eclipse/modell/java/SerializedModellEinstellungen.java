/*
 * Stores a list of named, timestamped objects of type T as one string by writing the whole list
 * with Java object serialization and Base64-encoding the bytes; reading reverses both steps. The
 * base class drives loading and saving through the protected hooks here. No class registry is
 * needed, but writing works only if the list and every wrapped object are serializable.
 */
package de.aldenor.buv.rw.bitctrl.eclipse.modell.java;

import de.aldenor.buv.rw.bitctrl.eclipse.modell.ModellEinstellungen;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.java.storage.Named;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SerializedModellEinstellungen<T> extends ModellEinstellungen<Named, T> {

  private static final long serialVersionUID = 1L;

  public SerializedModellEinstellungen(final Class<T> type) {
    super(type);
  }

  @Override
  protected T getObject(final Named named) {
    return (T) named.getObject();
  }

  @Override
  protected void setObject(final Named named, final T object) {
    named.setObject(object);
  }

  @Override
  protected String getName(final Named named) {
    return named.getName();
  }

  @Override
  protected void setName(final Named named, final String name) {
    named.setName(name);
  }

  @Override
  protected void setLastModification(final Named named, final Date lastModification) {
    named.setLastModification(lastModification);
  }

  @Override
  protected Date getLastModification(final Named named) {
    return named.getLastModification();
  }

  @Override
  protected Named createStorage() {
    return new Named();
  }

  @SuppressWarnings("unchecked")
  @Override
  protected List<Named> getModellEinstellungenInternal(final String param) {
    // Null and empty input both give an empty list without any decoding.
    if ((param != null) && !param.isEmpty()) {
      try {
        final byte[] buffer = Base64.getDecoder().decode(param);
        final ObjectInputStream inputStream = new ObjectInputStream(new ByteArrayInputStream(buffer));

        return (List<Named>) inputStream.readObject();
      } catch (final IOException | ClassNotFoundException ex) {
        // If handleReadError returns, an empty list is returned in place of the unreadable data.
        handleReadError(ex, null);
      }
    }
    return new ArrayList<>();
  }

  @Override
  protected String saveModellEinstellungenInternal(final List<Named> contents) {
    // Entries without an object are removed from the caller's list itself before writing.
    final Iterator<Named> iterator = contents.iterator();
    while (iterator.hasNext()) {
      final Named next = iterator.next();
      if (next.getObject() == null) {
        iterator.remove();
      }
    }

    try (final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    final ObjectOutputStream outputStream = new ObjectOutputStream(buffer)) {
      outputStream.writeObject(contents);

      return Base64.getEncoder().encodeToString(buffer.toByteArray());
    } catch (final IOException ex) {
      handleWriteError(ex, null);
      // A write failure gives an empty string after handleWriteError, and reading that string back
      // gives an empty list, because of the isEmpty check on loading.
      return "";
    }
  }

}
