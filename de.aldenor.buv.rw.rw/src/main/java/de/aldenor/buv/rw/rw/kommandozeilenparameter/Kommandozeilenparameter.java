package de.aldenor.buv.rw.rw.kommandozeilenparameter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;

/**
 * Die Kommandozeilenparameter, mit denen das Rahmenwerk gestartet wurde.
 * <p>
 * Beim ersten Zugriff werden die Argumente der Plattform gelesen: ein Argument, das mit "-" beginnt, ist ein Parameter;
 * sein Wert steht hinter einem "=" oder im folgenden Argument ohne "-", sonst ist er "true". Der Name wird ohne Beachtung der
 * Groß-/Kleinschreibung gesucht. Das Berechtigungskonzept ist ausgeschaltet ("false"), solange es nicht angegeben wird.
 */
public class Kommandozeilenparameter {

	private static Kommandozeilenparameter _instanz = null;

	private final Map<String, KmdParameter> _parameter = new LinkedHashMap<String, KmdParameter>();

	private Kommandozeilenparameter(String[] argumente) {
		// This default is set before parsing, so a "-berechtigungsKonzept" on the command line
		// replaces it.
		setKommandoZeilenParameter(new KmdParameter("-berechtigungsKonzept", "false"));
		for(int i = 0; argumente != null && i < argumente.length; i++) {
			String name = argumente[i];
			int gleich = name.indexOf('=');
			// gleich > 0 means an "=" after the first character, so "-a=b" gives name "-a" and
			// value "b". An argument without "-" that is not taken as a value is ignored.
			if(name.startsWith("-") && gleich > 0) {
				setKommandoZeilenParameter(new KmdParameter(name.substring(0, gleich), name.substring(gleich + 1)));
			}
			else if(name.startsWith("-")) {
				String wert = "true";
				// The next argument is taken as the value unless it starts with "-": "-x 5 -y"
				// gives -x=5 and -y=true.
				if(i + 1 < argumente.length && !argumente[i + 1].startsWith("-")) {
					wert = argumente[++i];
				}
				setKommandoZeilenParameter(new KmdParameter(name, wert));
			}
		}
	}

	public static synchronized Kommandozeilenparameter getInstanz() {
		if(_instanz == null) {
			_instanz = new Kommandozeilenparameter(Platform.getCommandLineArgs());
		}
		return _instanz;
	}

	/**
	 * @return den Parameter mit dem Namen <code>name</code> oder <code>null</code>, wenn er nicht angegeben wurde
	 */
	public synchronized KmdParameter getKommandoZeilenParameter(String name) {
		// The name is lowercased to match the keys written by setKommandoZeilenParameter, so
		// "-BerechtigungsKonzept" finds the default. A null name throws NullPointerException.
		return _parameter.get(name.toLowerCase());
	}

	/**
	 * Setzt einen Parameter; ein vorhandener gleichen Namens wird ersetzt.
	 */
	public synchronized void setKommandoZeilenParameter(KmdParameter parameter) {
		_parameter.put(parameter.getName().toLowerCase(), parameter);
	}
}
