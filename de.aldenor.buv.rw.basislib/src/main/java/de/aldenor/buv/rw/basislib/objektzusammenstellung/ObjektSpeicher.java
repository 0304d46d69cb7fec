package de.aldenor.buv.rw.basislib.objektzusammenstellung;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Zwischenablage einer Zusammenstellung von Systemobjekten, die eine Sicht hinterlegt und ein Editor übernimmt.
 */
public final class ObjektSpeicher {

	private static final ObjektSpeicher INSTANZ = new ObjektSpeicher();

	private List<SystemObject> _objekte = new ArrayList<SystemObject>();

	private ObjektSpeicher() {
	}

	public static ObjektSpeicher getInstanz() {
		return INSTANZ;
	}

	/**
	 * Ersetzt die hinterlegten Objekte durch eine Kopie der Liste.
	 */
	public synchronized void setSystemObjekte(final List<SystemObject> objekte) {
		// The list is copied in and out, so no caller shares or alters the stored list. Null is
		// rejected by the ArrayList constructor with a NullPointerException.
		_objekte = new ArrayList<SystemObject>(objekte);
	}

	/**
	 * @return eine Kopie der hinterlegten Objekte (leer, solange keine hinterlegt sind)
	 */
	public synchronized List<SystemObject> getSystemObjekte() {
		return new ArrayList<SystemObject>(_objekte);
	}
}
