package de.aldenor.buv.rw.basislib.menu.generatoren;

import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.MenuSymbolLeisteDaten;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.jdom.Element;

/**
 * Erzeugt die Symbolleiste neu aus einer Symbolleistenstruktur.
 */
public class SymbolleisteGenerator {

	/** Id der Symbolleiste des Rahmenwerks in der CoolBar */
	public static final String ID_SYMBOLLEISTE = "hauptsymbolleiste";

	private final ICoolBarManager _coolBarManager;

	private final MenuSymbolLeisteDaten _daten;

	public SymbolleisteGenerator(ICoolBarManager coolBarManager, MenuSymbolLeisteDaten daten) {
		_coolBarManager = coolBarManager;
		_daten = daten;
	}

	/**
	 * Ersetzt die Symbolleiste des Rahmenwerks durch eine aus dem Hauptmenü der Struktur; meldet danach den
	 * Ladelisteners.
	 */
	public void generiereSymbolLeiste() {
		if(_coolBarManager == null) {
			return;
		}
		// remove(String) has no implementation in the 4.x workbench's cool bar: find the item, remove it
		IContributionItem alt = _coolBarManager.find(ID_SYMBOLLEISTE);
		if(alt != null) {
			// The old item is removed before the new one is added, so the cool bar never holds two
			// items with this id.
			_coolBarManager.remove(alt);
		}
		Element menu = _daten.getWurzel().getChild("menu");
		// Without a main menu, the old toolbar is removed and none replaces it.
		if(menu != null) {
			ToolBarManager leiste = new ToolBarManager(SWT.FLAT | SWT.RIGHT);
			LeistenFueller.fuelle(leiste, menu);
			_coolBarManager.add(new ToolBarContributionItem(leiste, ID_SYMBOLLEISTE));
		}
		_coolBarManager.update(true);
		MenueLadeInformation.getInstance().meldeSymbolLeisteGeladen();
	}
}
