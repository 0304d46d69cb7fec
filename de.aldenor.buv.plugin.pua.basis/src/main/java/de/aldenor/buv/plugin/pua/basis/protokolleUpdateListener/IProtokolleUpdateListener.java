/*
 * Callback interface: ProtokolleUpdateListener calls protokolleDataUpdate on every registered
 * implementation.
 */
package de.aldenor.buv.plugin.pua.basis.protokolleUpdateListener;

public interface IProtokolleUpdateListener {

  public void protokolleDataUpdate(ProtokolleUpdateEvent event);
}
