package de.aldenor.buv.plugin.tkabasis.hierarchie;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Diese Klasse enthält die für ein Systemobjekt zwischengespeicherten Daten. Das sind:
 * <ul>
 * <li>die Attributgruppen-Daten,</li>
 * <li>die Elemente der Mengen und die Daten der dynamischen Mengen,</li>
 * <li>die Flags, ob die Daten bereits geändert wurden,</li>
 * <li>die PID des Systemobjekts sowie</li>
 * <li>der Name</li>
 * </ul>
 */
public class SystemObjektDaten {

	/** Der PID des Systemobjekts */
	private String pid;

	/** Der Name des Systemobjekts */
	private String name;

	/** Eine Map mit den Daten indiziert nach der ATG-PID */
	private final Map<String, Data> atgDaten = new HashMap<String, Data>();

	/** Eine Map mit den Daten indiziert nach dem Namen der Menge */
	private final Map<String, Data> dynMengenDaten = new HashMap<String, Data>();

	/** Eine Liste mit den zugeordneten ATGs in der Reihenfolge ihrer letzten Änderung */
	private final List<String> atgs = new Vector<String>();

	/** Eine Liste mit den dynamischen Mengen in der Reihenfolge ihrer letzten Änderung */
	private final List<String> dynMengen = new Vector<String>();

	/** Eine Menge mit den ATGs bzw. dynamischen Mengen, bei denen bereits Daten geändert wurden */
	private final Set<String> datenGeaendert = new HashSet<String>();

	/** Eine Map mit den Systemobjekt-Listen der Mengen (inkl. dyn. Mengen) */
	private final Map<String, List<SystemObject>> mengenElemente =
		new HashMap<String, List<SystemObject>>();

	/** Eine Liste mit den verschiedenen Mengen eines SO in der Reihenfolge ihrer letzten Änderung */
	private final List<String> mengen = new Vector<String>();

	/**
	 * Erfragt den PID des Systemobjekts.
	 *
	 * @return der PID
	 */
	public String getPid() {
		return pid;
	}

	/**
	 * Setzt den PID
	 *
	 * @param pid
	 *            der PID
	 */
	public void setPid(final String pid) {
		this.pid = pid;
	}

	/**
	 * Erfragt den Namen des Systemobjekts.
	 *
	 * @return der Name des Systemobjekts
	 */
	public String getName() {
		return name;
	}

	/**
	 * Setzt den Namen des Systemobjekts.
	 *
	 * @param name
	 *            der Name
	 */
	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * Aktualisiert die zwischengespeicherten Daten einer Attributgruppe. Die Änderungsreihenfolge
	 * wird entsprechend nachgezogen.
	 *
	 * @param atg
	 *            die Attributgruppen-PID
	 * @param daten
	 *            aktualisierte Daten
	 */
	public void setAtgDaten(final String atg, final Data daten) {
		// Removing first keeps each PID at most once and moves an updated one to the end, e.g. [a,
		// b] after setAtgDaten("a", d) becomes [b, a]. With null data the PID is dropped from both
		// the order and the map.
		atgs.remove(atg);

		if (daten != null) {
			atgs.add(atg);
			atgDaten.put(atg, daten);
		} else {
			atgDaten.remove(atg);
		}
	}

	/**
	 * Erfragt die zugeordneten Atgs in der Reihenfolge ihrer letzten Änderung.
	 *
	 * @return die Liste der Attributgruppen-PIDs
	 */
	public List<String> getAtg() {
		// Read-only view of the live list: callers see later changes but cannot reorder.
		return Collections.unmodifiableList(atgs);
	}

	/**
	 * Erfragt die zwischengespeicherten Daten zu einer Attributgruppe.
	 *
	 * @param atgPid
	 *            die Attributgruppen-PID
	 * @return die zwischengespeicherten Daten oder {@code null}
	 */
	public Data getAtgDaten(final String atgPid) {
		return atgDaten.get(atgPid);
	}

