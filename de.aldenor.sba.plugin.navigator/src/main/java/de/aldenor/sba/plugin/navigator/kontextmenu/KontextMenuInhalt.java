package de.aldenor.sba.plugin.navigator.kontextmenu;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.actions.parameter.DefaultParameter;
import de.aldenor.sba.plugin.actions.parameter.DefaultParameterIds;
import de.aldenor.sba.plugin.actions.parameter.IParameter;
import de.aldenor.sba.plugin.actions.parameter.IParameterAction;
import de.aldenor.sba.plugin.actions.parameter.verwaltung.ParameterActionRegistry;
import de.aldenor.sba.plugin.actions.parameter.verwaltung.ParameterActionRegistryElement;
import de.aldenor.sba.plugin.navigator.navigatorModell.NavigatorElement;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.action.Action;

/**
 * Inhalt des Kontextmenüs eines Navigatorknotens: die Parameter-Aktionen, die für die Kategorie des Knotens (als
 * User-ID) registriert sind, jeweils mit den Pids der Systemobjekte der gewählten Knoten als Parameter. Die erste
 * Aktion ist die, die ein Doppelklick ausführt.
 */
public class KontextMenuInhalt {

	/**
	 * Kategorie der gewählten Knoten
	 */
	private final NavigatorElement.KATEGORIE m_kategorie;

	/**
	 * Menü, in das die Aktionen eingetragen werden
	 */
	private final MenuElement m_menu;

	/**
	 * Systemobjekte der gewählten Knoten
	 */
	private final LinkedList<SystemObject> m_objekte = new LinkedList<SystemObject>();

	/**
	 * @param p_kategorie
	 *            Kategorie der gewählten Knoten
	 * @param p_elternMenu
	 *            Menü, unter dem die Aktionen als Untermenü stehen, oder <code>null</code>
	 * @param p_name
	 *            Name des Untermenüs
	 */
	public KontextMenuInhalt(NavigatorElement.KATEGORIE p_kategorie, MenuElement p_elternMenu, String p_name) {
		m_kategorie = p_kategorie;
		// The category name is used both as the menu id and as the registry user id in
		// getKontextListe().
		m_menu = new MenuElement(p_elternMenu, p_kategorie.name(), p_name);
	}

	/**
	 * @param p_objekte
	 *            weitere Systemobjekte, auf die sich die Aktionen beziehen
	 */
	public void addObjekte(List<SystemObject> p_objekte) {
		if (p_objekte != null) {
			m_objekte.addAll(p_objekte);
		}
	}

	/**
	 * @return die Einträge des Kontextmenüs (Aktionen)
	 */
	public LinkedList<Object> getKontextListe() {
		// Built once, on first use. Objects added later do not reach actions that already exist.
		if (m_menu.getChildren().isEmpty()) {
			LinkedList<String> pids = new LinkedList<String>();
			for (SystemObject so : m_objekte) {
				pids.add(so.getPid());
			}
			for (ParameterActionRegistryElement element : ParameterActionRegistry.getInstance().getParameterActionElements(m_kategorie.name())) {
				IParameterAction aktion = element.getParameterAction();
				LinkedList<IParameter> parameter = new LinkedList<IParameter>();
				// Every action gets its own parameter list, but all of them share the same pids
				// list.
				parameter.add(new DefaultParameter(DefaultParameterIds.pidSystemObjects, pids, "Pids der Systemobjekte"));
				aktion.setParameters(parameter);
				// The second argument is true only while no default exists, so the first
				// registered action becomes the double-click action.
				m_menu.add(aktion.getParameterAction(), m_menu.getDefaultChild() == null);
			}
		}
		return m_menu.getChildren();
	}

	/**
	 * Führt die Aktion aus, die ein Doppelklick auslöst.
	 * 
	 * @return <code>false</code>, wenn für die Knoten keine Aktion hinterlegt ist
	 */
	public boolean selektierteAktionAusfuehren() {
		// Makes sure the menu is built before the default action is looked up.
		getKontextListe();
		Action aktion = m_menu.getDefaultChild();
		// No action is registered for this category.
		if (aktion == null) {
			return false;
		}
		aktion.run();
		return true;
	}
}
