/*
 * Callback for receiving an EngstellenEreignis that carries a list of Engstelle records.
 */
package de.aldenor.buv.plugin.engstvw;

public interface IEngstellenListener {

	public void engstellenEingang(EngstellenEreignis engstellenEreignis);

}
