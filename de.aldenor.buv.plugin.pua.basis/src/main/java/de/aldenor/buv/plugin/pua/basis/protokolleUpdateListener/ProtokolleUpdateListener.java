/*
 * Keeps one shared registry of update receivers and broadcasts result arrays to them. getInstanz
 * creates the single instance on first use. The add and remove methods check contains first, so
 * the list never holds a receiver twice; a redundant call only prints a message to standard error.
 * Notify wraps the array in one event, with the registry as its source, and hands that same event
 * to each receiver in registration order.
 */
package de.aldenor.buv.plugin.pua.basis.protokolleUpdateListener;

import java.util.Iterator;
import java.util.LinkedList;

public class ProtokolleUpdateListener {

  private LinkedList<IProtokolleUpdateListener> _protokolleDataUpdateListener = new LinkedList<IProtokolleUpdateListener>();

  private static ProtokolleUpdateListener _instanz = null;

  /**
   * @return Die gemeinsam genutzte Instanz, wird beim ersten Aufruf erzeugt
   */
  public static ProtokolleUpdateListener getInstanz() {
    if (_instanz == null) {
      _instanz = new ProtokolleUpdateListener();
    }
    return _instanz;
  }

  public void addProtokolleDataUpdateListener(IProtokolleUpdateListener listener) {
    // contains compares with equals, so an equal but distinct receiver also counts as already
    // registered.
    if (!_protokolleDataUpdateListener.contains(listener)) {
      _protokolleDataUpdateListener.add(listener);
    } else {
      System.err
          .println("Der Listener ist bereits in der Zuhörerliste vorhanden "
              + "und wird nicht erneut hinzugefügt");
    }
  }

  public void notifyProtokolleDataUpdateListener(Object result[]) {
    ProtokolleUpdateEvent event = new ProtokolleUpdateEvent(this, result);

    Iterator<IProtokolleUpdateListener> it = _protokolleDataUpdateListener
        .iterator();

    // Receivers must not add or remove listeners during this loop, or the LinkedList iterator
    // throws ConcurrentModificationException.
    while (it.hasNext()) {
      IProtokolleUpdateListener listener = it.next();
      listener.protokolleDataUpdate(event);
    }
  }

  public void removeProtokolleUpdateListener(IProtokolleUpdateListener listener) {
    if (_protokolleDataUpdateListener.contains(listener)) {
      _protokolleDataUpdateListener.remove(listener);
    } else {
      System.err
          .println("Der Listener ist in der Zuhörerliste nicht vorhanden und wird somit nicht entfernt.");
    }
  }
}
