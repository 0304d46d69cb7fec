/*
 * A mutable holder of six int duration fields that all start at zero, plus a granularity fixed at
 * construction. The setters store any int without range checks or normalization, so for example 90
 * minutes stays 90 and is not turned into 1 hour and 30 minutes.
 */
package de.aldenor.buv.rw.basislib.kalender;

/**
 * Eine Zeitdauer aus Jahren, Monaten, Tagen, Stunden, Minuten und Sekunden, die ein
 * {@link ZeitDauerWaehler} anzeigt und ändert, mit der Granularität der Auswahl.
 */
public class CompositeZeitDauer {

	private final ZeitDauerGranularitaet granularitaet;

	private int jahre, monate, tage, stunden, minuten, sekunden;

	public CompositeZeitDauer(ZeitDauerGranularitaet p_granularitaet) {
		granularitaet = p_granularitaet;
	}

	public ZeitDauerGranularitaet getGranularitaet() {
		return granularitaet;
	}

	public int getJahre() {
		return jahre;
	}

	public void setJahre(int p_jahre) {
		jahre = p_jahre;
	}

	public int getMonate() {
		return monate;
	}

	public void setMonate(int p_monate) {
		monate = p_monate;
	}

	public int getTage() {
		return tage;
	}

	public void setTage(int p_tage) {
		tage = p_tage;
	}

	public int getStunden() {
		return stunden;
	}

	public void setStunden(int p_stunden) {
		stunden = p_stunden;
	}

	public int getMinuten() {
		return minuten;
	}

	public void setMinuten(int p_minuten) {
		minuten = p_minuten;
	}

	public int getSekunden() {
		return sekunden;
	}

	public void setSekunden(int p_sekunden) {
		sekunden = p_sekunden;
	}
}
