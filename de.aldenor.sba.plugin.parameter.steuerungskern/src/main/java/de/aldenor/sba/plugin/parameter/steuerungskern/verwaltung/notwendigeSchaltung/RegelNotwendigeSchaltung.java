/*
 * Holds one rule's two settings, the switching reason aspect and whether the rule part applies.
 * They are filled either from a data record or through the setters used by the editing panel.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.notwendigeSchaltung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;

public class RegelNotwendigeSchaltung {
	private Aspect _schaltgrundRegel;
	private boolean _regelAnwenden;

	/**
	 * An empty reference falls back to the given general switching reason. The flag is true only
	 * when the text is "Ja" in any case; for example, "ja" gives true and "Nein" gives false.
	 */
	public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein) {
		_schaltgrundRegel = (Aspect) data.getReferenceValue("SchaltgrundRegel")
				.getSystemObject();
		if (_schaltgrundRegel == null) {
			_schaltgrundRegel = schaltgrundAllgemein;
		}
		String jaNein = data.getItem("RegelAnwenden").asTextValue().getText();
		_regelAnwenden = jaNein.equalsIgnoreCase("Ja");
	}

	@Override
	public String toString() {
		String s = "";
		s += "Anwenden = " + _regelAnwenden + "\n";
		return s;
	}

	public Aspect getSchaltgrundRegel() {
		return _schaltgrundRegel;
	}

	public void setSchaltgrundRegel(Aspect schaltgrundRegel) {
		_schaltgrundRegel = schaltgrundRegel;
	}

	public boolean isRegelAnwenden() {
		return _regelAnwenden;
	}

	public void setRegelAnwenden(boolean regelAnwenden) {
		_regelAnwenden = regelAnwenden;
	}

}
