package de.aldenor.sba.plugin.navigator.kontextmenu;

import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;

/**
 * Class MenuElement Stellt ein neues Kontextmenu dar
 * 
 */

public class MenuElement extends MenuManager
{
	/** Id des Men's */
	private String m_id;

	/** Name des Men's */
	private String m_name;

	/** Referenz auf dass Elternmenu */
	private MenuElement m_elternMenu;

	/** Referenz auf das Element welches defaultmäßig angezeigt wird innerhalb eines Submenu */
	private Action m_defaultKind; // Action, dass Element, welches als erstes aus einer
									// Liste genommen wird.

	/** ListeKinder des Menus */
	private LinkedList<Object> m_listeKinder;

	/**
	 * Erzeugt ein Menu Element
	 * 
	 * @param p_elternMenu
	 *            Referenz auf das Elternmenu
	 * @param p_id
	 *            Id des Menus
	 * @param p_name
	 *            Name des Menu
	 */
	public MenuElement(MenuElement p_elternMenu, String p_id, String p_name)
	{
		// The label also becomes the MenuManager text.
		super(p_name);
		m_id = p_id;
		m_name = p_name;
		m_listeKinder = new LinkedList<Object>();
		// A non-null parent gets this menu through the overridden add, so it appears both among
		// the parent's items and in its m_listeKinder, which getDefaultChild searches.
		if (p_elternMenu != null)
		{
			m_elternMenu = p_elternMenu;
			p_elternMenu.add(this);
		}
	}

	/**
	 * F\u00fcget ein Child hinzu
	 * 
	 * @param p_element
	 *            Child, welches hinzugef\u00fcgt werden soll
	 */
	@Override
	public void add(IContributionItem p_element)
	{
		super.add(p_element);
		m_listeKinder.add(p_element);
	}

	/**
	 * F\u00fcget ein Child hinzu
	 * 
	 * @param p_element
	 *            Action, welche zu den Men\u00fceintr\u00e4gen hinzugef\u00fcgt werden soll
	 * @param p_defaulKind
	 *            Flag ob Element defaultm\u00e4\u00dfig ausgef\u00fchrt werden soll
	 */
	public void add(Action p_element, boolean p_defaulKind)
	{
		super.add(p_element);
		m_listeKinder.add(p_element);
		// Only the first action flagged as default is taken. Later flags are ignored and those
		// actions stay unchecked.
		if (p_defaulKind && m_defaultKind == null)
		{
			m_defaultKind = p_element;
			m_defaultKind.setChecked(true);
			if (m_elternMenu != null) // Elternmenu existiert
			{
				// Asking the parent already searches its submenus, this one included, and caches
				// the first default it finds.
				if (m_elternMenu.getDefaultChild() == null)
				{
					m_elternMenu.setDefaultChild(m_defaultKind);
				}
			}
		}
	}

	/**
	 * @param p_Child
	 *            das Element welches defaultm\u00e4\u00dfig ausgew\u00e4hlt werden soll
	 * @return true, wenn dieses gesetzt werden konnte
	 */
	public boolean setDefaultChild(final Action p_Child)
	{
		// Accepts only direct children of this menu. Otherwise the current default stays and false
		// is returned.
		if (m_listeKinder.contains(p_Child))
		{
			m_defaultKind = p_Child;
			return true;
		}
		return false;
	}

	/**
	 * @return Gibt das Child f\u00fcr dass Standard Menu zur\u00fcck
	 */
	public Action getDefaultChild()
	{
		// Depth-first over submenus in insertion order. The first default found is cached, so
		// later additions do not change it. Returns null when no default exists below.
		if (m_defaultKind == null && m_listeKinder != null && m_listeKinder.size() > 0)
		{
			Iterator kinder = m_listeKinder.iterator();
			while (kinder.hasNext())
			{
				Object objekt = kinder.next();
				if (objekt instanceof MenuElement)
				{
					MenuElement subMenu = (MenuElement) objekt;
					Action defaultKind = subMenu.getDefaultChild();
					if (defaultKind != null)
					{
						m_defaultKind = defaultKind;
						return m_defaultKind;
					}
				}
			}
		}

		return m_defaultKind;
	}

	public LinkedList<Object> getChildren()
	{
		return m_listeKinder;
	}
}
