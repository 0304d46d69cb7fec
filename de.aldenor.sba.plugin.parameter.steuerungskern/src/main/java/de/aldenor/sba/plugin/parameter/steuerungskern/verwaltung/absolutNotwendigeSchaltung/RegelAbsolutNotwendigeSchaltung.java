/*
 * Holds one rule's switching reason, as an Aspect, and whether the rule applies. The editor panel
 * reads and sets both fields, and auswerteAttributgruppe fills them from a data record.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.absolutNotwendigeSchaltung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;

public class RegelAbsolutNotwendigeSchaltung{
	private Aspect m_schaltgrundRegel;
	
	private boolean m_regelAnwenden;
	
	/**
	 * A SchaltgrundRegel reference with no object falls back to the given general reason. The flag
	 * is set when the text of RegelAnwenden equals "Ja" ignoring case: "JA" gives true, "Nein"
	 * gives false.
	 */
	public void auswerteAttributgruppe(final Data data, final Aspect schaltgrundAllgemein){
		m_schaltgrundRegel = (Aspect) data.getReferenceValue("SchaltgrundRegel").getSystemObject();
		if(m_schaltgrundRegel == null){
			m_schaltgrundRegel = schaltgrundAllgemein;
		}
		String jaNein = data.getItem("RegelAnwenden").asTextValue().getText();
		m_regelAnwenden = jaNein.equalsIgnoreCase("Ja");
	}
	
	@Override
	public String toString() {
		// Reports only the apply flag, not the reason.
		String s = "";
		s+="Anwenden = "+m_regelAnwenden+"\n";
		return s;
	}

	public Aspect getSchaltgrundRegel() {
		return m_schaltgrundRegel;
	}

	public void setSchaltgrundRegel(final Aspect schaltgrundRegel) {
		m_schaltgrundRegel = schaltgrundRegel;
	}

	public boolean isRegelAnwenden() {
		return m_regelAnwenden;
	}

	public void setRegelAnwenden(final boolean regelAnwenden) {
		m_regelAnwenden = regelAnwenden;
	}

}
