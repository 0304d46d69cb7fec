package de.aldenor.buv.plugin.konfigeditor.daten;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.EventObject;

/**
 * Änderung an einem Konfigurationsbereich.
 */
public class KonfigurationsBereichsEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	/** Die Art der Änderung. */
	public enum Typ {
		/** ein Objekt wurde angelegt */
		OBJEKT_ANGELEGT,
		/** ein Objekt wurde entfernt */
		OBJEKT_ENTFERNT,
		/** die Daten eines Objekts wurden geändert */
		DATEN_AKTUALISIERT,
		/** ein Objekt wurde umbenannt */
		OBJEKT_UMBENANNT,
		/** ein Objekt wurde in eine Menge eingefügt */
		OBJEKT_IN_MENGE,
		/** ein Objekt wurde aus einer Menge entfernt */
		OBJEKT_AUS_MENGE
	}

	private final Typ typ;

	private final SystemObject objekt;

	private final AttributeGroupUsage verwendung;

	private final Data daten;

	private final ObjectSet menge;

	/**
	 * Lets receivers tell changes reported by the assistance from those made in the editor.
	 */
	private final boolean assi;

	/**
	 * @param quelle
	 *            der Handler des Bereichs
	 * @param typ
	 *            die Art der Änderung
	 * @param objekt
	 *            das geänderte Objekt
	 * @param assi
	 *            ob die Änderung von der Konfigurationsassistenz gemeldet wurde
	 */
	public KonfigurationsBereichsEvent(final Object quelle, final Typ typ, final SystemObject objekt, final boolean assi) {
		// Fields no constructor takes stay null. This one leaves verwendung, daten and menge null.
		this(quelle, typ, objekt, null, null, null, assi);
	}

	public KonfigurationsBereichsEvent(final Object quelle, final Typ typ, final SystemObject objekt, final AttributeGroupUsage verwendung,
			final Data daten, final boolean assi) {
		// Leaves menge null.
		this(quelle, typ, objekt, verwendung, daten, null, assi);
	}

	public KonfigurationsBereichsEvent(final Object quelle, final Typ typ, final SystemObject objekt, final ObjectSet menge, final boolean assi) {
		// Leaves verwendung and daten null.
		this(quelle, typ, objekt, null, null, menge, assi);
	}

	/**
	 * Private, so an event carries attribute data or a set, never both.
	 */
	private KonfigurationsBereichsEvent(final Object quelle, final Typ typ, final SystemObject objekt, final AttributeGroupUsage verwendung,
			final Data daten, final ObjectSet menge, final boolean assi) {
		// EventObject rejects a null source with IllegalArgumentException.
		super(quelle);
		this.typ = typ;
		this.objekt = objekt;
		this.verwendung = verwendung;
		this.daten = daten;
		this.menge = menge;
		this.assi = assi;
	}

	public Typ getTyp() {
		return typ;
	}

	public SystemObject getObjekt() {
		return objekt;
	}

	public AttributeGroupUsage getVerwendung() {
		return verwendung;
	}

	public Data getDaten() {
		return daten;
	}

	public ObjectSet getMenge() {
		return menge;
	}

	public boolean isAssi() {
		return assi;
	}
}
