/*
 * Carries the result of checking one interface function against a set of objects: the objects
 * released and blocked, and the functions released and blocked. The lists are kept as passed in,
 * and OberflaechenBerechtigung puts the checked function into exactly one of the two function
 * lists.
 */
package de.aldenor.buv.rw.basislib.berechtigung;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.EventObject;
import java.util.List;

/**
 * Ergebnis der Prüfung einer {@link OberflaechenFunktion} für eine Menge von Objekten.
 */
public class OberflaechenBerechtigungEreignis extends EventObject {

	private static final long serialVersionUID = 1L;

	private final List<SystemObject> _objekteFreigabe;

	private final List<SystemObject> _objekteSperrung;

	private final List<OberflaechenFunktion> _funktionenFreigabe;

	private final List<OberflaechenFunktion> _funktionenSperrung;

	public OberflaechenBerechtigungEreignis(Object quelle, List<SystemObject> objekteFreigabe, List<SystemObject> objekteSperrung,
			List<OberflaechenFunktion> funktionenFreigabe, List<OberflaechenFunktion> funktionenSperrung) {
		super(quelle);
		_objekteFreigabe = objekteFreigabe;
		_objekteSperrung = objekteSperrung;
		_funktionenFreigabe = funktionenFreigabe;
		_funktionenSperrung = funktionenSperrung;
	}

	/** @return <code>true</code>, wenn keine Funktion gesperrt wurde */
	public boolean hatFreigabe() {
		// Only the blocked-function list counts, so an event with both function lists empty also
		// reports release.
		return _funktionenSperrung.isEmpty();
	}

	public List<SystemObject> getSystemObjekteFreigabe() {
		return _objekteFreigabe;
	}

	public List<SystemObject> getSystemObjekteSperrung() {
		return _objekteSperrung;
	}

	public List<OberflaechenFunktion> getOberflaechenFunktionFreigabe() {
		return _funktionenFreigabe;
	}

	public List<OberflaechenFunktion> getOberflaechenFunktionSperrung() {
		return _funktionenSperrung;
	}
}
