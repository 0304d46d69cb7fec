package de.aldenor.buv.plugin.anlagendarstellung.programmtyp;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Vector;

/**
 * Font reference, text alignment and ordered list of text definition objects of a dynamic changing
 * text, filled from an attribute group by auswerteAttributGruppe.
 */
public class DynamischerWechselText {

	/** Kodierung der Textausrichtung. */
	public static enum Textausrichtung {
		/** undefiniert. */
		UNDEFINIERT(-1),

		/** LINKSBUENDIG. */
		LINKSBUENDIG(0),

		/** Zentriert. */
		ZENTRIERT(1),

		/** Rechsbuendig. */
		RECHTSBUENDIG(2),

		/** Blocksatz. */
		BLOCKSATZ(3);

		/** Kodierung der Ausrichtung. */
		private int m_kodierung;

		/**
		 * Default Constructor.
		 * 
		 * 
		 * @param kodierung
		 *            Kodierung angeben
		 */
		private Textausrichtung(int kodierung) {
			m_kodierung = kodierung;
		}

		/**
		 * Liefert das Enumarationelement zu einem i ntWert.
		 * 
		 * @param kodierung
		 *            die kodierung
		 * @return Enum
		 */
		public static Textausrichtung getValue(int kodierung) {
			// Linear search over all constants; any code without a constant, such as a value
			// outside -1 to 3, yields UNDEFINIERT.
			for (final Textausrichtung textausrichtung : Textausrichtung.values()) {
				if (textausrichtung.m_kodierung == kodierung) {
					return textausrichtung;
				}
			}
			return UNDEFINIERT;
		}

		/**
		 * Liefere den Int Wert zu einem Enum.
		 * 
		 * @return kodierung
		 */
		public int getKodierung() {
			return m_kodierung;
		}
	}

	/** systemObjekt, Wird auf referenziert. */
	private SystemObject m_font;

	/** Textausrichtung. */
	private Textausrichtung m_textAusrichtung;

	/** Textdefinitionsvektor. */
	private Vector<SystemObject> m_textDefinition = new Vector<SystemObject>();

	/**
	 * liefert die referenzierte Font.
	 * 
	 * @return the font
	 */
	public SystemObject getFont() {
		return m_font;
	}

	/**
	 * Setze die referenziert Schriftart auf font.
	 * 
	 * @param font
	 *            setzt den Wert ein
	 */
	public void setFont(SystemObject font) {
		m_font = font;
	}

	/**
	 * Liefert Textausrichtung.
	 * 
	 * @return the textAusrichtung
	 */
	public Textausrichtung getTextAusrichtung() {
		return m_textAusrichtung;
	}

	/**
	 * Setze die Textausrichtung.
	 * 
	 * @param textAusrichtung
	 *            the textAusrichtung to set
	 */
	public void setTextAusrichtung(Textausrichtung textAusrichtung) {
		m_textAusrichtung = textAusrichtung;
	}

	/**
	 * Liefert eine Kopie der Textdefinition.
	 * 
	 * @return Kopie der Textdefinition.
	 */
	public Vector<SystemObject> getTextDefinition() {
		// Copies under the lock, so callers can iterate and change the result without affecting
		// this object.
		final Vector<SystemObject> v = new Vector<SystemObject>();
		synchronized (m_textDefinition) {
			for (final SystemObject o : m_textDefinition) {
				v.add(o);
			}
			return v;
		}
	}

	/**
	 * Setzt die Textdefinition.
	 * 
	 * @param textDefinition
	 *            the textDefinition to set
	 */
	public void setTextDefinition(Vector<SystemObject> textDefinition) {
		synchronized (m_textDefinition) {
			// The given vector is stored itself, not copied, so later changes by the caller show
			// up here.
			m_textDefinition = textDefinition;
		}
	}

	/**
	 * Wertet die Attributgruppe aus.
	 * 
	 * @param data
	 *            die Daten der Attributgruppe.
	 */
	public void auswerteAttributGruppe(Data data) {
		setFont(data.getReferenceValue("Font").getSystemObject());
		// Codes 0 to 3 map to their constants and everything else to UNDEFINIERT, the same mapping
		// as Textausrichtung.getValue.
		final int ausrichtung = data.getUnscaledValue("TextAusrichtung").intValue();
		if (ausrichtung == 0) {
			setTextAusrichtung(Textausrichtung.LINKSBUENDIG);
		} else if (ausrichtung == 1) {
			setTextAusrichtung(Textausrichtung.ZENTRIERT);
		} else if (ausrichtung == 2) {
			setTextAusrichtung(Textausrichtung.RECHTSBUENDIG);
		} else if (ausrichtung == 3) {
			setTextAusrichtung(Textausrichtung.BLOCKSATZ);
		} else {
			setTextAusrichtung(Textausrichtung.UNDEFINIERT);
		}

		int anzahl;
		final Data.ReferenceArray referenzArray = data.getReferenceArray("Textdefinition");
		anzahl = referenzArray.getLength();
		synchronized (m_textDefinition) {
			// Clearing and refilling happen under one lock, so getTextDefinition never copies a
			// half-filled list; an empty reference array leaves the list empty.
			m_textDefinition.clear();
			for (int x = 0; x < anzahl; x++) {
				m_textDefinition.add(referenzArray.getSystemObject(x));
			}
		}
	}

	/**
	 * Liefert den Text als String.
	 * 
	 * @return String.
	 */
	@Override
	public String toString() {
		String s = "";
		s += "Font: ";
		if (getFont() == null) {
			s += "null\n";
		} else {
			s += getFont().getPid() + "\n";
		}
		s += "Textausrichtung: " + getTextAusrichtung() + "\n";
		s += "Textdefinition\n";
		for (final SystemObject o : getTextDefinition()) {
			s += o.getPid() + "\n";
		}

		return s;
	}

	/**
	 * @param vgl
	 *            vergleichsobjekt.
	 * @return true wenn gleich sonst false
	 */
	public boolean isInhaltlichGleich(DynamischerWechselText vgl) {
		// Font pruefen
		if (getFont() != vgl.getFont()) {
			// Font, alignment and each definition entry are compared by reference, not by equals;
			// vgl must not be null.
			return false;
		}
		// Ausrichtung pruefen
		if (getTextAusrichtung() != vgl.getTextAusrichtung()) {
			return false;
		}
		// Definition pruefen
		final Vector<SystemObject> td1 = getTextDefinition();
		final Vector<SystemObject> td2 = vgl.getTextDefinition();
		if (td1.size() != td2.size()) {
			return false;
		}
		// Order counts: the same objects in another order give false.
		for (int i = 0; i < td1.size(); i++) {
			if (td1.get(i) != td2.get(i)) {
				return false;
			}
		}
		return true;
	}

}
