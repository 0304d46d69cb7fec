/*
 * Holds one parsed rule: a switching reason, a working direction, selection modes for displays and
 * for cross sections, two referenced display types, a level and several display contents. Values
 * come either from the full constructor or from auswerteAttributgruppe, which reads a Data record
 * item by item and updates every field. The remaining methods are plain accessors plus a
 * multi-line toString. Content objects and vectors are held by reference, so changes made through
 * getters or by a later parse are seen by every holder of those objects.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallAnderesZeichen;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.Vector;

public class RegelAusfallAnderesZeichen {

	/**
	 * Switching reason for this rule; auswerteAttributgruppe falls back to the general reason
	 * passed in when the record references none.
	 */
	private Aspect m_schaltgrundRegel;

	/**
	 * Defaults to VORGAENGER for instances made by the no-argument constructor.
	 */
	private Richtung.ArbeitsRichtungVN m_richtung = Richtung.ArbeitsRichtungVN.VORGAENGER;

	private boolean m_pruefeAndereZeichen;

	private SelektionAnzeige m_auswahlAnzeige;

	private SystemObject m_anzeigeTypZusaetzlich;
	
	private SelektionAnzeigeQuerschnitt m_auswahlAnzeigeQuerschnitt;

	private SystemObject m_anzeigeTypVerschiebung;

	/**
	 * Level read from the "Ebene" item and narrowed from long to int.
	 */
	private int m_ebene;

	/**
	 * Created eagerly, so the no-argument constructor leaves content objects that
	 * auswerteAttributgruppe can call into without a null check.
	 */
	private WVZInhalt m_anzeigenInhalt = new WVZInhalt();
	
	private WVZInhalt m_angeforderterAnzeigenInhalt = new WVZInhalt();
	
	/**
	 * Rebuilt on each parse by clearing and refilling this same Vector, so the instance a getter
	 * returned earlier reflects the latest parse.
	 */
	private Vector<WVZInhalt> m_angeforderterAnzeigenInhaltZusaetzlich = new Vector<WVZInhalt>();
	
	private Vector<WVZInhalt> m_angeforderterAnzeigenInhaltVerschiebung = new Vector<WVZInhalt>();

	/**
	 * Leaves fields at their initialisers: direction VORGAENGER, empty contents and vectors, null
	 * references and selections, false and zero.
	 */
	public RegelAusfallAnderesZeichen() {

	}
	
	/**
	 * Stores each argument as given, without copies; the vectors and content objects stay shared
	 * with the caller, and a later auswerteAttributgruppe clears and refills those same vectors.
	 */
	public RegelAusfallAnderesZeichen(final Richtung.ArbeitsRichtungVN richtung,
			           final WVZInhalt anzeigeInhalt,
			           final WVZInhalt angeforderterAnzeigeInhalt,
			           final SelektionAnzeige auswahlAnzeige,
			           final boolean pruefeAndereZeichen, 
			           final SystemObject anzeigeTypZusaetzlich,
			   	       final SelektionAnzeigeQuerschnitt auswahlAnzeigeQuerschnitt,
				       final Vector<WVZInhalt> angeforderterAnzeigenInhaltZusaetzlich,
				       final SystemObject anzeigeTypVerschiebung,
				       final Vector<WVZInhalt> angeforderterAnzeigenInhaltVerschiebung,
				       final int ebene,
				       final Aspect schaltgrund) {
		m_richtung = richtung;
		m_anzeigenInhalt = anzeigeInhalt;
		m_angeforderterAnzeigenInhalt = angeforderterAnzeigeInhalt;
		m_auswahlAnzeige = auswahlAnzeige;
		m_pruefeAndereZeichen = pruefeAndereZeichen;
		m_anzeigeTypZusaetzlich = anzeigeTypZusaetzlich;
		m_auswahlAnzeigeQuerschnitt = auswahlAnzeigeQuerschnitt;
		m_angeforderterAnzeigenInhaltZusaetzlich = angeforderterAnzeigenInhaltZusaetzlich;
		m_anzeigeTypVerschiebung = anzeigeTypVerschiebung;
		m_angeforderterAnzeigenInhaltVerschiebung = angeforderterAnzeigenInhaltVerschiebung;
		m_ebene = ebene;
		m_schaltgrundRegel = schaltgrund;
	}

	public WVZInhalt getAnzeigenInhalt() {
		return m_anzeigenInhalt;
	}

	public void setAnzeigenInhalt(WVZInhalt anzeigenInhalt) {
		m_anzeigenInhalt = anzeigenInhalt;
	}

	public WVZInhalt getAngeforderterAnzeigenInhalt() {
		return m_angeforderterAnzeigenInhalt;
	}

	public void setAngeforderterAnzeigenInhalt(WVZInhalt angeforderterAnzeigenInhalt) {
		m_angeforderterAnzeigenInhalt = angeforderterAnzeigenInhalt;
	}
	
	/**
	 * Reads every field from one rule record; schaltgrundAllgemein is used only when the record's
	 * SchaltgrundRegel reference is empty. Existing vectors and content objects are reused, not
	 * replaced.
	 */
	public void auswerteAttributgruppe(final Data data, final Aspect schaltgrundAllgemein) {
		m_schaltgrundRegel = (Aspect)data.getReferenceValue("SchaltgrundRegel").getSystemObject();
		if(m_schaltgrundRegel == null){
			m_schaltgrundRegel = schaltgrundAllgemein;
		}
		
		// Only the exact, case-sensitive text "Vorgänger" selects VORGAENGER; any other text, for
		// example "vorgänger", selects NACHFOLGER.
		final String vorgaengerNachfolger = data.getItem("VorgängerNachfolger").asTextValue().getText();
		if (vorgaengerNachfolger.equals("Vorgänger")) {
			setRichtung(Richtung.ArbeitsRichtungVN.VORGAENGER);
		} else {
			setRichtung(Richtung.ArbeitsRichtungVN.NACHFOLGER);
		}
		
		final String jaNein = data.getItem("PruefeAndereAnzeigen").asTextValue().getText();
		// Case-insensitive, so "JA" and "ja" both enable the check; any other text disables it.
		m_pruefeAndereZeichen = jaNein.equalsIgnoreCase("Ja");
		
		// Codes without a matching enum constant map to KEINE in getValue, for example 7 gives
		// KEINE.
		int kodierung = data.getUnscaledValue("AuswahlAnzeige").intValue();
		m_auswahlAnzeige = SelektionAnzeige.getValue(kodierung);
		
		m_anzeigeTypZusaetzlich = (SystemObject)data.getReferenceValue("AnzeigeTypZusätzlich").getSystemObject();
		
		// Same fallback here: an unknown code becomes SelektionAnzeigeQuerschnitt.KEINE.
		kodierung = data.getUnscaledValue("AuswahlAnzeigeQuerschnitt").intValue();
		m_auswahlAnzeigeQuerschnitt = SelektionAnzeigeQuerschnitt.getValue(kodierung);
				
		m_anzeigeTypVerschiebung = (SystemObject)data.getReferenceValue("AnzeigeTypVerschiebung").getSystemObject();
		
		m_ebene = (int)data.getUnscaledValue("Ebene").longValue();
		final Data anzeigenInhalt = data.getItem("Anzeigeinhalt");
		// The sub-item is handed to the existing content object, so the field keeps referring to
		// the same WVZInhalt instance.
		m_anzeigenInhalt.auswerteAttributgruppe(anzeigenInhalt);
		final Data angeforderterAnzeigenInhalt = data.getItem("AngeforderterAnzeigeInhalt");
		m_angeforderterAnzeigenInhalt.auswerteAttributgruppe(angeforderterAnzeigenInhalt);

		Data.Array array = data.getArray("AngeforderterAnzeigeInhaltZusätzlich");
		int anzahl = array.getLength();
		// Clearing first keeps entries from an earlier parse from surviving; a record with an
		// empty array leaves the vector empty.
		m_angeforderterAnzeigenInhaltZusaetzlich.clear();
		// Each array item becomes a new WVZInhalt, added in array order.
		for (int x = 0; x < anzahl; x++) {
			WVZInhalt inhalt = new WVZInhalt();
			inhalt.auswerteAttributgruppe(array.getItem(x));
			m_angeforderterAnzeigenInhaltZusaetzlich.add(inhalt);
		}

		// Same rebuild for the shift contents, again reusing the existing vector.
		array = data.getArray("AngeforderterAnzeigeInhaltVerschiebung");
		anzahl = array.getLength();
		m_angeforderterAnzeigenInhaltVerschiebung.clear();
		for (int x = 0; x < anzahl; x++) {
			WVZInhalt inhalt = new WVZInhalt();
			inhalt.auswerteAttributgruppe(array.getItem(x));
			m_angeforderterAnzeigenInhaltVerschiebung.add(inhalt);
		}
	}

	public Aspect getSchaltgrundRegel() {
		return m_schaltgrundRegel;
	}

	public void setSchaltgrundRegel(Aspect schaltgrundRegel) {
		this.m_schaltgrundRegel = schaltgrundRegel;
	}

	@Override
	public String toString() {
		// Builds one labelled line per field, with X for the display content and Y for the
		// requested content, then one line per entry of each vector; an empty vector prints only
		// its heading.
		String s = "";
		s += "Schaltgrundregel:          " + Tools.getObjektName(getSchaltgrundRegel()) + "\n";
		s += "Richtung:                  " + getRichtung() + "\n";
		s += "PrüfeAndereZeichen :       " + isPruefeAndereZeichen() + "\n";
		s += "AuswahlAnzeige:            " + getAuswahlAnzeige() + "\n";
		s += "AnzeigeTypZusätzlich:      " + Tools.getObjektName(getAnzeigeTypZusaetzlich()) + "\n";
		s += "AuswahlAnzeigeQuerschnitt: " + getAuswahlAnzeigeQuerschnitt() + "\n";
		s += "AnzeigeTypVerschiebung:    " + Tools.getObjektName(getAnzeigeTypVerschiebung()) + "\n";
		s += "Ebene:                     " + getEbene() + "\n";
		s += "X = " + Tools.getWVZInhalt(m_anzeigenInhalt) + "\n";
		s += "Y = " + Tools.getWVZInhalt(m_angeforderterAnzeigenInhalt) + "\n";
		s += "AngeforderterAnzeigeInhaltZusätzlich:\n";		
		for(WVZInhalt w : getAngeforderterAnzeigenInhaltZusaetzlich()) s += Tools.getWVZInhalt(w) + "\n";
		s += "AngeforderterAnzeigeInhaltVerschiebung:\n";
		for(WVZInhalt w : getAngeforderterAnzeigenInhaltVerschiebung()) s += Tools.getWVZInhalt(w) + "\n";
		return s;
	}

	public boolean isPruefeAndereZeichen() {
		return m_pruefeAndereZeichen;
	}

	public void setPruefeAndereZeichen(boolean pruefeAndereZeichen) {
		m_pruefeAndereZeichen = pruefeAndereZeichen;
	}

	public Richtung.ArbeitsRichtungVN getRichtung() {
		return m_richtung;
	}

	public void setRichtung(Richtung.ArbeitsRichtungVN richtung) {
		m_richtung = richtung;
	}

	public SelektionAnzeige getAuswahlAnzeige() {
		return m_auswahlAnzeige;
	}

	public void setAuswahlAnzeige(SelektionAnzeige auswahlAnzeige) {
		m_auswahlAnzeige = auswahlAnzeige;
	}

	public SystemObject getAnzeigeTypZusaetzlich() {
		return m_anzeigeTypZusaetzlich;
	}

	public void setAnzeigeTypZusaetzlich(SystemObject anzeigeTypZusaetzlich) {
		this.m_anzeigeTypZusaetzlich = anzeigeTypZusaetzlich;
	}

	public SystemObject getAnzeigeTypVerschiebung() {
		return m_anzeigeTypVerschiebung;
	}

	public void setAnzeigeTypVerschiebung(SystemObject anzeigeTypVerschiebung) {
		m_anzeigeTypVerschiebung = anzeigeTypVerschiebung;
	}

	public int getEbene() {
		return m_ebene;
	}

	public void setEbene(int ebene) {
		m_ebene = ebene;
	}

	/**
	 * Returns the live vector, not a copy; edits by the caller change this rule.
	 */
	public Vector<WVZInhalt> getAngeforderterAnzeigenInhaltZusaetzlich() {
		return m_angeforderterAnzeigenInhaltZusaetzlich;
	}

	public void setAngeforderterAnzeigenInhaltZusaetzlich(Vector<WVZInhalt> angeforderterAnzeigenInhaltZusaetzlich) {
		m_angeforderterAnzeigenInhaltZusaetzlich = angeforderterAnzeigenInhaltZusaetzlich;
	}

	public Vector<WVZInhalt> getAngeforderterAnzeigenInhaltVerschiebung() {
		return m_angeforderterAnzeigenInhaltVerschiebung;
	}

	public void setAngeforderterAnzeigenInhaltVerschiebung(Vector<WVZInhalt> angeforderterAnzeigenInhaltVerschiebung) {
		m_angeforderterAnzeigenInhaltVerschiebung = angeforderterAnzeigenInhaltVerschiebung;
	}
	
	public SelektionAnzeigeQuerschnitt getAuswahlAnzeigeQuerschnitt() {
		return m_auswahlAnzeigeQuerschnitt;
	}

	public void setAuswahlAnzeigeQuerschnitt(SelektionAnzeigeQuerschnitt auswahlAnzeigeQuerschnitt) {
		m_auswahlAnzeigeQuerschnitt = auswahlAnzeigeQuerschnitt;
	}
	
}
