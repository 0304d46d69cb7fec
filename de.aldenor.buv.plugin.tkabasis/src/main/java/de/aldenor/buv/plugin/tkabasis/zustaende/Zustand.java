package de.aldenor.buv.plugin.tkabasis.zustaende;

import java.util.Hashtable;
import java.util.Map;

/**
 * Zustand eines endlichen Automaten mit seinen Übergängen.
 * 
 */
public class Zustand {

	private String name;

	/**
	 * Hashtable rejects null, so adding a transition to a null state throws NullPointerException.
	 */
	private final Map<Integer, Zustand> uebergangHash = new Hashtable<>();

	/**
	 * @param name
	 *            bezeichner dieses Zustands
	 */
	public Zustand(final String name) {
		super();

		this.name = name;
	}

	/**
	 * @param name
	 *            bezeichner
	 */
	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * @param uebergang
	 *            aktion
	 * @param endZustand
	 *            aktion bewirkt folgezustand
	 */
	public void addUebergang(final int uebergang, final Zustand endZustand) {
		// A second transition with the same number replaces the earlier target.
		this.uebergangHash.put(Integer.valueOf(uebergang), endZustand);
	}

	/**
	 * @param uebergang
	 *            aktion
	 * 
	 * @return folgezustand zu aktion
	 */
	public Zustand uebergang(final int uebergang) {
		// null when no transition is defined for this number.
		return this.uebergangHash.get(Integer.valueOf(uebergang));
	}

	@Override
	public String toString() {
		return this.name;
	}
}
