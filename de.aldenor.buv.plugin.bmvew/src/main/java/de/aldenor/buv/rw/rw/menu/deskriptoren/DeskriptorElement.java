package de.aldenor.buv.rw.rw.menu.deskriptoren;

/**
 * Beschreibt ein Element (ohne eigene Aktion), das ein Plug-in für die Menü- und Symbolleiste des Rahmenwerks anbietet.
 * Gelesen werden Plug-in, Aktions-Id und Text; Tooltip, Beschreibung, Bilder und Ausklappbarkeit braucht hier niemand.
 */
public class DeskriptorElement {

	private final String _pluginID;

	private final String _aktionID;

	private final String _text;

	/**
	 * Only plug-in, action id and text are stored; the other six parameters are taken but not
	 * kept, so no getter can return them.
	 */
	public DeskriptorElement(String pluginID, String aktionID, String text, String tooltip, String beschreibung,
			String iconPfad, String hoverIconPfad, String disabledIconPfad, boolean ausklappbar) {
		_pluginID = pluginID;
		_aktionID = aktionID;
		_text = text;
	}

	public String getPluginID() {
		return _pluginID;
	}

	public String getAktionID() {
		return _aktionID;
	}

	public String getText() {
		return _text;
	}
}
