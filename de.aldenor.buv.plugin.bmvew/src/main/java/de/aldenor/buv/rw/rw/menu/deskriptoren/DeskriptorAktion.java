package de.aldenor.buv.rw.rw.menu.deskriptoren;

import org.eclipse.jface.action.IAction;

/**
 * Beschreibt eine Aktion, die ein Plug-in für die Menü- und Symbolleiste des Rahmenwerks anbietet. Die Aktions-Id ist
 * die Id der Aktion.
 */
public class DeskriptorAktion {

	private final String _pluginID;

	private final IAction _aktion;

	private final boolean _globaleAktion;

	/**
	 * @param pluginID
	 *            Id des Plug-ins, das die Aktion anbietet
	 * @param aktion
	 *            die Aktion
	 * @param globaleAktion
	 *            <code>true</code> für eine globale (retarget) Aktion
	 */
	public DeskriptorAktion(String pluginID, IAction aktion, boolean globaleAktion) {
		_pluginID = pluginID;
		_aktion = aktion;
		_globaleAktion = globaleAktion;
	}

	public String getAktionID() {
		// The id is read from the action on every call rather than stored, so it follows later
		// setId calls on the action.
		return _aktion.getId();
	}

	public String getPluginID() {
		return _pluginID;
	}

	public IAction getAktion() {
		return _aktion;
	}

	public boolean istGlobaleAktion() {
		return _globaleAktion;
	}
}
