/*
 * Ties plugin functions to the user-interface permission system. Each constant builds an
 * OberflaechenFunktion in its constructor and registers it with OberflaechenBerechtigung.
 * isFreigegeben starts a permission check while the function is not yet released. The flag itself
 * changes only through the package-private setFreigegeben. When the flag really changes and the
 * object factory is connected, setFreigegeben notifies the registered
 * FunktionsBerechtigungsListener instances.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8;

import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigung;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenFunktion;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.EventListenerList;

public enum StreckenprofilPluginFunktion {

	HISTORISCHES_STRECKENPROFIL("historischeStreckenprofile");

	
	/** Debugger. */
	private static final Debug DEBUG = Debug.getLogger();


	/**
	 * liefert die Funktion mit dem angegebenen Funktionsnamen.
	 *
	 * @param id Der name der Funktion (des Plugins).
	 * @return die Funktion
	 */
	public static StreckenprofilPluginFunktion getFunktion(final String id) {
		// Runs a linear search over all constants, comparing each function's name with id. It
		// returns null when no name matches.
		StreckenprofilPluginFunktion result = null;
		for(StreckenprofilPluginFunktion item : StreckenprofilPluginFunktion.values()) {
			if(item.funktion.getFunktionsName().equals(id)) {
				result = item;
				break;
			}
		}
		return result;
	}
	
	
	/** Die Berechtigungsfunktion. */
	private OberflaechenFunktion funktion;
	
	/** Die Freigabe. */
	private boolean freigegeben = false;

	private final EventListenerList listeners = new EventListenerList();


	/**
	 * Erzeugt eine neue Funktion.
	 *
	 * @param name der Name.
	 */
	private StreckenprofilPluginFunktion(final String name) {
		// The function id joins this enum's fully qualified class name and the constant's name.
		// For the single constant it ends in ".historischeStreckenprofile".
		this.funktion =
				new OberflaechenFunktion(StreckenprofilPluginFunktion.class.getName() + "." + name,
				                         StreckenprofilBerechtigungsVerwaltung.getInstanz(), Activator.class.getName(),
				                         name);

		// This runs in the enum constructor, so each constant registers exactly once, when the
		// enum class is initialised.
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(this.funktion);
	}
	
	
	/**
	 * addFunktionsBerechtigungsListener.
	 *
	 * @param listener
	 *            der FunktionsBerechtigungsListener.
	 */
	public void addFunktionsBerechtigungsListener(final FunktionsBerechtigungsListener listener) {
		listeners.add(FunktionsBerechtigungsListener.class, listener);
	}



	/**
	 * pruefe ob dieses Plugin benutzt werden darf.
	 *
	 * @return <code>true</code>, wenn das Plugin benutzt werden darf.
	 */
	public boolean isFreigegeben() {
		// The check repeats only while the flag is false. Once it is true, calls return it without
		// querying again.
		if(!freigegeben) {
			DEBUG.finer("Streckenprofil-Plugin: Funktion ist nicht freigegeben, prüfe Freigabe..." + this);
			List<SystemObject> objekt = new ArrayList<SystemObject>();
			// Only the local application object of the DaVVerbindung connection is checked, under
			// the Activator's class name.
			objekt.add(DaVVerbindung.getInstanz().getDaVVerbindung().getLocalApplicationObject());
			OberflaechenBerechtigung.getInstanz().pruefeBerechtigungElementGruppe(objekt,
			                                                                      Activator.class.getName());
			// This logs the flag as it stands after the check. The check does not assign it here.
			DEBUG.finer("Freigabe=", this, freigegeben);
		}
		return freigegeben;
	}



	/**
	 * removeFunktionsBerechtigungsListener.
	 *
	 * @param listener
	 *            der FunktionsBerechtigungsListener.
	 */
	public void removeFunktionsBerechtigungsListener(final FunktionsBerechtigungsListener listener) {
		listeners.remove(FunktionsBerechtigungsListener.class, listener);
	}



	/**
	 * setze das FreigabeFlag auf "freigegeben" oder "nicht freigegeben".
	 *
	 * @param freigegeben
	 *            Flag.
	 */
	void setFreigegeben(final boolean freigegeben) {
		// Setting the same value again does nothing, so listeners hear only about real changes.
		if(freigegeben != this.freigegeben) {
			this.freigegeben = freigegeben;

			final ObjektFactory factory = Activator.getDefault().getObjektFactory();
			// While the factory is disconnected, the new value is stored but no listener is told
			// about it.
			if(factory.isVerbunden()) {
				final FunktionsBerechtigungsListener[] listeners = this.listeners.getListeners(FunktionsBerechtigungsListener.class);
				for(final FunktionsBerechtigungsListener listener : listeners) {
					listener.berechtigungsAenderung();
				}
			}
		}
	}
}
