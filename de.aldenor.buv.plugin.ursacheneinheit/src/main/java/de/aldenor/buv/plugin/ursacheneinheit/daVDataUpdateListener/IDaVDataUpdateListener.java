/*
 * Callback that DaVDataUpdateListener calls once per notified ResultData.
 */
package de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener;

public interface IDaVDataUpdateListener {
	
	public void daVDataUpdate(final DaVDataUpdateEvent event);
}
