package de.aldenor.buv.plugin.konfigass.datenModellUpdateListener;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;

/**
 * Klasse zum Update von Konfigurationsdaten und Datenmodell in der Ansicht "Konfigurationsassstent"
 */
public class DatenModellUpdateEvent extends EventObject {

	private static final long serialVersionUID = 1365256169927819792L;

	/**
	 * Konfigurierende Systemobjekte
	 */
	private final List<SystemObject> listeAktualisiert;

	private final List<SystemObject> listeGeloescht;

	private final List<SystemObject> listeNeu;


	/**
	 * The three lists are kept as passed, without copying, so later changes by the caller show
	 * through the getters. Any of them may be null.
	 */
	public DatenModellUpdateEvent(Object source, List<SystemObject> listeAktualisiert, List<SystemObject> listeGeloescht, List<SystemObject> listeNeu) {
		super(source);
		this.listeAktualisiert = listeAktualisiert;
		this.listeGeloescht = listeGeloescht;
		this.listeNeu = listeNeu;
	}

	/**
	 * Getter liste konfigurierende Systemobjekte
	 * @return Konfigurierende Systemobjekte
	 */
	public List<SystemObject> getListeSystemObjekte() {
		// A null list comes back as an empty list, so listeners need no null check. The returned
		// view cannot be modified.
		if(listeAktualisiert != null){
			return Collections.unmodifiableList(listeAktualisiert);
		}
		return Collections.emptyList();
	}

	/**
	 * Getter liste gelöschter Systemobjekte
	 * @return Gelöschte Systemobjekte
	 */
	public List<SystemObject> getListeSystemObjekteGeloescht() {
		if(listeGeloescht != null){
			return Collections.unmodifiableList(listeGeloescht);
		}
		return Collections.emptyList();
	}

	/**
	 * Getter liste neuer Systemobjekte
	 * @return Liste neuer Systemobjekte
	 */
	public List<SystemObject> getListeSystemObjekteNeu() {
		if(listeNeu != null){
			return Collections.unmodifiableList(listeNeu);
		}
		return Collections.emptyList();
	}
}