	/**
	 * Aktualisiert die zwischengespeicherten Daten einer dynamischen Menge. Die Änderungsreihenfolge
	 * wird entsprechend nachgezogen.
	 *
	 * @param menge
	 *            der Name der dynamischen Menge
	 * @param daten
	 *            aktualisierte Daten
	 */
	public void setDynMengenDaten(final String menge, final Data daten) {
		// Same ordering rule as for ATGs: an updated set moves to the end, and null removes it
		// completely.
		dynMengen.remove(menge);

		if (daten != null) {
			dynMengen.add(menge);
			dynMengenDaten.put(menge, daten);
		} else {
			dynMengenDaten.remove(menge);
		}
	}

	/**
	 * Erfragt die zugeordneten dynamischen Mengen in der Reihenfolge ihrer letzten Änderung.
	 *
	 * @return die Liste der Mengen
	 */
	public List<String> getDynMengen() {
		return Collections.unmodifiableList(dynMengen);
	}

	/**
	 * Erfragt die zwischengespeicherten Daten zu einer dynamischen Menge.
	 *
	 * @param menge
	 *            der Name der dynamischen Menge
	 * @return die zwischengespeicherten Daten oder {@code null}
	 */
	public Data getDynMengenDaten(final String menge) {
		return dynMengenDaten.get(menge);
	}

	/**
	 * Setzt oder löscht die Markierung, dass die Daten einer Attributgruppe bzw. dynamischen Menge
	 * bereits geändert wurden.
	 *
	 * @param daten
	 *            die PID der Attributgruppe oder der dynamischen Menge
	 * @param geaendert
	 *            Änderungsstatus
	 */
	public void setDatenGeaendert(final String daten, final boolean geaendert) {
		// ATG PIDs and set names share one flag set, so an ATG and a set with the same string
		// share one flag. The flag is kept apart from the data maps and is not cleared when the
		// data is removed.
		if (geaendert) {
			datenGeaendert.add(daten);
		} else {
			datenGeaendert.remove(daten);
		}
	}

	/**
	 * Erfragt, ob die Daten zu einer bestimmten Attributgruppe bzw. zu einer dynamischen Menge schon
	 * geändert wurden.
	 *
	 * @param daten
	 *            die ATG oder dynamischen Menge-PID
	 * @return das Flag
	 */
	public boolean isDatenGeaendert(final String daten) {
		return datenGeaendert.contains(daten);
	}

	/**
	 * Aktualisiert die Systemobjektliste der Menge. Die Änderungsreihenfolge wird entsprechend
	 * nachgezogen.
	 *
	 * @param menge
	 *            der Name der Menge
	 * @param elemente
	 *            aktualisierte Daten
	 */
	public void setMengenElemente(final String menge, final List<SystemObject> elemente) {
		// Same ordering rule as above: an updated set moves to the end, and a null list removes
		// the set and its elements.
		mengen.remove(menge);

		if (elemente != null) {
			mengen.add(menge);
			// Stores a copy, so later changes to the caller's list do not reach the cache.
			mengenElemente.put(menge, new Vector<SystemObject>(elemente));
		} else {
			mengenElemente.remove(menge);
		}
	}

	/**
	 * Erfragt die Liste der zugeordneten Mengen in der Reihenfolge ihrer letzten Änderung.
	 *
	 * @return die Liste der Mengen
	 */
	public List<String> getMengen() {
		return Collections.unmodifiableList(mengen);
	}

	/**
	 * Erfragt die Systemobjektliste eine Menge.
	 *
	 * @param menge
	 *            der Name der Menge
	 * @return die zwischengespeicherten Daten oder {@code null}
	 */
	public List<SystemObject> getMengenElemente(final String menge) {
		// Returns the stored list itself, so changes made by the caller change the cached
		// elements.
		return mengenElemente.get(menge);
	}

}
