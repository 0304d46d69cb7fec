/*
 * Builds a user parameter record that references a given permission class, and hands it out as
 * pending result data. The constructor either starts from a modifiable copy of a supplied Data
 * object or creates a fresh atg.benutzerParameter record through the current DaV connection, then
 * sets its berechtigungsklasse reference. getPendingResultData wraps that record for a given user
 * under atg.benutzerParameter/asp.parameterVorgabe, stamped with the connection's current time.
 */
package de.galvedex.sba.plugin.login.benutzerGruppen;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.sba.plugin.login.dav.DaVKommunikation;
import de.galvedex.sba.plugin.login.urlasser.IPendingResultData;

import java.util.Collection;
import java.util.LinkedList;

public class ResultDataBerechtigungsKlasse implements IPendingResultData {

	private static final String ATG_BENUTZER_PARAMETER = "atg.benutzerParameter";
	private static final String ASP_PARAMETER_VORGABE = "asp.parameterVorgabe";
	private static final String ITEM_BERECHTIGUNGSKLASSE = "berechtigungsklasse";
	/**
	 * Stays null when no Data was passed and no DaV connection existed at construction;
	 * getPendingResultData then returns an empty collection.
	 */
	private Data _data;

	/**
	 * Konstruktor
	 * 
	 * @param berechtigungsKlasse
	 *            Berechtigungsklasse für den Urlasser
	 */
	public ResultDataBerechtigungsKlasse(SystemObject berechtigungsKlasse) {
		this(null, berechtigungsKlasse);
	}

	/**
	 * Konstruktor
	 * 
	 * @param data
	 *            Das Data-Objekt des Urlassers
	 * @param berechtigungsKlasse
	 *            Die Berechtigungsklasse
	 */
	public ResultDataBerechtigungsKlasse(Data data, SystemObject berechtigungsKlasse) {
		// The reference below is set on the object returned by createModifiableCopy, not on the
		// passed Data object.
		if (data != null) {
			// Copy-Data des Parameters
			this._data = data.createModifiableCopy();
		}
		else {
			ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
			if (connection != null) {
				AttributeGroup atg = connection.getDataModel().getAttributeGroup(ATG_BENUTZER_PARAMETER);
				this._data = connection.createData(atg);
			}
		}
		// Skipped when no record could be created, so a missing connection does not fail
		// construction.
		if (this._data != null) {
			// Systemobjekt in das Data-Objekt setzen
			this._data.getReferenceValue(ITEM_BERECHTIGUNGSKLASSE).setSystemObject(berechtigungsKlasse);
		}
	}

	@Override
	public Collection<ResultData> getPendingResultData(SystemObject benutzer) {
		Collection<ResultData> result = new LinkedList<ResultData>();
		// Yields at most one ResultData per call; an empty list means either no record or no
		// current connection.
		if (this._data != null) {
			ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
			if (connection != null) {
				DataModel dataModel = connection.getDataModel();
				AttributeGroup atg = dataModel.getAttributeGroup(ATG_BENUTZER_PARAMETER);
				Aspect asp = dataModel.getAspect(ASP_PARAMETER_VORGABE);
				DataDescription dataDescription = new DataDescription(atg, asp);
				// The same _data instance goes into every ResultData this object builds, each
				// addressed to the user object passed in.
				ResultData resultData = new ResultData(benutzer, dataDescription, connection.getTime(), this._data);
				result.add(resultData);
			}
		}
		return result;
	}

}
