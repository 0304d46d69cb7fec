/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.vewdynobj;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.daf.DavTools;
import de.aldenor.sys.funclib.debug.Debug;

/**
 * Manages dynamic objects of one type through the DaV: creates them in a configuration area (by default that of the local configuration authority),
 * puts them into a set of a managing object and gives them their data of one attribute group and
 * aspect (configuration data for a configuring attribute group, else sent as sender); parametrises
 * and deletes them.
 */
public class VerwaltungDynObj implements ClientSenderInterface {

	private static final Debug LOGGER = Debug.getLogger();

	private final ClientDavInterface _dav;
	private final DataModel _modell;
	private final ConfigurationArea _bereich;
	private final DynamicObjectType _typ;
	private final ConfigurationObject _verwalter;
	private final AttributeGroup _atg;
	private final Aspect _asp;
	private SystemObject _objekt;

	public VerwaltungDynObj(final ClientDavInterface dav, final DataModel modell, final ConfigurationArea bereich,
			final DynamicObjectType typ, final ConfigurationObject verwalter, final AttributeGroup atg, final Aspect asp) {
		_dav = dav;
		_modell = modell;
		_bereich = bereich;
		_typ = typ;
		_verwalter = verwalter;
		_atg = atg;
		_asp = asp;
	}

	/** Sets the object that parametriere() and loesche() work on. */
	public void setDynamicObject(final SystemObject objekt) {
		_objekt = objekt;
	}

	public SystemObject getDynamicObject() { return _objekt; }

	/**
	 * Creates the object, adds it to the set of the managing object and gives it the datasets.
	 *
	 * @return the new object, or null if it could not be created
	 */
	public DynamicObject erzeuge(final String pid, final String name, final String mengenName, final Data[] daten) {
		final ConfigurationArea bereich = _bereich != null ? _bereich : DavTools.getDefaultBereich(_dav);
		try {
			final DynamicObject objekt = bereich.createDynamicObject(_typ, pid, name);
			_objekt = objekt;
			final ObjectSet menge = mengenName == null || _verwalter == null ? null : _verwalter.getObjectSet(mengenName);
			if (menge != null) {
				menge.add(objekt);
			}
			if (daten != null && daten.length > 0) {
				if (_atg.isConfigurating()) {
					objekt.setConfigurationData(_atg, _asp, daten[daten.length - 1]);
				} else {
					parametriere(daten);
				}
			}
			return objekt;
		} catch (final Exception e) {
			LOGGER.error("Das dynamische Objekt " + pid + " konnte nicht angelegt werden", e);
			return null;
		}
	}

	/** Sends the datasets for the object under the attribute group and aspect. */
	public boolean parametriere(final Data[] daten) {
		if (_objekt == null) {
			throw new IllegalStateException("Kein Objekt gesetzt");
		}
		final DataDescription dd = new DataDescription(_atg, _asp);
		try {
			_dav.subscribeSender(this, _objekt, dd, SenderRole.sender());
			try {
				for (final Data d : daten) {
					_dav.sendData(new ResultData(_objekt, dd, System.currentTimeMillis(), d));
				}
			} finally {
				_dav.unsubscribeSender(this, _objekt, dd);
			}
			return true;
		} catch (final Exception e) {
			LOGGER.error("Die Daten für " + _objekt.getPid() + " konnten nicht gesendet werden", e);
			return false;
		}
	}

	/** Removes the object with the pid from the set of the managing object and invalidates it. */
	public boolean loesche(final String pid, final String mengenName) {
		final SystemObject objekt = _objekt != null && pid.equals(_objekt.getPid()) ? _objekt : _modell.getObject(pid);
		if (objekt == null) {
			LOGGER.warning("Kein Objekt mit der Pid " + pid);
			return false;
		}
		try {
			final ObjectSet menge = mengenName == null || _verwalter == null ? null : _verwalter.getObjectSet(mengenName);
			if (menge != null && menge.getElements().contains(objekt)) {
				menge.remove(objekt);
			}
			objekt.invalidate();
			return true;
		} catch (final Exception e) {
			LOGGER.error("Das Objekt " + pid + " konnte nicht gelöscht werden", e);
			return false;
		}
	}

	@Override
	public void dataRequest(final SystemObject object, final DataDescription dataDescription, final byte state) {
		// gesendet wird direkt nach der Anmeldung
	}

	@Override
	public boolean isRequestSupported(final SystemObject object, final DataDescription dataDescription) {
		return false;
	}
}
