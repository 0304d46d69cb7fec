package de.aldenor.buv.plugin.tkabasis.hierarchie;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Diese kapselt die Informationen über einen Typ, d.h die Attributgruppen und Mengen.
 * @see AtgInfo
 *
 */
public class TypInfo {

	/** Der Typ */
	private final String typ;

	/** Map mit den Attributgruppen-Informationen indiziert nach der PID */
	private final Map<String, AtgInfo> atgInfoMap = new HashMap<String, AtgInfo>();

	/** Liste mit den Attributgruppen */
	private final List<String> atgs = new Vector<String>();

	/** Map mit den Mengen-Informationen indiziert nach dem Namen */
	private final Map<String, MengeInfo> mengeInfoMap = new HashMap<String, MengeInfo>();

	/** Liste mit den Mengen */
	private final List<String> mengen = new Vector<String>();

	/**
	 * Standardkonstruktor.
	 * @param typ Typ-PID
	 * @param atgInfos Array der Informationen zu Attributgruppen, darf {@code null} sein
	 * @param mengenInfos Array der Informationen zu Mengen, darf {@code null} sein
	 */
	public TypInfo(final String typ, final AtgInfo[] atgInfos, final MengeInfo[] mengenInfos) {
		// Array order is kept in the lists. A duplicate PID or name appears twice in the list, but
		// the map holds only the last info for it.
		this.typ = typ;
		if (atgInfos != null) {
			for (AtgInfo info : atgInfos) {
				atgs.add(info.getAtg());
				atgInfoMap.put(info.getAtg(), info);
			}
		}

		if (mengenInfos != null) {
			for (MengeInfo info : mengenInfos) {
				mengen.add(info.getName());
				mengeInfoMap.put(info.getName(), info);
			}
		}
	}

	/**
	 * Erfragt den Typ
	 *
	 * @return Typ-PID
	 */
	public String getTyp() {
		return typ;
	}

	/**
	 * Erfragt die Attributgruppen-PIDs.
	 * @return Liste der PIDs
	 */
	public List<String> getAtgs() {
		return Collections.unmodifiableList(atgs);
	}

	/**
	 * Erfragt die Informationen zu einer bestimmten Attributgruppe.
	 * @param pid Attributgruppen-PID
	 * @return die Attributgruppen-Informationen
	 */
	public AtgInfo getAtgInfo(final String pid) {
		return atgInfoMap.get(pid);
	}

	/**
	 * Erfragt die Mengen-Namen.
	 * @return Liste der Namen
	 */
	public List<String> getMengen() {
		// Unlike getAtgs(), this returns the internal list itself.
		return mengen;
	}

	/**
	 * Erfragt die Namen der dynamischen Mengen.
	 * @return Liste der Namen
	 */
	public List<String> getDynMengen() {
		List<String> result = new Vector<String>();
		for (String name : mengen) {
			// Never null here, because every name in mengen was put into mengeInfoMap in the
			// constructor.
			MengeInfo info = getMengeInfo(name);
			if (info.isDynamisch()) {
				result.add(info.getName());
			}
		}

		return result;
	}

	/**
	 * Erfragt die Informationen zu einer bestimmten Menge.
	 * @param name Name der Menge
	 * @return die Informationen
	 */
	public MengeInfo getMengeInfo(final String name) {
		return mengeInfoMap.get(name);
	}
}
