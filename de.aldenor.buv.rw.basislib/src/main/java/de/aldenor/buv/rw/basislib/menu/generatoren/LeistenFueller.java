package de.aldenor.buv.rw.basislib.menu.generatoren;

import de.aldenor.buv.rw.rw.menu.ElementRegistrierung;
import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorAktion;

import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.jdom.Element;

/**
 * Füllt eine Leiste aus einem Element "menu": ein "item" ist die unter seiner Id registrierte Aktion (unbekannte Ids
 * werden übergangen), ein "separator" eine Trennlinie, ein "submenu" ein Untermenü mit seinem Namen.
 */
final class LeistenFueller {

	private LeistenFueller() {
	}

	static void fuelle(IContributionManager manager, Element menu) {
		// JDOM's getChildren returns only element children, so the cast holds. Unknown element
		// names are skipped.
		for(Object kind : menu.getChildren()) {
			Element element = (Element) kind;
			String id = element.getAttributeValue("id");
			if(element.getName().equals("item")) {
				// The local registration is tried first; the global one is used only when no local
				// descriptor exists.
				DeskriptorAktion aktion = ElementRegistrierung.getInstanz().getDeskriptorAktion(id);
				if(aktion == null) {
					aktion = ElementRegistrierung.getInstanz().getDeskriptorAktionGlobal(id);
				}
				if(aktion != null && aktion.getAktion() != null) {
					manager.add(aktion.getAktion());
				}
			}
			else if(element.getName().equals("separator")) {
				manager.add(new Separator());
			}
			else if(element.getName().equals("submenu") && element.getChild("menu") != null) {
				MenuManager untermenu = new MenuManager(element.getAttributeValue("name"), "submenu." + id);
				fuelle(untermenu, element.getChild("menu"));
				manager.add(untermenu);
			}
		}
	}
}
