/*
 * Command-line tool that connects to the data distributor, looks up the object 'lmst.bw' and
 * prints how many entries its mutable set 'RDSMeldungen' holds, then every entry in sorted order
 * with invalid ones flagged. initialize stores the connection, runs the listing once through run
 * and then disconnects. The class also registers itself as change listener on the set, and update
 * logs the removed entries.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeldungenAnzeigen implements MutableSetChangeListener, StandardApplication {

	/**
	 * Installs a default handler that prints any uncaught exception to stderr, then hands a new
	 * instance and the arguments to the standard application runner.
	 */
	public static void main(final String[] args) {
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

			public void uncaughtException(Thread t, Throwable e) {
				System.err.println(e);
			}
		});

		StandardApplicationRunner.run(new MeldungenAnzeigen(), args);
	}

	private static String netz = "RDSNetz";

	private static final Debug LOGGER = Debug.getLogger();
	/**
	 * Set in initialize; run dereferences it, so run must not be called before initialize.
	 */
	private ClientDavConnection dav;

	public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {

	}

	public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
		return false;
	}

	public void run() {
		try {
			String lms = "lmst.bw";
			SystemObject lmsobjekt = dav.getDataModel().getObject(lms);
			if(lmsobjekt == null) {
				throw new RuntimeException("Das Objekt 'lmst.bw' kann nicht vom Datenverteiler gelesen werden!");
			}
			// The cast assumes the looked-up object is a configuration object; otherwise the
			// ClassCastException is caught below and only its message is logged.
			MutableSet meldungsmenge = ((ConfigurationObject)lmsobjekt).getMutableSet("RDSMeldungen");
			meldungsmenge.addChangeListener(this);
			System.out.println("Anzahl Meldungen in der Menge am Objekt '" + lmsobjekt + ": " + meldungsmenge.getElements().size());

			// The elements are copied so they can be sorted; numbering uses a pre-increment and
			// starts at 1, so three entries with the second invalid print as Meldung(1),
			// INVALID!!! Meldung(2), Meldung(3).
			List<SystemObject> elements = new ArrayList<SystemObject>(meldungsmenge.getElements());
			Collections.sort(elements);

			int i = 0;
			for(SystemObject meldung : elements) {
				String prefix = "";
				if(!meldung.isValid()) {
					prefix = "INVALID!!! ";
				}
				System.out.println(prefix + "Meldung(" + ++i + "): '" + meldung + "'");
			}

		}
		catch(Exception e) {
			LOGGER.error(e.getMessage());
		}
	}

	/**
	 * Joins only the removed objects with commas, so a and b give 'Aus der Menge entfernt: a,b';
	 * added objects are ignored, and an empty array logs the bare prefix.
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
		LOGGER.fine(message.toString());
	}

	public void initialize(ClientDavInterface connection) throws Exception {
		dav = (ClientDavConnection)connection;
		try {
			this.run();
		}
		catch(Exception e) {
			System.out.println(e);
		}
		// Disconnects right after the single listing, so the tool ends once run returns.
		connection.disconnect(false, "");
	}

	public void parseArguments(ArgumentList argumentList) throws Exception {
	}

}
