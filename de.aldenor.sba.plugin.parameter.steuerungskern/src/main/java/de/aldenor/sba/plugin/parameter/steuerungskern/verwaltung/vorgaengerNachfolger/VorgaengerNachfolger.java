package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.vorgaengerNachfolger;

import de.aldenor.dav.daf.main.Data;

/** Verwaltet die Informationen über benachbarte Fahrtrichtungen für die eigentliche Plausibilisierung.
 * <p>
 * hat alle notwendigen Methoden, um eine Vorgängerbeziehung im DAV zu verarbeiten.
 */
public class VorgaengerNachfolger {
	/** Querzugrichtung. */
	private NachbarAnzeigen m_querRichtung = new NachbarAnzeigen();

	/** Längszugrichtung. */
	private NachbarAnzeigen m_laengsRichtung = new NachbarAnzeigen();

	/** Gibt die Informationen zu den Querrichtungs-Nachbaranzeigen zurück.
	 *
	 * @return Die Informationen zu den Querrichtungs-Nachbaranzeigen. */
	public NachbarAnzeigen getQuerRichtung() {
		return m_querRichtung;
	}

	/** Gibt eine Kopie dieses Objektes zurück.
	 *
	 * @return Eine Kopie dieses Objektes */
	public VorgaengerNachfolger getKopie() {
		VorgaengerNachfolger kopie = new VorgaengerNachfolger();

		// Only the references are copied: the copy and the original share the same NachbarAnzeigen
		// objects, so a change through one is seen in the other.
		kopie.setLaengsRichtung(getLaengsRichtung());
		kopie.setQuerRichtung(getQuerRichtung());
		return kopie;
	}

	/** Setzt die Anzeigen für Querrichtung.
	 *
	 * @param querRichtung Anzeigen für Querrichtung. */
	public void setQuerRichtung(final NachbarAnzeigen querRichtung) {
		this.m_querRichtung = querRichtung;
	}

	/** Gibt die Informationen zu den Längsrichtungs-Nachbaranzeigen zurück.
	 *
	 * @return Die Informationen zu den Längsrichtungs-Nachbaranzeigen. */
	public NachbarAnzeigen getLaengsRichtung() {
		return m_laengsRichtung;
	}

	/** Setzt die Informationen zu den Längsrichtungs-Nachbaranzeigen.
	 *
	 * @param laengsRichtung Informationen zu den Längsrichtungs-Nachbaranzeigen. */
	public void setLaengsRichtung(final NachbarAnzeigen laengsRichtung) {
		this.m_laengsRichtung = laengsRichtung;
	}

	/** Ruft die Methode für die Attributgruppe &quot;atg.sswSbaVorgängerNachfolgerBeziehung&quot; auf. Es werden
	 * die notwendigen Attribute
	 * herausgefiltert und intern in eigenen Variablen abgelegt.
	 *
	 * @param data Daten mit der definierten Struktur für die Übermittlung im DAV. */
	public void auswerteAttributgruppe(Data data) {
		Data dt;

		// Each direction is rebuilt as a new object rather than changed in place, so objects
		// handed out earlier, copies included, keep their old values.
		dt = data.getItem("Längsrichtung");
		m_laengsRichtung = new NachbarAnzeigen();
		m_laengsRichtung.auswerteAttributgruppe(dt);

		dt = data.getItem("Querrichtung");
		m_querRichtung = new NachbarAnzeigen();
		m_querRichtung.auswerteAttributgruppe(dt);
	}

	/**
	 * Gibt einen String zurück, der das Objekt beschreibt.
	 *
	 * @return <code>String</code> der Objekt beschreibt.
	 */
	public String toString() {
		// The cross direction comes first and the longitudinal direction second; each block starts
		// with its heading and a line of equals signs.
		String s = "";
		s += "Querrichtung:\n";
		s += "=============\n";
		s += m_querRichtung.toString();
		s += "Längsrichtung\n";
		s += "=============\n";
		s += m_laengsRichtung.toString();
		return s;
	}

}
