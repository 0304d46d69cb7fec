/*
 * Manual run that logs in to a data distributor, receives one parameter set through the
 * subscription route, sends a modifiable copy under the preset aspect and disconnects. Host, port
 * and password come from system properties with built-in defaults; the user name is fixed.
 */
package de.aldenor.sba.plugin.parametereditor.editor;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.CommunicationError;
import de.aldenor.dav.daf.main.ConnectionException;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.InconsistentLoginException;
import de.aldenor.dav.daf.main.MissingParameterException;

/**
 * Zum testen des Datenverteiler Kommunikation fuer den Parametereditor. Emfangen und Senden von Daten.
 */
public class DaVKommunikationTest {

	/**
	 * Overridable with -Ddav.host, -Ddav.port and -Ddav.passwort.
	 */
	private static final String	_ip					= System.getProperty("dav.host", "203.0.113.116");
	private static final int	_port				= Integer.getInteger("dav.port", 8085);
	private static final String	_benutzer			= "Tester";
	private static final String	_passwort			= System.getProperty("dav.passwort", "<PASSWORD>");

	/**
	 * Datenverteier Verbindung
	 */
	private ClientDavConnection	_connection			= null;

	/**
	 * Fixed test object; it is received under asp.parameterSoll and sent back under
	 * asp.parameterVorgabe, simulation variant 0.
	 */
	private static final String	_pidSysObj			= "ske.Fussballspiel";
	private static final String	_pidAtg				= "atg.systemKalenderEintrag";
	private static final String	_pidAspEmpfang		= "asp.parameterSoll";
	private static final String	_pidAspSenden		= "asp.parameterVorgabe";
	private static final short	_simVar				= 0;

	public static void main(String[] params) {
		new DaVKommunikationTest();
	}

	/**
	 * All work runs in the constructor, in the order connect, test, disconnect.
	 */
	public DaVKommunikationTest() {
		davVerbinden();
		testA();
		davTrennen();
	}

	/**
	 * Empfaengt die Daten und sendet eine Kopie davon wieder.
	 */
	protected void testA() {
		DaVKommunikation davKommunikation = new DaVKommunikation(_connection);
		
		// Daten Empfangen!
		Data empfangeDaten = davKommunikation.empfangeDaten(_pidSysObj, _pidAtg, _pidAspEmpfang, _simVar);
		
		System.out.println("=> Empfangen: " + empfangeDaten);
		// If the receive returned null, this call throws NullPointerException and davTrennen is
		// not reached.
		Data copyData = empfangeDaten.createModifiableCopy();
		
		// senden
		davKommunikation.sendeDaten(_pidSysObj, _pidAtg, _pidAspSenden, _simVar, copyData);
		System.out.println("Gesendet!");
	}

	/**
	 * Verbindet sich mit dem Datenverteier
	 */
	private void davVerbinden() {
		try {
			// Each failure is only printed; _connection stays set even when connect or login
			// fails, so davTrennen still calls disconnect.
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
	 * Trennt verbindung zum Datenverteiler
	 */
	private void davTrennen() {
		if (_connection != null) {
			// Passing false with the message "Kein Fehler" ends the connection as a normal
			// shutdown.
			_connection.disconnect(false, "Kein Fehler");
		}
	}
}
