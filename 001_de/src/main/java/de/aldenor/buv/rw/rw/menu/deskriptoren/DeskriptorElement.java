package de.aldenor.buv.rw.rw.menu.deskriptoren;

/**
 * Beschreibt ein Element (ohne eigene Aktion), das ein Plug-in für die Menü- und Symbolleiste des Rahmenwerks anbietet.
 */
public class DeskriptorElement {

	private final String _pluginID;

	private final String _aktionID;

	private final String _text;

	private final String _tooltip;

	private final String _beschreibung;

	private final String _iconPfad;

	private final String _hoverIconPfad;

	private final String _disabledIconPfad;

	private final boolean _ausklappbar;

	public DeskriptorElement(String pluginID, String aktionID, String text, String tooltip, String beschreibung,
			String iconPfad, String hoverIconPfad, String disabledIconPfad, boolean ausklappbar) {
		_pluginID = pluginID;
		_aktionID = aktionID;
		_text = text;
		_tooltip = tooltip;
		_beschreibung = beschreibung;
		_iconPfad = iconPfad;
		_hoverIconPfad = hoverIconPfad;
		_disabledIconPfad = disabledIconPfad;
		_ausklappbar = ausklappbar;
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
