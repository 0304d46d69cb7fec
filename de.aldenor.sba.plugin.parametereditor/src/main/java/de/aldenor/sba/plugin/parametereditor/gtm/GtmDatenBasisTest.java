/*
 * Connects to a data distributor at a fixed local address, runs one query sequence against
 * GtmDatenBasis and disconnects, printing every result to standard output. The constructor fixes
 * the order: davVerbinden fills _connection, testA reads through it, and davTrennen closes it.
 * Connection and login errors are only printed and not rethrown, so testA still runs after a
 * failed connect or login.
 */
package de.aldenor.sba.plugin.parametereditor.gtm;

import de.aldenor.buv.rw.rw.dav.datenbasis.GtmDatenBasis;
import de.aldenor.buv.plugin.tkabasis.datenbereich.datenbasis.GtmListenElementObjekt;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.CommunicationError;
import de.aldenor.dav.daf.main.ConnectionException;
import de.aldenor.dav.daf.main.InconsistentLoginException;
import de.aldenor.dav.daf.main.MissingParameterException;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 *         Einfacher Test fuer die GtmDatenBasis
 */
public class GtmDatenBasisTest {

	private static final String _ip = "127.0.0.1";
	private static final int _port = 8083;
	private static final String _benutzer = "Tester";
	/**
	 * The password is read from the system property dav.passwort; the built-in default applies
	 * only when that property is not set.
	 */
	private static final String _passwort = System.getProperty("dav.passwort", "<PASSWORT>");

	private ClientDavConnection _connection = null;

	public static void main(String[] params) {
		new GtmDatenBasisTest();
	}

	/**
	 * testA relies on the connection that davVerbinden has just opened and logged in, so these
	 * three calls must stay in this order.
	 */
	public GtmDatenBasisTest() {

		// Verbindung zum dav
		davVerbinden();

		testA();

		davTrennen();

	}

	public void testA() {

        // The type list is set before any query, because the object, attribute group and aspect
        // lists below are all read from this data base afterwards.
        GtmDatenBasis datenBasis = new GtmDatenBasis(this._connection, false, null);

		DataModel dataModel = this._connection.getDataModel();

		SystemObjectType type1 = dataModel.getType("typ.messQuerschnitt");

		LinkedList<SystemObjectType> types = new LinkedList<SystemObjectType>();
		types.add(type1);

		datenBasis.setTypes(types);

		List<GtmListenElementObjekt> systemObjects = datenBasis.getSystemObjects();

		System.out.println("Anzahl SystemObjekte: " + systemObjects.size());

		for (Iterator<GtmListenElementObjekt> it = systemObjects.iterator(); it.hasNext();) {
			GtmListenElementObjekt leo = it.next();
			System.out.println("SO: " + leo.getSystemObjekt());
		}

		// Each query builds on the previous one: attribute groups are asked for the types the data
		// base reports, and aspects for exactly those groups.
		List<AttributeGroup> atgs = datenBasis.getAtg(datenBasis.getSystemObjectTypes());

		System.out.println("Anzahl Attributgruppen: " + atgs.size());

		List<Aspect> asps = datenBasis.getAsp(atgs);

		System.out.println("Anzahl Aspekte: " + asps.size());
	}

	/**
	 * Address and sub address must be set before connect, and login is only tried after connect
	 * returns without an exception.
	 */
	private void davVerbinden() {
		try {
			_connection = new ClientDavConnection();

			_connection.getClientDavParameters().setDavCommunicationAddress(_ip);
			_connection.getClientDavParameters().setDavCommunicationSubAddress(_port);

			try {
				_connection.connect();

				try {
					_connection.login(_benutzer, _passwort);
				}
				catch (InconsistentLoginException e) {
					e.printStackTrace();
				}

			}
			catch (CommunicationError e) {
				e.printStackTrace();
			}
			catch (ConnectionException e) {
				e.printStackTrace();
			}

		}
		catch (MissingParameterException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The guard skips the disconnect when davVerbinden never created a connection object.
	 */
	private void davTrennen() {
		if (_connection != null) {
			_connection.disconnect(false, "Kein Fehler");
		}
	}

}
