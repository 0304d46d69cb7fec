/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.application;

import java.util.ArrayList;
import java.util.List;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.sys.funclib.commandLineArgs.ArgumentList;
import de.aldenor.sys.funclib.debug.Debug;

/**
 * Starts a StandardApplication: the application reads its arguments, then a connection to the
 * DaV is made from the rest (-datenverteiler=host:port and the like, read by ClientDavParameters)
 * and logged in with -benutzer= and -passwort=, then the application is initialised with it.
 */
public final class StandardApplicationRunner {

	private static final Debug _debug = Debug.getLogger();

	private StandardApplicationRunner() {
	}

	public static void run(final StandardApplication application, final String[] args) {
		run(application, null, args);
	}

	public static void run(final StandardApplication application, final String applicationTypePid,
			final String[] args) {
		final List<String> dav = new ArrayList<>();
		final List<String> own = new ArrayList<>();
		String user = null;
		String password = "";
		for (final String a : args) {
			if (a.startsWith("-benutzer=")) {
				user = a.substring(10);
			} else if (a.startsWith("-passwort=")) {
				password = a.substring(10);
			} else if (a.startsWith("-datenverteiler=") || a.startsWith("-debug")) {
				dav.add(a);
			} else {
				own.add(a);
			}
		}
		try {
			final ArgumentList argumentList = new ArgumentList(own.toArray(new String[0]));
			application.parseArguments(argumentList);
			final String[] unused = argumentList.fetchUnusedArguments();
			if (unused.length > 0) {
				throw new IllegalArgumentException("Unbekannte Argumente: " + String.join(" ", unused));
			}
			final ClientDavParameters parameters = new ClientDavParameters(dav.toArray(new String[0]));
			if (applicationTypePid != null) {
				parameters.setApplicationTypePid(applicationTypePid);
			}
			parameters.setApplicationName(application.getClass().getSimpleName());
			final ClientDavConnection connection = new ClientDavConnection(parameters);
			connection.connect();
			if (user == null) {
				throw new IllegalArgumentException("Argument -benutzer fehlt");
			}
			connection.login(user, password);
			application.initialize(connection);
		} catch (final Exception e) {
			_debug.error("Applikation " + application.getClass().getName() + " konnte nicht gestartet werden", e);
			System.exit(1);
		}
	}
}
