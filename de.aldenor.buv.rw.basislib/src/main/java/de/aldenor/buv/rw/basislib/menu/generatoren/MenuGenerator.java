package de.aldenor.buv.rw.basislib.menu.generatoren;

import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.MenuSymbolLeisteDaten;

import org.eclipse.jface.action.IMenuManager;
import org.jdom.Element;

/**
 * Erzeugt die Menüleiste neu aus einer Menüstruktur.
 */
public class MenuGenerator {

	private final IMenuManager _menuManager;

	private final MenuSymbolLeisteDaten _daten;

	public MenuGenerator(IMenuManager menuManager, MenuSymbolLeisteDaten daten) {
		_menuManager = menuManager;
		_daten = daten;
	}

	/**
	 * Leert die Menüleiste und füllt sie aus dem Hauptmenü der Struktur; meldet danach den Ladelisteners.
	 */
	public void generiereMenu() {
		// Without a manager nothing is cleared and no listener is told.
		if(_menuManager == null) {
			return;
		}
		// Cleared first, so repeated calls replace entries instead of appending duplicates.
		_menuManager.removeAll();
		Element menu = _daten.getWurzel().getChild("menu");
		if(menu != null) {
			LeistenFueller.fuelle(_menuManager, menu);
		}
		_menuManager.update(true);
		// Listeners are told even when the structure has no main menu and the bar stays empty.
		MenueLadeInformation.getInstance().meldeMenueLeisteGeladen();
	}
}
