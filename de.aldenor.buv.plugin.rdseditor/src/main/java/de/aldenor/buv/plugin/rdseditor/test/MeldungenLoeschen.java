/*
 * Command-line tool that connects to the data distributor, reads the mutable set 'RDSMeldungen' of
 * the object 'lmst.bw', prints its size and invalidates the first valid entry in iteration order.
 * initialize sets the logger and the connection, runs this once through run and then disconnects.
 * Registered as change listener on the set, the class logs the removed entries through update.
 */
package de.aldenor.buv.plugin.rdseditor.test;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.MutableSet;
import de.aldenor.dav.daf.main.config.MutableSetChangeListener;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.application.StandardApplication;
import de.aldenor.sys.funclib.application.StandardApplicationRunner;
import de.aldenor.sys.funclib.commandLineArgs.ArgumentList;
import de.aldenor.sys.funclib.debug.Debug;

/**
 * Testet das Löschen einer Meldung aus der Landesmeldestelle: die erste gültige Meldung wird invalidiert.
 */
public class MeldungenLoeschen implements MutableSetChangeListener, StandardApplication {

	private static String netz = "RDSNetz";

	/**
	 * Assigned in initialize before run is called, so update and the catch block in run have a
	 * logger to write to.
	 */
	private Debug debug;
	private ClientDavConnection dav;

	public static void main(final String[] args) {
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

			public void uncaughtException(Thread t, Throwable e) {
				System.err.println(e);
			}
		});

		StandardApplicationRunner.run(new MeldungenLoeschen(), args);
	}
	
	public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
		//ignorieren
	}

	public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
		return false;
	}
	
	public void run() {
		try {
			debug = Debug.getLogger();
			String lms = "lmst.bw";
			SystemObject lmsobjekt = dav.getDataModel().getObject(lms);
			if(lmsobjekt == null) {
				throw new RuntimeException("Das Objekt 'lmst.bw' kann nicht vom Datenverteiler gelesen werden!");
			}
			MutableSet meldungsmenge = ((ConfigurationObject)lmsobjekt).getMutableSet("RDSMeldungen");
			meldungsmenge.addChangeListener(this);
			System.out.println("Anzahl Meldungen in der Menge: " + meldungsmenge.getElements().size());

			// The return after the first invalidation means at most one entry is invalidated per
			// run; if every entry is already invalid, nothing changes.
			for(SystemObject meldung : meldungsmenge.getElements()) {
				if(meldung.isValid()) {
					System.out.println("Die Meldung '" + meldung + "' wird invalidiert");
					meldung.invalidate();
					return;	
				}
			}
		}
		catch(Exception e) {
			debug.error(e.getMessage());
		}
	}
	
	/**
	 * Logs only the removed objects, comma-separated after the prefix; added objects are ignored.
	 */
	public void update(MutableSet set, SystemObject[] addedObjects, SystemObject[] removedObjects) {
		StringBuilder message = new StringBuilder();
		for(SystemObject object : removedObjects) {
			if(message.length() > 0) {
				message.append(',');
			}
			message.append(object);
		}
		message.insert(0, "Aus der Menge entfernt: ");
		debug.fine(message.toString());
	}

	public void initialize(ClientDavInterface connection) throws Exception {
		debug = Debug.getLogger();
		dav = (ClientDavConnection)connection;
		try {
			this.run();
		}
		catch(Exception e) {
			System.out.println(e);
		}
		// Closes the connection once run has finished, which ends the tool.
		connection.disconnect(false, "");
	}

	public void parseArguments(ArgumentList argumentList) throws Exception {
	}

}
