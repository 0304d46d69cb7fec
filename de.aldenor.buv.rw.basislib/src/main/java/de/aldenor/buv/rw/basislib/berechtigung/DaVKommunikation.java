package de.aldenor.buv.rw.basislib.berechtigung;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.kommandozeilenparameter.KmdParameter;
import de.aldenor.buv.rw.rw.kommandozeilenparameter.Kommandozeilenparameter;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Liest die Berechtigungsdaten der Oberfläche vom Datenverteiler: die Berechtigungsklasse des angemeldeten Benutzers
 * (atg.benutzerParameter) und die Berechtigungsparameter (atg.oberflächenBerechtigung) des Oberflächenobjekts, dessen
 * Pid der Kommandozeilenparameter <code>-oberflaechenObjekt</code> nennt, jeweils unter asp.parameterSoll; führt die
 * Zuhörer, die jedes Prüfergebnis erfahren.
 */
public class DaVKommunikation {

	private static final DaVKommunikation INSTANZ = new DaVKommunikation();

	/** Wartezeit auf einen Datensatz beim Lesen in ms */
	private static final long WARTEZEIT = 2000;

	private final List<IOberflaechenBerechtigungZuhoerer> _zuhoerer = new CopyOnWriteArrayList<IOberflaechenBerechtigungZuhoerer>();

	protected DaVKommunikation() {
	}

	public static DaVKommunikation getInstanz() {
		return INSTANZ;
	}

	/** @return die Verbindung des Rahmenwerks zum Datenverteiler oder <code>null</code> */
	public ClientDavInterface getConnection() {
		return DaVVerbindung.getInstanz().getDaVVerbindung();
	}

	/** @return die Verbindung des Rahmenwerks zum Datenverteiler oder <code>null</code> */
	public ClientDavInterface holeDaVVerbindung() {
		return getConnection();
	}

	public void hinzufuegenOberflaechenBenutzerZuhoerer(IOberflaechenBerechtigungZuhoerer zuhoerer) {
		if(zuhoerer != null && !_zuhoerer.contains(zuhoerer)) {
			_zuhoerer.add(zuhoerer);
		}
	}

	public void entferneOberflaechenBenutzerZuhoerer(IOberflaechenBerechtigungZuhoerer zuhoerer) {
		_zuhoerer.remove(zuhoerer);
	}

	List<IOberflaechenBerechtigungZuhoerer> getOberflaechenBenutzerZuhoerer() {
		return _zuhoerer;
	}

	/** @return <code>true</code>, wenn das Berechtigungskonzept eingeschaltet ist (<code>-berechtigungsKonzept=true</code>) */
	boolean istBerechtigungsKonzeptAktiv() {
		KmdParameter p = Kommandozeilenparameter.getInstanz().getKommandoZeilenParameter("-berechtigungsKonzept");
		return p != null && "true".equalsIgnoreCase(p.getWert());
	}

	/** @return die Berechtigungsklasse des angemeldeten Benutzers oder <code>null</code> */
	SystemObject leseBerechtigungsklasse() {
		ClientDavInterface dav = getConnection();
		if(dav == null || dav.getLocalUser() == null) {
			return null;
		}
		Data daten = leseParameter(dav, dav.getLocalUser(), "atg.benutzerParameter");
		Data klasse = daten == null ? null : item(daten, "Berechtigungsklasse");
		return klasse == null ? null : klasse.asReferenceValue().getSystemObject();
	}

	/** @return das Feld "OberflächenBerechtigung" der Parameter des Oberflächenobjekts oder <code>null</code> */
	Data.Array leseBerechtigungsEintraege() {
		ClientDavInterface dav = getConnection();
		KmdParameter p = Kommandozeilenparameter.getInstanz().getKommandoZeilenParameter("-oberflaechenObjekt");
		if(dav == null || p == null) {
			return null;
		}
		SystemObject objekt = dav.getDataModel().getObject(p.getWert());
		Data daten = objekt == null ? null : leseParameter(dav, objekt, "atg.oberflächenBerechtigung");
		return daten == null ? null : daten.getItem("OberflächenBerechtigung").asArray();
	}

	private static Data leseParameter(ClientDavInterface dav, SystemObject objekt, String atgPid) {
		DataModel modell = dav.getDataModel();
		AttributeGroup atg = modell.getAttributeGroup(atgPid);
		if(atg == null) {
			return null;
		}
		ResultData rd = dav.getData(objekt, new DataDescription(atg, modell.getAspect("asp.parameterSoll")), WARTEZEIT);
		return rd != null && rd.hasData() ? rd.getData() : null;
	}

	/** Attribut eines Datensatzes ohne Beachtung der Groß-/Kleinschreibung seines Namens */
	private static Data item(Data daten, String name) {
		for(Data d : daten) {
			if(d.getName().equalsIgnoreCase(name)) {
				return d;
			}
		}
		return null;
	}
}
