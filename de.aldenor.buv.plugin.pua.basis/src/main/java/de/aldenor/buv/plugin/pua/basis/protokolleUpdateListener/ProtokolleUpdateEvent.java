/*
 * Event that carries the result array of a protocol update, with the notifying object as its
 * source.
 */
package de.aldenor.buv.plugin.pua.basis.protokolleUpdateListener;

import java.util.EventObject;

public class ProtokolleUpdateEvent extends EventObject {

  private static final long serialVersionUID = 1365256169927819792L;

  private Object[] _result;

  public ProtokolleUpdateEvent(Object quelle, Object[] result) {
    // EventObject rejects a null source with IllegalArgumentException.
    super(quelle);
    _result = result;
  }

  public Object[] getResult() {
    return _result;
  }
}
