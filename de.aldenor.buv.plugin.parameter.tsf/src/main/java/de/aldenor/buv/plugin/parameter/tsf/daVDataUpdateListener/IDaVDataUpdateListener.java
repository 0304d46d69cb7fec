/*
 * Callback for objects that receive each ResultData published through DaVDataUpdateListener.
 */
package de.aldenor.buv.plugin.parameter.tsf.daVDataUpdateListener;

public interface IDaVDataUpdateListener{

	public void daVDataUpdate(DaVDataUpdateEvent l);
}
