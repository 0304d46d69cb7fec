package de.aldenor.buv.plugin.tkabasis.tkaUpdateManagement;

import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Beobachter einer Hierarchie: sammelt die Systemobjekte der während einer Operation
 * hinzugefügten, entfernten und verschobenen Hierarchieobjekte für die
 * DatenModellUpdate-Benachrichtigung.
 */
public class TKAUpdate {

	/** verschobene Systemobjekte */
	private final List<SystemObject> listeAktualisiert = new ArrayList<SystemObject>();

	/** entfernte Systemobjekte */
	private final List<SystemObject> listeGeloescht = new ArrayList<SystemObject>();

	/** neue Systemobjekte */
	private final List<SystemObject> listeNeu = new ArrayList<SystemObject>();

	/**
	 * @param ho das der Hierarchie hinzugefügte Hierarchieobjekt
	 */
	public void objektHinzugefuegt(final HierarchieObjekt ho) {
		// All system objects of the hierarchy object are collected. Reporting the same object
		// twice lists it twice.
		listeNeu.addAll(ho.getSystemObjekte());
	}

	/**
	 * @param ho das aus der Hierarchie entfernte Hierarchieobjekt
	 */
	public void objektEntfernt(final HierarchieObjekt ho) {
		listeGeloescht.addAll(ho.getSystemObjekte());
	}

	/**
	 * @param ho das in der Hierarchie verschobene Hierarchieobjekt
	 */
	public void objektVerschoben(final HierarchieObjekt ho) {
		// Nothing in this class ever clears the lists, so they keep growing for the life of the
		// instance.
		listeAktualisiert.addAll(ho.getSystemObjekte());
	}

	public List<SystemObject> getListeAktualisiert() {
		// The getters return the live lists, so callers see later additions and their own changes.
		return listeAktualisiert;
	}

	public List<SystemObject> getListeGeloescht() {
		return listeGeloescht;
	}

	public List<SystemObject> getListeNeu() {
		return listeNeu;
	}
}
