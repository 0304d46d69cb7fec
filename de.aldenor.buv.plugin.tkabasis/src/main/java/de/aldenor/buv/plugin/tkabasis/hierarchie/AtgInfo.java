package de.aldenor.buv.plugin.tkabasis.hierarchie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Information über eine Attributgruppe eines Typs: ob sie vorhanden sein muss, ob sie als
 * optional gilt (Einstellung des Benutzers) und ihre Attribute.
 */
public class AtgInfo {

	/** PID der Attributgruppe */
	private final String atg;

	/** true, wenn die Attributgruppe vorhanden sein muss */
	private final boolean mandatory;

	/** true, wenn die (nicht zwingende) Attributgruppe fehlen darf */
	private boolean optional;

	/** Namen der Attribute in ihrer Reihenfolge */
	private final List<String> attribute = new ArrayList<String>();

	/** Attribut-Informationen nach Namen */
	private final Map<String, IAttributInfo> attributInfos = new HashMap<String, IAttributInfo>();

	/**
	 * @param atg PID der Attributgruppe
	 * @param mandatory true, wenn die Attributgruppe vorhanden sein muss
	 * @param attributInfos Informationen der Attribute, darf {@code null} sein
	 */
	public AtgInfo(final String atg, final boolean mandatory, final IAttributInfo[] attributInfos) {
		this.atg = atg;
		this.mandatory = mandatory;
		// A mandatory group starts as not optional, any other group as optional; setOptional can
		// later change this user setting.
		this.optional = !mandatory;
		if (attributInfos != null) {
			for (IAttributInfo info : attributInfos) {
				// The list keeps the array order. If a name repeats, it appears twice in the list,
				// but the map keeps only the last info for it.
				attribute.add(info.getName());
				this.attributInfos.put(info.getName(), info);
			}
		}
	}

	public String getAtg() {
		return atg;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public boolean isOptional() {
		return optional;
	}

	/**
	 * Setzt, ob die nicht zwingende Attributgruppe fehlen darf.
	 * @param optional true, wenn sie fehlen darf
	 */
	public void setOptional(final boolean optional) {
		this.optional = optional;
	}

	/**
	 * @return die Namen der Attribute
	 */
	public List<String> getAttribute() {
		// A read-only view, so callers cannot reorder or add attribute names.
		return Collections.unmodifiableList(attribute);
	}

	/**
	 * @param name Name des Attributs
	 * @return die Information zum Attribut oder {@code null}
	 */
	public IAttributInfo getAttributInfo(final String name) {
		return attributInfos.get(name);
	}

	@Override
	public String toString() {
		return atg;
	}
}
