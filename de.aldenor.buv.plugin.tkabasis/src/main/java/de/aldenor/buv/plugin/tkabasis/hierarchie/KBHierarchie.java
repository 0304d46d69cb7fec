/*
 * Keeps a tree with configuration areas as roots and hierarchy objects below them, stored in two
 * maps that mutations update together: kinder maps each parent to its ordered child list, and
 * vaeter maps each hierarchy object back to its parent. kbHinzufuegen adds a root and lets the
 * manager fill the level below it. Adding, removing and moving change both maps first and then
 * notify every registered observer.
 */
package de.aldenor.buv.plugin.tkabasis.hierarchie;

import de.aldenor.buv.plugin.tkabasis.tkaUpdateManagement.TKAUpdate;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Die Hierarchie über den Konfigurationsbereichen eines Datenmodells. Die Hierarchieobjekte
 * unter einem Konfigurationsbereich bestimmt der Hierarchiemanager.
 */
public class KBHierarchie implements IHierarchie {

	/** das Datenmodell */
	private final ConfigDataModel dataModel;

	/** der Hierarchiemanager */
	private final IHierarchieManager hierarchieManager;

	/** die untergeordneten Objekte je übergeordnetem Objekt */
	private final Map<Object, List<HierarchieObjekt>> kinder = new HashMap<Object, List<HierarchieObjekt>>();

	/** das übergeordnete Objekt je Hierarchieobjekt */
	private final Map<HierarchieObjekt, Object> vaeter = new HashMap<HierarchieObjekt, Object>();

	/** die angemeldeten Beobachter */
	private final List<TKAUpdate> beobachter = new ArrayList<TKAUpdate>();

	/**
	 * Erzeugt die Hierarchie und übergibt sie dem Hierarchiemanager.
	 *
	 * @param dataModel das Datenmodell
	 * @param hierarchieManager der Hierarchiemanager
	 */
	public KBHierarchie(final ConfigDataModel dataModel, final IHierarchieManager hierarchieManager) {
		this.dataModel = dataModel;
		this.hierarchieManager = hierarchieManager;
		// Registering here binds the manager before kbHinzufuegen can ask it to determine
		// children.
		hierarchieManager.setHierarchie(this);
	}

	/**
	 * Nimmt einen Konfigurationsbereich als Wurzel auf und lässt den Hierarchiemanager die
	 * Hierarchieobjekte darunter bestimmen.
	 *
	 * @param kb der Konfigurationsbereich
	 */
	public void kbHinzufuegen(final ConfigurationArea kb) {
		// A repeated call for the same area does nothing. The empty list is stored first, so the
		// area counts as a root in getKonfigurationsBereiche even if the manager adds nothing.
		if (!kinder.containsKey(kb)) {
			kinder.put(kb, new ArrayList<HierarchieObjekt>());
			hierarchieManager.bestimmeUntergeordneteHOs(kb);
		}
	}

	/**
	 * @return die Konfigurationsbereiche der Hierarchie
	 */
	public List<ConfigurationArea> getKonfigurationsBereiche() {
		final List<ConfigurationArea> result = new ArrayList<ConfigurationArea>();
		for (final Object o : kinder.keySet()) {
			if (o instanceof ConfigurationArea) {
				result.add((ConfigurationArea) o);
			}
		}
		// Sorted because HashMap key order is unspecified.
		result.sort((a, b) -> a.getPidOrId().compareTo(b.getPidOrId()));
		return result;
	}

	@Override
	public ConfigDataModel getDataModel() {
		return dataModel;
	}

	@Override
	public ConfigurationArea getKonfigurationsBereich(final Object objekt) {
		Object o = objekt;
		// Walks parent links upward; an object missing from vaeter, or a chain that ends at
		// anything other than an area, yields null.
		while (o instanceof HierarchieObjekt) {
			o = vaeter.get(o);
		}
		return o instanceof ConfigurationArea ? (ConfigurationArea) o : null;
	}

	@Override
	public Object getUebergeordnetesObjekt(final HierarchieObjekt ho) {
		return vaeter.get(ho);
	}

	@Override
	public List<HierarchieObjekt> getUntergeordneteObjekte(final Object objekt) {
		final List<HierarchieObjekt> liste = kinder.get(objekt);
		if (liste == null) {
			return Collections.emptyList();
		}
		// A copy, so later insertions or removals do not affect callers still iterating.
		return Collections.unmodifiableList(new ArrayList<HierarchieObjekt>(liste));
	}

	@Override
	public void objektHinzufuegen(final Object vater, final HierarchieObjekt ho) {
		einhaengen(vater, ho);
		// Iterating a copy lets an observer register or deregister during notification.
		for (final TKAUpdate b : new ArrayList<TKAUpdate>(beobachter)) {
			b.objektHinzugefuegt(ho);
		}
	}

	/** hängt ho nach der Sortierfolge seiner Ebene unter vater */
	private void einhaengen(final Object vater, final HierarchieObjekt ho) {
		final List<HierarchieObjekt> liste = kinder.computeIfAbsent(vater, k -> new ArrayList<HierarchieObjekt>());
		int pos = liste.size();
		// Scans back from the end past children with a greater sort position, so equal positions
		// keep insertion order. Example: positions 0,2,2 and a new 1 move pos from 3 to 1, giving
		// 0,1,2,2. Types absent from the sort order get Integer.MAX_VALUE and land last.
		while (pos > 0 && liste.get(pos - 1).getSortierPosition() > ho.getSortierPosition()) {
			pos--;
		}
		liste.add(pos, ho);
		vaeter.put(ho, vater);
	}

	@Override
	public void objektEntfernen(final Object vater, final HierarchieObjekt ho) {
		final List<HierarchieObjekt> liste = kinder.get(vater);
		if (liste != null) {
			liste.remove(ho);
		}
		// Clears the object and all its descendants from both maps.
		entferneTeilbaum(ho);
		for (final TKAUpdate b : new ArrayList<TKAUpdate>(beobachter)) {
			b.objektEntfernt(ho);
		}
	}

	private void entferneTeilbaum(final HierarchieObjekt ho) {
		vaeter.remove(ho);
		final List<HierarchieObjekt> liste = kinder.remove(ho);
		if (liste != null) {
			for (final HierarchieObjekt kind : liste) {
				entferneTeilbaum(kind);
			}
		}
	}

	@Override
	public void objektVerschieben(final Object alterVater, final Object neuerVater, final HierarchieObjekt ho) {
		final List<HierarchieObjekt> liste = kinder.get(alterVater);
		if (liste != null) {
			liste.remove(ho);
		}
		// Child lists stay keyed by the moved object, so the subtree moves with it; einhaengen
		// overwrites its vaeter entry.
		einhaengen(neuerVater, ho);
		for (final TKAUpdate b : new ArrayList<TKAUpdate>(beobachter)) {
			b.objektVerschoben(ho);
		}
	}

	@Override
	public void beobachterAnmelden(final TKAUpdate b) {
		beobachter.add(b);
	}

	@Override
	public void beobachterAbmelden(final TKAUpdate b) {
		beobachter.remove(b);
	}
}
